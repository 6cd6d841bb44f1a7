// Stands in for the legend common library, which no registry serves.
package com.legend.common.utils;

public class AssertUtil {

    public static void assertTrue(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void assertNotNull(Object object, String message) {
        assertTrue(object != null, message);
    }
}
