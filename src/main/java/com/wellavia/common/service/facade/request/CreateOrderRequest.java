/*
 * Holds the parameters of an order-placement call as a Lombok @Data bean whose defaults describe a
 * limit, good-till-cancelled web order with taker and maker fees of 0.0025 until a caller
 * overrides them. Fields marked hidden stay out of the generated API docs. The validator
 * annotations require symbol, type and side and cap clientOid and tags at 40 characters. Only the
 * two hand-written setters add behaviour, storing null as an empty string.
 */
package com.wellavia.common.service.facade.request;

import com.wellavia.common.service.facade.enums.ChannelEnum;
import com.wellavia.common.service.facade.enums.OrderType;
import com.wellavia.common.service.facade.enums.TimeInFore;
import com.legend.common.validator.constraint.Length;
import com.legend.common.validator.constraint.NotBlank;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;

@Data
public class CreateOrderRequest implements Serializable {

    /**
     * As a primitive long this reads 0 when never set, and the same holds for orderId and
     * cancelAfter.
     */
    @ApiModelProperty(value = "用户Id", hidden = true)
    private long userId;

    @ApiModelProperty("订单Id,止盈止损必传参数")
    private long orderId;

    /**
     * Fee rates are fractions, not percentages: 0.0025 is 0.25%.
     */
    @ApiModelProperty(value = "订单Id,止盈止损必传参数", hidden = true)
    private BigDecimal takerFee = new BigDecimal("0.0025");

    @ApiModelProperty(value = "订单Id,止盈止损必传参数", hidden = true)
    private BigDecimal makerFee = new BigDecimal("0.0025");

    @ApiModelProperty(value = "渠道；web,api,app,h5", hidden = true)
    private String channel = ChannelEnum.WEB.name();

    @NotBlank
    @ApiModelProperty(value = "交易对", example = "BTC-USDT", required = true)
    private String symbol;

    @NotBlank
    @ApiModelProperty(value = "订单类型;limit-限价；market-市价", required = true, example = "limit")
    private String type = OrderType.LIMIT.name();

    @NotBlank
    @ApiModelProperty(value = "buy（买） 或 sell（卖）", example = "buy", required = true)
    private String side;

    @ApiModelProperty(value = "价格-限价必传", example = "9110.12", required = true)
    private BigDecimal price;

    @ApiModelProperty(value = "数量-限价必传，市价可选", example = "0.001")
    private BigDecimal size;

    @ApiModelProperty(value = "资金;市价单可选", example = "0.001")
    private BigDecimal funds;

    @ApiModelProperty(value = "自成交保护;DC-取消数量少的一方的订单，并将数量多的一方数量改为新旧差值，CO-取消旧的订单，CN-取消新的订单，CB-双方都取消", example = "0.001")
    private String stp = "";

    @ApiModelProperty(value = "止盈止损类型， entry:止盈; loss:止损。")
    private String stop = "";

    @ApiModelProperty(value = "触发价格，只要设置stop参数，就必须设置此属性")
    private BigDecimal stopPrice;

    @ApiModelProperty(value = "订单时效策略。订单时效策略;GTC-主动取消，GTT--指定时间后过期，IOC-立即成交可成交的部分，然后取消剩余部分，不进入买卖盘，FOK-如果下单不能全部成交，则取消默认GTC")
    private String timeInForce = TimeInFore.GTC.name();

    /**
     * Per its description this counts seconds and matters only when timeInForce is GTT; otherwise
     * it stays 0.
     */
    @ApiModelProperty(value = "timeInForce 为 GTT n秒后触发。")
    private long cancelAfter;

    @ApiModelProperty(value = "被动委托的标识, 当订单时效策略为 IOC 或 FOK 时无效")
    private boolean postOnly = false;

    @ApiModelProperty(hidden = true)
    private boolean hidden;

    @ApiModelProperty(hidden = true)
    private boolean iceberg;

    @ApiModelProperty(value = "冰山单展示数量")
    private BigDecimal visibleSize;

    @Length(max = 40, message = "length cannot exceed 40", require = false)
    @ApiModelProperty("客户端创建的唯一标识，建议使用UUID")
    private String clientOid = "";

    @Length(max = 40, message = "length cannot exceed 40", require = false)
    @ApiModelProperty("订单标签")
    private String tags = "";

    /**
     * Overrides the Lombok setter so that a null argument is stored as "", the same value as the
     * field's default.
     */
    public void setClientOid(String clientOid) {
        this.clientOid = Objects.isNull(clientOid) ? "" : clientOid;
    }

    /**
     * Applies the same null-to-empty rule to tags.
     */
    public void setTags(String tags) {
        this.tags = Objects.isNull(tags) ? "" : tags;
    }
}
