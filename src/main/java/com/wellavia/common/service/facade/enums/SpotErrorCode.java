/*
 * Implements the shared ErrorCode contract for spot trading outcomes, with one constant per
 * numeric code from 200001 to 200035 and no gaps or repeats. Each constant stores an error type,
 * level, code, retry flag and description, and the overridden getters return them as stored. In
 * every constant the type is BIZ, the level is INFO and retry is false. The description is the
 * code written as text, so getDescription on INSUFFICIENT_BALANCE returns "200005" rather than a
 * readable sentence.
 */
package com.wellavia.common.service.facade.enums;

import com.legend.common.exception.ErrorCode;
import com.legend.common.exception.ErrorLevel;
import com.legend.common.exception.ErrorType;

public enum SpotErrorCode implements ErrorCode {
    /**
     * 币币交易相关
     */
    USER_TAKER_MAKER_FEE_ERROR(ErrorType.BIZ, ErrorLevel.INFO, 200035, false, "200035"),
    ORDER_PRICE_ERROR(ErrorType.BIZ, ErrorLevel.INFO, 200034, false, "200034"),
    ORDER_SIZE_ERROR(ErrorType.BIZ, ErrorLevel.INFO, 200033, false, "200033"),
    ORDER_SElL_MIN_PRICE(ErrorType.BIZ, ErrorLevel.INFO, 200032, false, "200032"),
    ORDER_SELL_MAX_PRICE(ErrorType.BIZ, ErrorLevel.INFO, 200031, false, "200031"),
    ORDER_SELL_MIN_SIZE(ErrorType.BIZ, ErrorLevel.INFO, 200030, false, "200030"),
    ORDER_SELL_MAX_SIZE(ErrorType.BIZ, ErrorLevel.INFO, 200029, false, "200029"),
    ORDER_SELL_MIN_FUNDS(ErrorType.BIZ, ErrorLevel.INFO, 200028, false, "200028"),
    ORDER_SELL_MAX_FUNDS(ErrorType.BIZ, ErrorLevel.INFO, 200027, false, "200027"),
    USER_FORBID_TRADE(ErrorType.BIZ, ErrorLevel.INFO, 200026, false, "200026"),
    ORDER_BUY_MAX_FUNDS(ErrorType.BIZ, ErrorLevel.INFO, 200025, false, "200025"),
    ORDER_BUY_MIN_FUNDS(ErrorType.BIZ, ErrorLevel.INFO, 200024, false, "200024"),
    ORDER_BUY_MAX_SIZE(ErrorType.BIZ, ErrorLevel.INFO, 200023, false, "200023"),
    ORDER_BUY_MIN_SIZE(ErrorType.BIZ, ErrorLevel.INFO, 200022, false, "200022"),
    ORDER_BUY_MIN_PRICE(ErrorType.BIZ, ErrorLevel.INFO, 200021, false, "200021"),
    ORDER_BUY_MAX_PRICE(ErrorType.BIZ, ErrorLevel.INFO, 200020, false, "200020"),
    TRADING_CLOSED(ErrorType.BIZ, ErrorLevel.INFO, 200019, false, "200019"),
    TOO_MANY_ACTIVE_ORDERS(ErrorType.BIZ, ErrorLevel.INFO, 200018, false, "200018"),
    REQUIRE_VALIDATE_TRADE_PASSWORD(ErrorType.BIZ, ErrorLevel.INFO, 200017, false, "200017"),
    TRADE_PASSWORD_EXCEED_LIMIT(ErrorType.BIZ, ErrorLevel.INFO, 200016, false, "200016"),
    TRADE_PASSWORD_ERROR(ErrorType.BIZ, ErrorLevel.INFO, 200015, false, "200015"),
    USER_NOT_EXIST(ErrorType.BIZ, ErrorLevel.INFO, 200014, false, "200014"),
    NEEX_SPOT_CLIENT_ORDER_NOT_EXIST(ErrorType.BIZ, ErrorLevel.INFO, 200013, false, "200013"),
    NEEX_SPOT_ORDER_NOT_EXIST(ErrorType.BIZ, ErrorLevel.INFO, 200012, false, "200012"),
    NEEX_SPOT_CANCEL_ORDER_ERROR(ErrorType.BIZ, ErrorLevel.INFO, 200011, false, "200011"),
    /**
     * Success and in-progress outcomes share this enum with the failures, so holding one of these
     * constants does not by itself mean an error occurred.
     */
    SPOT_OP_SUCCESSFUL(ErrorType.BIZ, ErrorLevel.INFO, 200010, false, "200010"),
    SPOT_OP_FILED(ErrorType.BIZ, ErrorLevel.INFO, 200009, false, "200009"),
    SPOT_OP_PROCESSING(ErrorType.BIZ, ErrorLevel.INFO, 200008, false, "200008"),


    /**
     * A blank gap separates this group (200007 down to 200001) from the codes above, but the
     * numbering continues without a break.
     */
    SPOT_BIZ_COMMON_ERROR(ErrorType.BIZ, ErrorLevel.INFO, 200007, false, "200007"),
    TRANSFER_AMOUNT_ERROR(ErrorType.BIZ, ErrorLevel.INFO, 200006, false, "200006"),
    INSUFFICIENT_BALANCE(ErrorType.BIZ, ErrorLevel.INFO, 200005, false, "200005"),
    NEEX_SPOT_PLACE_ORDER_ERROR(ErrorType.BIZ, ErrorLevel.INFO, 200004, false, "200004"),
    UN_SUPPORTED_PLACE_ORDER(ErrorType.BIZ, ErrorLevel.INFO, 200003, false, "200003"),
    UN_SUPPORTED_CURRENCY(ErrorType.BIZ, ErrorLevel.INFO, 200002, false, "200002"),
    UN_SUPPORTED_SYMBOL(ErrorType.BIZ, ErrorLevel.INFO, 200001, false, "200001");


    private final ErrorType errorType;
    private final ErrorLevel errorLevel;
    private final int code;
    private final String description;
    /**
     * This is the only field not declared final. No method in this enum assigns it, so it keeps
     * its constructor value.
     */
    private boolean retry;

    /**
     * Parameters arrive as type, level, code, retry, description. The literals in each constant
     * must follow this order, with retry before description.
     */
    private SpotErrorCode(ErrorType errorType, ErrorLevel errorLevel, int code, boolean retry, String description) {
        this.errorLevel = errorLevel;
        this.errorType = errorType;
        this.code = code;
        this.retry = retry;
        this.description = description;
    }

    @Override
    public ErrorType getErrorType() {
        return errorType;
    }

    @Override
    public ErrorLevel getErrorLevel() {
        return errorLevel;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public boolean isRetry() {
        return retry;
    }


}
