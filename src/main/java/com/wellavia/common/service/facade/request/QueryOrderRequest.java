/*
 * Adds order filters to the paging request: user, order id, status, symbol, side and type. It also
 * carries a flag, true by default, that picks active orders over history, plus start and end
 * times.
 */
package com.wellavia.common.service.facade.request;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * Lombok's generated equals and hashCode compare only the fields declared here, not the inherited
 * paging fields.
 */
@Data
public class QueryOrderRequest extends HasMoreRequest implements Serializable {

    @ApiModelProperty(hidden = true)
    private long userId;

    @ApiModelProperty(value = "订单Id")
    private long orderId;

    @ApiModelProperty(value = "订单状态：")
    private String status;

    @ApiModelProperty(value = "交易对")
    private String symbol;

    @ApiModelProperty(value = "方向-暂时支持活跃委托筛选 买-buy，卖sell")
    private String side;

    @ApiModelProperty(value = "订单类型:limit-限价，market-市价")
    private String orderType;

    @ApiModelProperty(value = "活跃委托标志:true-查询活跃委托，false-历史委托.默认活跃")
    private boolean active = true;

    @ApiModelProperty(value = "开始时间--历史委托有效")
    private long startAt;

    @ApiModelProperty(value = "截止时间--历史委托有效")
    private long endAt;
}
