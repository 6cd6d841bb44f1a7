/*
 * Carries an order book snapshot as serializable data: ask and bid levels, a sequence number and a
 * time.
 */
package com.wellavia.common.service.facade.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class OrderBookResponse implements Serializable{

    /**
     * Each entry is a two-element string array of price then quantity.
     */
    @ApiModelProperty(value = "卖盘--[价格,数量]",example = "[[\"9999\",\"10\"],[\"9998\",\"1\"]]")
    private List<String[]> asks;

    @ApiModelProperty(value = "买盘--[价格,数量]",example = "[[\"9997\",\"1\"],[\"9996\",\"2\"]]")
    private List<String[]> bids;


    @ApiModelProperty(value = "序号",example = "2")
    private long seq;

    @ApiModelProperty(value = "时间戳")
    private long time;
}
