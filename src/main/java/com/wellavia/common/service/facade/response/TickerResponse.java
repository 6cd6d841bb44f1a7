/*
 * Holds a ticker snapshot: best ask and bid with their sizes, the latest trade's price, size and
 * side, plus sequence and time.
 */
package com.wellavia.common.service.facade.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class TickerResponse implements Serializable{

    @ApiModelProperty("序号")
    private long seq;

    /**
     * The decimal fields start at BigDecimal.ZERO, so an unset one reads as zero rather than null.
     */
    @ApiModelProperty("卖一价")
    private BigDecimal bestAsk = BigDecimal.ZERO;

    @ApiModelProperty("买一价")
    private BigDecimal bestBid = BigDecimal.ZERO;

    @ApiModelProperty("成交数量")
    private BigDecimal size = BigDecimal.ZERO;

    @ApiModelProperty("方向")
    private String side;

    @ApiModelProperty("最新成交价")
    private BigDecimal price = BigDecimal.ZERO;

    @ApiModelProperty("卖一数量")
    private BigDecimal bestAskSize = BigDecimal.ZERO;

    @ApiModelProperty("买一数量")
    private BigDecimal bestBidSize = BigDecimal.ZERO;

    @ApiModelProperty("时间")
    private long time;
}
