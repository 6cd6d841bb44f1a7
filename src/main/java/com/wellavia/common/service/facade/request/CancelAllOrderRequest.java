/*
 * Request body for cancelling all orders, with an optional trading pair and an optional side (buy
 * or sell) as filters.
 */
package com.wellavia.common.service.facade.request;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
public class CancelAllOrderRequest implements Serializable {

    @ApiModelProperty(value = "交易对-可选", example = "BTC-USDT")
    private String symbol;

    @ApiModelProperty(value = "方向-可选 买-buy，卖-sell", example = "buy")
    private String side;
}
