/*
 * Tests request defaults and bounds: the HasMoreRequest limit and cursor checks, the cap on candle
 * query limits, and the CreateOrderRequest defaults and null handling.
 */
package com.wellavia.common.service.facade.request;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

class RequestTest {

    @Test
    void keepsTheLimitOneAboveTheAskedValue() {
        HasMoreRequest request = new HasMoreRequest();
        // getLimit reports one more than was asked: the default reads 21 and a limit of 100 reads
        // 101. Yet check still accepts 100, so it tests the asked value.
        assertThat(request.getLimit()).isEqualTo(21L);
        request.setLimit(100L);
        assertThat(request.getLimit()).isEqualTo(101L);
        request.setBefore(5L);
        request.check();
    }

    @Test
    void checkRejectsALimitOutOfRangeAndBothCursors() {
        HasMoreRequest request = new HasMoreRequest();
        // A limit of 0 or 101 fails, and before and after may not both be above 0; one cursor
        // alone passes.
        request.setLimit(0L);
        assertThatThrownBy(request::check).isInstanceOf(IllegalArgumentException.class)
                .hasMessage("limit range 0 < limit <= 100");
        request.setLimit(101L);
        assertThatThrownBy(request::check).hasMessage("limit range 0 < limit <= 100");
        request.setLimit(10L);
        request.setBefore(1L);
        request.setAfter(2L);
        assertThatThrownBy(request::check).hasMessage("after before can't be greater than 0 at the same time.");
    }

    @Test
    void candleQueryLimitIsAtMost300() {
        QueryCandleDataRequest request = new QueryCandleDataRequest();
        // The limit defaults to 300, larger values are cut to 300, and null leaves the previous
        // value.
        assertThat(request.getLimit()).isEqualTo(300L);
        request.setLimit(120L);
        assertThat(request.getLimit()).isEqualTo(120L);
        request.setLimit(null);
        assertThat(request.getLimit()).isEqualTo(120L);
        request.setLimit(1000L);
        assertThat(request.getLimit()).isEqualTo(300L);
    }

    @Test
    void createOrderDefaultsAndNullSafeSetters() {
        CreateOrderRequest request = new CreateOrderRequest();
        // Defaults are both fees at 0.0025, a web limit GTC order, empty stp and stop, and not
        // post-only.
        assertThat(request.getTakerFee()).isEqualByComparingTo("0.0025");
        assertThat(request.getMakerFee()).isEqualByComparingTo("0.0025");
        assertThat(request.getChannel()).isEqualTo("WEB");
        assertThat(request.getType()).isEqualTo("LIMIT");
        assertThat(request.getTimeInForce()).isEqualTo("GTC");
        assertThat(request.getStp()).isEmpty();
        assertThat(request.getStop()).isEmpty();
        assertThat(request.isPostOnly()).isFalse();

        request.setClientOid("c-1");
        request.setTags("t");
        assertThat(request.getClientOid()).isEqualTo("c-1");
        // Setting clientOid or tags to null stores an empty string instead.
        request.setClientOid(null);
        request.setTags(null);
        assertThat(request.getClientOid()).isEmpty();
        assertThat(request.getTags()).isEmpty();
    }
}
