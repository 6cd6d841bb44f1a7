/*
 * Lists the supported order book depths, each constant carrying its depth as an int code. Lookups
 * match the constant's own name() ignoring case, so "level2_20" gives 20 and getNameByCode(20)
 * gives "LEVEL2_20". Unmatched input goes to AssertUtil.assertTrue(false, ...) and then returns -1
 * or an empty string.
 */
package com.wellavia.common.service.facade.enums;

import com.google.common.collect.Lists;
import com.legend.common.utils.AssertUtil;

/**
 * 订单簿级别
 */
public enum OrderBookLevel {
    LEVEL2_5(5),
    LEVEL2_10(10),
    LEVEL2_20(20),
    LEVEL2_30(30),
    LEVEL2_40(40),
    LEVEL2_50(50),
    LEVEL2_100(100);
    /**
     * The depth value is the only key getNameByCode accepts, so a depth such as 15 or 25 finds no
     * constant.
     */
    private int code;

    OrderBookLevel(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static int getCodeByName(String name) {
        for (OrderBookLevel orderBookLevel : OrderBookLevel.values()) {
            if (orderBookLevel.name().equalsIgnoreCase(name)) {
                return orderBookLevel.code;
            }
        }
        AssertUtil.assertTrue(false, "unsupported OrderBookLevel name ".concat(name)
                .concat(",supported OrderBookLevel").concat(Lists.newArrayList(OrderBookLevel.values()).toString()));
        return -1;
    }

    public static String getNameByCode(int code) {
        for (OrderBookLevel orderBookLevel : OrderBookLevel.values()) {
            if (orderBookLevel.code == code) {
                // name() is already upper case, so toUpperCase leaves it unchanged here.
                return orderBookLevel.name().toUpperCase();
            }
        }
        AssertUtil.assertTrue(false, "unsupported OrderBookLevel code ".concat(code + "")
                .concat(",supported OrderBookLevel").concat(Lists.newArrayList(OrderBookLevel.values()).toString()));
        return "";
    }
}
