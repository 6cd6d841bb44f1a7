// Stands in for the legend common library, which no registry serves.
package com.legend.common.utils;

import com.alibaba.fastjson.JSON;

public class BeanUtils {

    public static String toJSONString(Object object) {
        return JSON.toJSONString(object);
    }
}
