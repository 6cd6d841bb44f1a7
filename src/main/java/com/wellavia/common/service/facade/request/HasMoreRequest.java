/*
 * Holds cursor paging parameters: ids to page before or after, and a row count that setLimit
 * stores one above the value given. Callers run check after filling it in, to require 1 to 100
 * rows and at most one positive cursor.
 */
package com.wellavia.common.service.facade.request;

import com.legend.common.utils.AssertUtil;
import com.legend.common.validator.constraint.Max;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class HasMoreRequest implements Serializable {

    public static final Long MAX_LIMIT = 100L;

    @ApiModelProperty(value = "向前id")
    private long before;

    @ApiModelProperty(value = "向后id")
    private long after;

    // limit is stored one above the requested value, hence MAX_LIMIT + 1
    @ApiModelProperty(value = "条数-默认10,最大100", example = "20")
    @Max(value = 101L, require = false)
    private long limit;

    public long getBefore() {
        return before;
    }

    public void setBefore(long before) {
        this.before = before;
    }

    public long getAfter() {
        return after;
    }

    public void setAfter(long after) {
        this.after = after;
    }

    public long getLimit() {
        return limit;
    }

    public void setLimit(long limit) {
        // Example: the constructor's setLimit(20) stores 21. setLimit(100) stores 101, which check
        // accepts, while setLimit(0) stores 1 and fails.
        this.limit = limit + 1;
    }

    public void check() {
        AssertUtil.assertTrue(limit - 1 > 0 && limit - 1 <= MAX_LIMIT, "limit range 0 < limit <= ".concat(MAX_LIMIT + ""));
        // A cursor of zero or below counts as unset.
        AssertUtil.assertTrue(after <= 0 || before <= 0, "after before can't be greater than 0 at the same time.");
    }

    public HasMoreRequest() {
        this.setLimit(20L);
        this.setAfter(0L);
        this.setBefore(0L);
    }
}
