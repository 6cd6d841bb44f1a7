/*
 * Reports the outcome of a trade password check as two long times, expiry and unlock.
 */
package com.wellavia.common.service.facade.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
public class ValidateTradePasswordResponse implements Serializable {

    @ApiModelProperty("失效时间")
    private long expireTime;

    /**
     * 解锁时间
     */
    @ApiModelProperty("解锁时间")
    private long unLockTime;

    public ValidateTradePasswordResponse(long expireTime, long unLockTime) {
        this.expireTime = expireTime;
        this.unLockTime = unLockTime;
    }

    public ValidateTradePasswordResponse(long expireTime) {
        // Sets unlock time to 0, so new ValidateTradePasswordResponse(5000) gives expireTime 5000
        // and unLockTime 0.
        this(expireTime, 0);
    }
}
