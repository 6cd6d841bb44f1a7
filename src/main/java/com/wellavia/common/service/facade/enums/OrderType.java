/*
 * Pairs the two order kinds with int codes 0 and 1 and a lower-case name, converting between them
 * by linear scan. When nothing matches, it calls AssertUtil.assertTrue(false, ...) and falls back
 * to -1 or an empty string.
 */
package com.wellavia.common.service.facade.enums;

import com.google.common.collect.Lists;
import com.legend.common.utils.AssertUtil;

/**
 *
 * 限价委托 市价委托
 *
 */
public enum OrderType {
    LIMIT(0, "limit"),
    MARKET(1, "market");
    private int code;
    private String name;

    private OrderType(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public static int getCodeByName(String name) {
        for (OrderType orderType : OrderType.values()) {
            // Case-insensitive, so "LIMIT", "Limit" and "limit" all give 0.
            if (orderType.name.equalsIgnoreCase(name)) {
                return orderType.code;
            }
        }
        AssertUtil.assertTrue(false, "unsupported orderType name ".concat(name + "")
                .concat(",supported orderTypes").concat(Lists.newArrayList(OrderType.values()).toString()));
        return -1;
    }

    public static String getNameByCode(int code) {
        for (OrderType orderType : OrderType.values()) {
            if (orderType.code == code) {
                // Returns upper case, so getNameByCode(1) gives "MARKET" while getName() on MARKET
                // gives "market".
                return orderType.name.toUpperCase();
            }
        }
        AssertUtil.assertTrue(false, "unsupported orderType code ".concat(code + "")
                .concat(",supported orderTypes").concat(Lists.newArrayList(OrderType.values()).toString()));
        return "";
    }
}
