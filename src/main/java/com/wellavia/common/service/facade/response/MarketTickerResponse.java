/*
 * Ticker snapshot for one trading pair: best bid and ask, last trade price, and the 24-hour high,
 * low and volume.
 */
package com.wellavia.common.service.facade.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class MarketTickerResponse implements Serializable {

    @ApiModelProperty("交易对")
    private String symbol;

    /**
     * Each price and volume field starts at BigDecimal.ZERO, so an unset value serializes as 0
     * rather than null unless a setter assigns null.
     */
    @ApiModelProperty("买一价")
    private BigDecimal buy = BigDecimal.ZERO;

    @ApiModelProperty("卖一价")
    private BigDecimal sell = BigDecimal.ZERO;

    @ApiModelProperty("最新成交价")
    private BigDecimal last = BigDecimal.ZERO;

    @ApiModelProperty("24小时最高价")
    private BigDecimal high = BigDecimal.ZERO;

    @ApiModelProperty("24小时最低价")
    private BigDecimal low = BigDecimal.ZERO;

    @ApiModelProperty("24小时成交量")
    private BigDecimal vol = BigDecimal.ZERO;
}
