/*
 * Pairs the two stop kinds, LOSS coded 0 and ENTRY coded 1, with lower-case names. Lookups scan
 * values() and ignore case on names. When nothing matches, they call AssertUtil.assertTrue(false,
 * ...) and fall back to -1 or an empty string.
 */
package com.wellavia.common.service.facade.enums;

import com.google.common.collect.Lists;
import com.legend.common.utils.AssertUtil;

public enum StopType {
    LOSS(0, "loss"),
    ENTRY(1, "entry");
    private int code;
    private String name;

    private StopType(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public static int getCodeByName(String name) {
        for (StopType stopType : StopType.values()) {
            // Matches the stored lower-case name ignoring case, so "Entry" gives 1.
            if (stopType.name.equalsIgnoreCase(name)) {
                return stopType.code;
            }
        }
        AssertUtil.assertTrue(false, "unsupported StopType name ".concat(name + "")
                .concat(",supported StopType").concat(Lists.newArrayList(StopType.values()).toString()));
        return -1;
    }

    public static String getNameByCode(int code) {
        for (StopType stopType : StopType.values()) {
            if (stopType.code == code) {
                // The output is upper-cased, so getNameByCode(0) gives "LOSS", not the stored
                // "loss".
                return stopType.name.toUpperCase();
            }
        }
        AssertUtil.assertTrue(false, "unsupported StopType code ".concat(code + "")
                .concat(",supported StopType").concat(Lists.newArrayList(StopType.values()).toString()));
        return "";
    }
}
