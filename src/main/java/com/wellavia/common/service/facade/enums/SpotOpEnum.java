/*
 * Plain constants with no fields or lookups; only name() and ordinal() tell them apart.
 */
package com.wellavia.common.service.facade.enums;

/**
 * 现货操作状态
 */
public enum SpotOpEnum {
    INIT,
    SUCCESSFUL,
    FAILED,
    OP_NOT_EXIST,
    TRANSFER,
    TRANSFER_IN,
    TRANSFER_OUT
}
