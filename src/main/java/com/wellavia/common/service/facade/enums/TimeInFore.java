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
        for (TimeInFore orderType : TimeInFore.values()) {
            if (orderType.name().equalsIgnoreCase(name)) {
                return orderType.code;
            }
        }
        AssertUtil.assertTrue(false, "unsupported TimeInFore name ".concat(name)
                .concat(",supported TimeInFore").concat(Lists.newArrayList(TimeInFore.values()).toString()));
        return -1;
    }

    public static String getNameByCode(int code) {
        for (TimeInFore orderType : TimeInFore.values()) {
            if (orderType.code == code) {
                return orderType.name().toUpperCase();
            }
        }
        AssertUtil.assertTrue(false, "unsupported TimeInFore code ".concat(code + "")
                .concat(",supported TimeInFore").concat(Lists.newArrayList(TimeInFore.values()).toString()));
        return "";
    }
}
