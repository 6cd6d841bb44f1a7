/*
 * Lists the four time-in-force policies with codes 0 to 3 in declaration order. Names are matched
 * against the constant names ignoring case. When nothing matches, it calls
 * AssertUtil.assertTrue(false, ...) and falls back to -1 or an empty string.
 */
package com.wellavia.common.service.facade.enums;

import com.google.common.collect.Lists;
import com.legend.common.utils.AssertUtil;

/**
 * GTC, GTT, IOC, FOK
 *
 */
public enum TimeInFore {
    GTC(0), GTT(1), IOC(2), FOK(3);
    private int code;

    private TimeInFore(int code) {
        this.code = code;
    }

    public static int getCodeByName(String name) {
        for (TimeInFore timeInForce : TimeInFore.values()) {
            // Example: "ioc" gives 2 and "fok" gives 3.
            if (timeInForce.name().equalsIgnoreCase(name)) {
                return timeInForce.code;
            }
        }
        AssertUtil.assertTrue(false, "unsupported TimeInFore name ".concat(name)
                .concat(",supported TimeInFore").concat(Lists.newArrayList(TimeInFore.values()).toString()));
        return -1;
    }

    public static String getNameByCode(int code) {
        for (TimeInFore timeInForce : TimeInFore.values()) {
            if (timeInForce.code == code) {
                // Constant names are already upper case, so getNameByCode(1) returns "GTT" as
                // declared.
                return timeInForce.name().toUpperCase();
            }
        }
        AssertUtil.assertTrue(false, "unsupported TimeInFore code ".concat(code + "")
                .concat(",supported TimeInFore").concat(Lists.newArrayList(TimeInFore.values()).toString()));
        return "";
    }
}
