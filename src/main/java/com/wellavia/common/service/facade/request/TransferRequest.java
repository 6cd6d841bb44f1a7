/*
 * Request body for moving an amount of one currency into or out of a user's spot account. The
 * three fields here must be present, and bizNo and bizFrom are inherited from OperationRequest.
 */
package com.wellavia.common.service.facade.request;

import com.legend.common.validator.constraint.NotBlank;
import com.legend.common.validator.constraint.NotNull;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class TransferRequest extends OperationRequest implements Serializable {

    @NotNull
    @ApiModelProperty("用户Id")
    private Long userId;

    @NotBlank
    @ApiModelProperty(value = "币种", example = "USDT")
    private String currency;

    @NotNull
    @ApiModelProperty(value = "金额", example = "100")
    private BigDecimal amount;
}
