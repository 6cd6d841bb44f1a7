/*
 * Enumerates self-trade prevention modes, each with an int code from 0 to 6 in declaration order
 * and a two-letter name. Name lookup ignores case and code lookup returns the name upper-cased, so
 * getCodeByName("DC") gives 1 and getNameByCode(1) gives "DC". Unmatched input goes to
 * AssertUtil.assertTrue(false, ...) and then returns -1 or an empty string.
 */
package com.wellavia.common.service.facade.enums;

import com.google.common.collect.Lists;
import com.legend.common.utils.AssertUtil;

public enum SelfTradePrevention {
    /**
     * 不使用SelfTradePrevention机制
     */
    DISABLED(0, "di"),
    /**
     * 减量机制：从CancelBoth机制中发展而来，内容是当一笔订单成交时，
     * 将一方订单的数量扣除另一方订单成交后的剩余数量，保留剩余较多
     * 的一方
     */
    DECREASE_AND_CANCEL(1, "dc"),
    /**
     * 撤销较早的那一个订单
     */
    CANCEL_OLDEST(2, "co"),
    /**
     * 撤销较新的那一个订单
     */
    CANCEL_NEWEST(3, "cn"),
    /**
     * 当两个订单都还未成交就与自己进行交易时，两个都撤销掉（双向）
     */
    CANCEL_BOTH(4, "cb"),
    /**
     * 只撤销较新的那一个订单
     */
    CANCEL_MINE(5, "cm"),
    /**
     * 将新的订单设置为OPEN_ONLY即被动订单
     */
    OPEN_ONLY(6, "oo"),
    /**
     * The trailing comma before this semicolon is legal Java, so a new constant can be appended
     * above without editing the previous line.
     */
    ;

    private int code;

    /**
     * The two-letter names are the only strings getCodeByName accepts; constant names such as
     * CANCEL_BOTH are not matched.
     */
    private String name;

    private SelfTradePrevention(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public static int getCodeByName(String name) {
        for (SelfTradePrevention selfTradePrevention : SelfTradePrevention.values()) {
            if (selfTradePrevention.name.equalsIgnoreCase(name)) {
                return selfTradePrevention.code;
            }
        }
        AssertUtil.assertTrue(false, "unsupported stp name ".concat(name + "")
                .concat(",supported stp").concat(Lists.newArrayList(SelfTradePrevention.values()).toString()));
        return -1;
    }

    public static String getNameByCode(int code) {
        for (SelfTradePrevention selfTradePrevention : SelfTradePrevention.values()) {
            if (selfTradePrevention.code == code) {
                return selfTradePrevention.name.toUpperCase();
            }
        }
        AssertUtil.assertTrue(false, "unsupported stp code ".concat(code + "")
                .concat(",supported stp").concat(Lists.newArrayList(SelfTradePrevention.values()).toString()));
        return "";
    }
}
