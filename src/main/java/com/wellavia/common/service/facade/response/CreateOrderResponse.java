/*
 * Carries the result of placing an order back to the caller: the order id, the id the client
 * supplied, and the side.
 */
package com.wellavia.common.service.facade.response;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 下单
 *
 */
@Data
public class CreateOrderResponse implements Serializable {
    @ApiModelProperty("订单号")
    private long orderId;
    @ApiModelProperty("用户指定OrderId")
    private String clientOid;
    @ApiModelProperty("买-buy，卖-sell")
    private String side;
    /**
     * transient keeps msg out of Java serialization, and Jackson omits it when null.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @ApiModelProperty(hidden = true)
    private transient String msg = "ORDER_SUCCESS";
}
