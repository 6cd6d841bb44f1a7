// Stands in for the SPOT-ALL and SPOT-ORDER services of the exchange: in memory, with no matching engine.
package com.wellavia.spot.standin;

import com.wellavia.common.service.facade.enums.SpotErrorCode;
import com.legend.common.result.GenericResult;

import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

@RestControllerAdvice
public class SpotResults {

    public static class SpotException extends RuntimeException {

        private final SpotErrorCode errorCode;

        public SpotException(SpotErrorCode errorCode) {
            super(errorCode.getDescription());
            this.errorCode = errorCode;
        }
    }

    public static void check(boolean condition, SpotErrorCode errorCode) {
        if (!condition) {
            throw new SpotException(errorCode);
        }
    }

    public static <T> GenericResult<T> ok(T data) {
        return result(true, 200, "success", data);
    }

    private static <T> GenericResult<T> result(boolean success, int code, String msg, T data) {
        GenericResult<T> result = new GenericResult<>();
        result.setSuccess(success);
        result.setCode(code);
        result.setMsg(msg);
        result.setData(data);
        return result;
    }

    @ExceptionHandler(SpotException.class)
    public GenericResult<Void> onSpotError(SpotException e) {
        return result(false, e.errorCode.getCode(), e.errorCode.getDescription(), null);
    }

    @ExceptionHandler(IllegalArgumentException.class)
    public GenericResult<Void> onAssertion(IllegalArgumentException e) {
        return result(false, SpotErrorCode.SPOT_BIZ_COMMON_ERROR.getCode(), e.getMessage(), null);
    }
}
