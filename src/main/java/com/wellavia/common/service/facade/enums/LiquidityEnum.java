package com.wellavia.common.service.facade.enums;

/**
 * There is no code field; only the constant names and their declaration order identify these
 * values.
 */
public enum LiquidityEnum {
    /**
     * taker or maker
     */
    TAKER, MAKER
}
