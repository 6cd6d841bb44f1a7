/*
 * Extends an operation request with a typed body of parameters and a spotOp marker that is hidden
 * from the API docs.
 */
package com.wellavia.common.service.facade.request;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
public class SpotOpRequest<T> extends OperationRequest implements Serializable {

    @ApiModelProperty("业务操作参数")
    private T body;

    @ApiModelProperty(value = "内部使用", hidden = true)
    private String spotOp;
}
