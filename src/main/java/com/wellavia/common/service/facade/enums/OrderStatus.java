/*
 * Defines order states with a signed int code, an English name and a Chinese label, plus fixed
 * subsets of states for history and active listings. Codes run from -5 to 3. Every code up to
 * RECEIVED (0) counts as active and the three positive codes as finished, which isActive relies
 * on. The four map builders return a fresh HashMap on each call, mapping either name to Chinese
 * label or name to display name.
 */
package com.wellavia.common.service.facade.enums;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.legend.common.utils.AssertUtil;

import java.util.List;
import java.util.Map;

/**
 * 订单状态
 *
 */
public enum OrderStatus {
    /**
     * Several labels are shared: CANCELLING and CANCELLED both show 取消, and ACCEPTED, TRIGGERED
     * and RECEIVED all show 待撮合, so a label alone does not identify a state.
     */
    CANCELLING(-5, "CANCELLING", "取消"),
    PARTIALLY_FILLED(-4, "PARTIALLY_FILLED", "部分成交"),
    ACCEPTED(-3, "ACCEPTED", "待撮合"),
    TRIGGERED(-2, "TRIGGERED", "待撮合"),
    UN_TRIGGERED(-1, "UN_TRIGGERED", "止盈止损未触发"),
    RECEIVED(0, "RECEIVED", "待撮合"),
    REJECTED(1, "REJECTED", "已拒绝"),
    CANCELLED(2, "CANCELLED", "取消"),
    FILLED(3, "FILLED", "已成交");
    private int code;
    private String name;
    private String cnName;
    /**
     * 订单开启状态（未成交、部分成交）
     */
    public static List<Integer> OPEN_STATUS = Lists.newArrayList(ACCEPTED.getCode(), PARTIALLY_FILLED.getCode());

    public static Map<String, String> getHistoryOrderStatus() {
        Map<String, String> map = Maps.newHashMap();
        // PARTIALLY_FILLED appears in both the history and active maps, while CANCELLING and
        // TRIGGERED appear in none of the four maps.
        map.put(PARTIALLY_FILLED.name, PARTIALLY_FILLED.cnName);
        map.put(REJECTED.name, REJECTED.cnName);
        map.put(CANCELLED.name, CANCELLED.cnName);
        map.put(FILLED.name, FILLED.cnName);
        return map;
    }

    public static Map<String, String> getActiveOrderStatus() {
        Map<String, String> map = Maps.newHashMap();
        map.put(ACCEPTED.name, ACCEPTED.cnName);
        map.put(PARTIALLY_FILLED.name, PARTIALLY_FILLED.cnName);
        map.put(UN_TRIGGERED.name, UN_TRIGGERED.cnName);
        return map;
    }

    /**
     * 历史委托的订单状态映射
     * @return
     */
    public static Map<String, String> historyOrderStatusMapping() {
        Map<String, String> map = Maps.newHashMap();
        map.put(PARTIALLY_FILLED.name, PARTIALLY_FILLED.name);
        map.put(REJECTED.name, REJECTED.name);
        map.put(CANCELLED.name, CANCELLED.name);
        map.put(FILLED.name, FILLED.name);
        return map;
    }

    /**
     * 活跃委托的订单状态映射，包含止盈止损的 UN_TRIGGERED 状态
     * @return
     */
    public static Map<String, String> activeOrderStatusMapping() {
        Map<String, String> map = Maps.newHashMap();
        map.put(ACCEPTED.name, ACCEPTED.name);
        map.put(RECEIVED.name, ACCEPTED.name);                 // 待撮合用 ACCEPTED 展示，不区分  RECEIVED
        map.put(PARTIALLY_FILLED.name, PARTIALLY_FILLED.name);
        map.put(UN_TRIGGERED.name, UN_TRIGGERED.name);
        return map;
    }

    /**
     * 状态码不大于 RECEIVED 的委托为活跃委托
     */
    public static boolean isActive(int code) {
        // Example: PARTIALLY_FILLED (-4) and UN_TRIGGERED (-1) give true, while REJECTED (1) and
        // FILLED (3) give false.
        return code <= RECEIVED.getCode();
    }

    private OrderStatus(int code, String name, String cnName) {
        this.code = code;
        this.name = name;
        this.cnName = cnName;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getCnName() {
        return cnName;
    }

    public static int getCodeByName(String name) {
        for (OrderStatus orderStatus : OrderStatus.values()) {
            // Case-insensitive, so "filled" gives 3. Unknown input reaches
            // AssertUtil.assertTrue(false, ...) and then returns -1.
            if (orderStatus.name.equalsIgnoreCase(name)) {
                return orderStatus.code;
            }
        }
        AssertUtil.assertTrue(false, "unsupported OrderStatus name ".concat(name + "")
                .concat(",supported OrderStatus").concat(Lists.newArrayList(OrderStatus.values()).toString()));
        return -1;
    }

    public static String getNameByCode(int code) {
        for (OrderStatus orderStatus : OrderStatus.values()) {
            if (orderStatus.code == code) {
                return orderStatus.name;
            }
        }
        AssertUtil.assertTrue(false, "unsupported OrderStatus code ".concat(code + "")
                .concat(",supported OrderStatus").concat(Lists.newArrayList(OrderStatus.values()).toString()));
        return "";
    }
}
