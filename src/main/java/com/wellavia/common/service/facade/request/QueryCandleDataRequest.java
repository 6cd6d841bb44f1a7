/*
 * Holds candle query parameters: a symbol, start and optional end timestamps, a granularity string
 * and a row count capped at 300. The hand-written limit getter and setter replace Lombok's, so
 * limit never reads as null or above the cap.
 */
package com.wellavia.common.service.facade.request;

import com.legend.common.validator.constraint.NotBlank;
import com.legend.common.validator.constraint.NotNull;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Objects;

@Data
@ApiModel(value = "查询K线request")
public class QueryCandleDataRequest implements Serializable {

    private static final Long MAX_LIMIT = 300L;

    @ApiModelProperty(value = "交易对", required = true)
    @NotBlank
    private String symbol;

    @ApiModelProperty(value = "开始时间戳", required = true)
    private long startAt;

    @ApiModelProperty(value = "截止时间戳")
    private long endAt;

    @ApiModelProperty(value = "粒度固定值，可选枚举区分大小写" +
            "[1m, 3m, 5m, 15m, 30m, 1h, 2h, 4h, 6h, 12h, 1d, 1w,1M]", required = true)
    @NotNull(message = "granularity can't be empty.")
    private String granularity;

    @ApiModelProperty(value = "条数--可选参数，最大限制300")
    private Long limit = MAX_LIMIT;

    /**
     * Example: a stored 500 returns 300, a stored 50 returns 50, and null returns 300.
     */
    public Long getLimit() {
        if (Objects.isNull(limit)) {
            return MAX_LIMIT;
        }
        return limit.compareTo(MAX_LIMIT) > 0 ? MAX_LIMIT : limit;
    }

    /**
     * A null argument is ignored so the current value survives; values above the cap are kept here
     * and clipped only when read.
     */
    public void setLimit(Long limit) {
        if (limit != null) {
            this.limit = limit;
        }
    }
}
