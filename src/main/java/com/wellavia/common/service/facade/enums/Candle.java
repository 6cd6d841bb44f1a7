/*
 * Maps each candle interval to its length in milliseconds (code) and a short label (name), and
 * converts between the two. The four lookups scan values() in order. When nothing matches, they
 * call AssertUtil.assertTrue(false, ...) with a message listing every constant, and then return a
 * fallback of null, -1 or an empty string. getCandleSets exposes the labels in declaration order.
 */
package com.wellavia.common.service.facade.enums;

import com.google.common.collect.Lists;
import com.legend.common.utils.AssertUtil;

import java.util.List;

public enum Candle {
    /**
     * Each code starts from 1000L so the product is computed as a long. CANDLE_1MONTH is 1000 *
     * 86400 * 30 = 2,592,000,000 ms, which is beyond the int range.
     */
    CANDLE_1M(1000L * 60, "1m"),
    CANDLE_3M(1000L * 60 * 3, "3m"),
    CANDLE_5M(1000L * 60 * 5, "5m"),
    CANDLE_15M(1000L * 60 * 15, "15m"),
    CANDLE_30M(1000L * 60 * 30, "30m"),
    CANDLE_1H(1000L * 3600, "1h"),
    CANDLE_2H(1000L * 3600 * 2, "2h"),
    CANDLE_4H(1000L * 3600 * 4, "4h"),
    CANDLE_6H(1000L * 3600 * 6, "6h"),
    CANDLE_12H(1000L * 3600 * 12, "12h"),
    CANDLE_1D(1000L * 86400, "1d"),
    CANDLE_1W(1000L * 86400 * 7, "1w"),
    /**
     * Labels are case-sensitive: "1m" is one minute (60,000 ms), while "1M" is thirty days.
     */
    CANDLE_1MONTH(1000L * 86400 * 30, "1M");

    private long code;

    private String name;

    Candle(long code, String name) {
        this.code = code;
        this.name = name;
    }

    public static Candle getByName(final String name) {
        for (Candle candle : Candle.values()) {
            // Uses equals rather than equalsIgnoreCase, so "1M" does not resolve to CANDLE_1M. A
            // null name matches nothing and shows as "null" in the message.
            if (candle.name.equals(name)) {
                return candle;
            }
        }
        AssertUtil.assertTrue(false, "unsupported Candle name ".concat(name + "")
                .concat(",supported Candle").concat(Lists.newArrayList(Candle.values()).toString()));
        return null;
    }

    public static Candle getByCode(final long val) {
        for (Candle candle : Candle.values()) {
            if (candle.code == val) {
                return candle;
            }
        }
        AssertUtil.assertTrue(false, "unsupported Candle code ".concat(val + "")
                .concat(",supported Candle").concat(Lists.newArrayList(Candle.values()).toString()));
        return null;
    }


    public static long getCodeByName(String name) {
        for (Candle candle : Candle.values()) {
            if (candle.name.equals(name)) {
                return candle.code;
            }
        }
        AssertUtil.assertTrue(false, "unsupported Candle name ".concat(name + "")
                .concat(",supported Candle").concat(Lists.newArrayList(Candle.values()).toString()));
        return -1;
    }

    public static String getNameByCode(long code) {
        for (Candle candle : Candle.values()) {
            if (candle.code == code) {
                return candle.name;
            }
        }
        AssertUtil.assertTrue(false, "unsupported Candle code ".concat(code + "")
                .concat(",supported Candle").concat(Lists.newArrayList(Candle.values()).toString()));
        return "";
    }

    public static List<String> getCandleSets() {
        // A new list is built on each call, so a caller can modify it without affecting the enum
        // or other callers.
        List<String> candleSets = Lists.newArrayList();
        for (Candle value : Candle.values()) {
            candleSets.add(value.name);
        }
        return candleSets;
    }

    public static void main(String[] args) {
        System.out.println(getCandleSets());
    }

    public long getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

}
