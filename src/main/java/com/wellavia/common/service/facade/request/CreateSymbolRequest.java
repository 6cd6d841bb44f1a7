/*
 * Describes a new trading pair by its symbol, base and quote currencies, and the bounds for orders
 * placed on it. The validator requires every field to be present. Lombok's @Data supplies the
 * accessors.
 */
package com.wellavia.common.service.facade.request;

import com.legend.common.validator.constraint.NotBlank;
import com.legend.common.validator.constraint.NotNull;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class CreateSymbolRequest implements Serializable {

    @NotBlank
    @ApiModelProperty(value = "交易对", example = "BTC-USDT")
    private String symbol;

    @NotBlank
    @ApiModelProperty(value = "基础货币", example = "BTC")
    private String base;

    @NotBlank
    @ApiModelProperty(value = "计价币种", example = "USDT")
    private String quote;

    @NotNull
    @ApiModelProperty(value = "最小挂单数量", example = "0.0001")
    private BigDecimal baseMinValue;

    @NotNull
    @ApiModelProperty(value = "最大挂单数量", example = "100000000")
    private BigDecimal baseMaxValue;

    @NotNull
    @ApiModelProperty(value = "最小挂单金额", example = "0.0001")
    private BigDecimal quoteMinValue;

    @NotNull
    @ApiModelProperty(value = "最大挂单金额", example = "100000000")
    private BigDecimal quoteMaxValue;

    /**
     * The step for quote amounts, given as 0.0001 in the example.
     */
    @NotNull
    @ApiModelProperty(value = "挂单金额增量", example = "0.0001")
    private BigDecimal quoteIncrement;

}
