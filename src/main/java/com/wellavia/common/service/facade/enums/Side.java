/*
 * Trading direction, with BUY coded 1 and SELL coded -1. Names and codes are converted by linear
 * scan, with an AssertUtil.assertTrue(false, ...) path and a -1 or empty-string fallback.
 */
package com.wellavia.common.service.facade.enums;

import com.google.common.collect.Lists;
import com.legend.common.utils.AssertUtil;

/**
 * 交易方向
 *
 */
public enum Side {
    BUY(1),
    SELL(-1);
    private int code;

    private Side(int code) {
        this.code = code;
    }

    public static int getCodeByName(String name) {
        for (Side side : Side.values()) {
            // The input is trimmed first, so " buy " gives 1.
            if (side.name().equalsIgnoreCase(name.trim())) {
                return side.code;
            }
        }
        AssertUtil.assertTrue(false, "unsupported Side name ".concat(name)
                .concat(",supported Side").concat(Lists.newArrayList(Side.values()).toString()));
        return -1;
    }

    public static String getNameByCode(int code) {
        for (Side side : Side.values()) {
            if (side.code == code) {
                // name() is already upper case, so this returns "BUY" or "SELL" as declared.
                return side.name().toUpperCase();
            }
        }
        AssertUtil.assertTrue(false, "unsupported Side code ".concat(code + "")
                .concat(",supported Side").concat(Lists.newArrayList(Side.values()).toString()));
        return "";
    }

    public static boolean isBuy(String name) {
        // No trimming happens here, unlike in getCodeByName: isBuy(" buy") returns false while
        // getCodeByName(" buy") gives 1.
        return Side.BUY.name().equalsIgnoreCase(name);
    }

    public static boolean isSell(String name) {
        return Side.SELL.name().equalsIgnoreCase(name);
    }
}
