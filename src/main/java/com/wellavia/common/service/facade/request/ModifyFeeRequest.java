/*
 * Carries a symbol, a user id and the taker and maker fees to apply; Lombok @Data generates the
 * accessors, equals, hashCode and toString.
 */
package com.wellavia.common.service.facade.request;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class ModifyFeeRequest implements Serializable {

    @ApiModelProperty("交易对")
    private String symbol;

    @ApiModelProperty("用户Id")
    private Long userId;

    @ApiModelProperty("taker手续费")
    private BigDecimal takerFee;

    @ApiModelProperty("maker手续费")
    private BigDecimal makerFee;
}
