/*
 * Checks the cursor paging of HasMoreResponse using OrderResponse rows keyed by offset: convert
 * pages rows already fetched, memory sorts and slices a whole list, and main is judged by its
 * console output.
 */
package com.wellavia.common.service.facade.response;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.LongStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * Lets JUnit inject the CapturedOutput parameter of mainLogsTwoPages, which reads what main writes
 * to standard output.
 */
@ExtendWith(OutputCaptureExtension.class)
class HasMoreResponseTest {

    /**
     * Rows carry only an offset, which each test also passes as the key function, so order and
     * cursors come down to plain numbers.
     */
    private static List<OrderResponse> orders(long... offsets) {
        return LongStream.of(offsets).mapToObj(offset -> {
            OrderResponse order = new OrderResponse();
            order.setOffset(offset);
            return order;
        }).collect(Collectors.toList());
    }

    private static List<Long> offsets(HasMoreResponse<OrderResponse> page) {
        return page.getResult().stream().map(OrderResponse::getOffset).collect(Collectors.toList());
    }

    @Test
    void convertDropsTheExtraRowAndReversedSwapsTheCursors() {
        // With a size of 3, three rows give two kept rows and hasMore, so the third is the extra
        // row; before is the last kept offset, 8, and after is the first, 9.
        HasMoreResponse<OrderResponse> page = HasMoreResponse.convert(orders(9, 8, 7), 3, OrderResponse::getOffset);
        assertThat(offsets(page)).containsExactly(9L, 8L);
        assertThat(page.isHasMore()).isTrue();
        assertThat(page.isPreHasMore()).isFalse();
        assertThat(page.getBefore()).isEqualTo(8L);
        assertThat(page.getAfter()).isEqualTo(9L);

        // reversed swaps the cursors on this same object, so the same page is asserted again.
        page.reversed();
        assertThat(page.getBefore()).isEqualTo(9L);
        assertThat(page.getAfter()).isEqualTo(8L);

        HasMoreResponse<OrderResponse> last = HasMoreResponse.convert(orders(2), 5, 0, 3, OrderResponse::getOffset);
        assertThat(last.isHasMore()).isFalse();
        assertThat(last.isPreHasMore()).isTrue();
        // A page made by the no-argument constructor must give an empty list, not null.
        assertThat(new HasMoreResponse<OrderResponse>().getResult()).isEmpty();
    }

    @Test
    void memoryPagesForwardAndBackAcrossOneList() {
        List<OrderResponse> all = orders(3, 1, 5, 2, 4);
        // Offsets 3, 1, 5, 2, 4 sorted descending with a size of 4 give three rows and hasMore.
        HasMoreResponse<OrderResponse> first = HasMoreResponse.memory(all, HasMoreResponse.Sort.DESC, 4, 0, 0, OrderResponse::getOffset);
        assertThat(offsets(first)).containsExactly(5L, 4L, 3L);
        assertThat(first.isHasMore()).isTrue();

        // Passing back the first page's before cursor continues past 3 with 2 and 1, the end of
        // the list.
        HasMoreResponse<OrderResponse> second = HasMoreResponse.memory(all, HasMoreResponse.Sort.DESC, 4, first.getBefore(), 0, OrderResponse::getOffset);
        assertThat(offsets(second)).containsExactly(2L, 1L);
        assertThat(second.isHasMore()).isFalse();
        assertThat(second.isPreHasMore()).isTrue();

        // The second page's after cursor leads back to the same first page.
        HasMoreResponse<OrderResponse> back = HasMoreResponse.memory(all, HasMoreResponse.Sort.DESC, 4, 0, second.getAfter(), OrderResponse::getOffset);
        assertThat(offsets(back)).containsExactly(5L, 4L, 3L);
        assertThat(back.isHasMore()).isTrue();

        // A null sort is expected to page ascending, here continuing past 2.
        HasMoreResponse<OrderResponse> ascending = HasMoreResponse.memory(all, null, 4, 2, 0, OrderResponse::getOffset);
        assertThat(offsets(ascending)).containsExactly(3L, 4L, 5L);
    }

    @Test
    void memoryRejectsANullListAndBothCursors() {
        assertThatThrownBy(() -> HasMoreResponse.memory(null, HasMoreResponse.Sort.ASC, 4, 0, 0, OrderResponse::getOffset))
                .isInstanceOf(IllegalArgumentException.class).hasMessage("hasMoreResponse result can't be null.");
        // hasMessage compares the whole text, so the trailing space in this message must stay.
        assertThatThrownBy(() -> HasMoreResponse.memory(new ArrayList<>(), HasMoreResponse.Sort.ASC, 4, 1, 1, OrderResponse::getOffset))
                .hasMessage("after before can't be greater than 0 at the same time. ");
    }

    @Test
    void mainLogsTwoPages(CapturedOutput output) {
        HasMoreResponse.main(new String[0]);
        // The JSON is matched as literal text, so field order, field names and the empty result
        // arrays all matter.
        assertThat(output.getOut())
                .contains("responses 21")
                .contains("第一页：data {\"after\":1607070581648,\"before\":1607070575784,\"hasMore\":true,\"preHasMore\":false,\"result\":[]}")
                .contains("第二页：data {\"after\":1607070575035,\"before\":1607070568287,\"hasMore\":false,\"preHasMore\":true,\"result\":[]}");
    }
}
