/*
 * Names a business operation by its number and requesting party, both required non-blank; the type
 * field is hidden from the generated API docs.
 */
package com.wellavia.common.service.facade.request;

import com.legend.common.validator.constraint.NotBlank;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
public class OperationRequest implements Serializable {

    @ApiModelProperty("业务单号")
    @NotBlank
    private String bizNo;

    @ApiModelProperty("业务请求方")
    @NotBlank
    private String bizFrom;

    @ApiModelProperty(value = "业务类型", hidden = true)
    private String bizType;
}
