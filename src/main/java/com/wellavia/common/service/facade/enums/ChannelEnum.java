/*
 * Pairs each channel with an int code and a display name, and converts between them by linear
 * scan. Unknown input triggers AssertUtil.assertTrue(false, ...) with the supported list, followed
 * by a fallback of -1 or an empty string.
 */
package com.wellavia.common.service.facade.enums;

import com.google.common.collect.Lists;
import com.legend.common.utils.AssertUtil;

public enum ChannelEnum {
    /**
     * 区分渠道
     */
    WEB(1, "WEB"),
    API(2, "API"),
    ANDROID(3, "Android"),
    IOS(4, "IOS"),
    H5(5,"H5");


    private int code;

    private String name;

    private ChannelEnum(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public static int getCodeByName(String name) {
        for (ChannelEnum channel : ChannelEnum.values()) {
            // Case-insensitive, so "android" and "ANDROID" both give 3. A null name matches
            // nothing and appears as "null" in the message.
            if (channel.name.equalsIgnoreCase(name)) {
                return channel.code;
            }
        }
        AssertUtil.assertTrue(false, "unsupported ChannelEnum name ".concat(name + "")
                .concat(",supported ChannelEnum").concat(Lists.newArrayList(ChannelEnum.values()).toString()));
        return -1;
    }

    public static String getNameByCode(int code) {
        for (ChannelEnum channel : ChannelEnum.values()) {
            if (channel.code == code) {
                // Returns the stored spelling unchanged, so code 3 gives "Android", not an
                // upper-case form.
                return channel.name;
            }
        }
        AssertUtil.assertTrue(false, "unsupported ChannelEnum code ".concat(code + "")
                .concat(",supported ChannelEnum").concat(Lists.newArrayList(ChannelEnum.values()).toString()));
        return "";
    }
}
