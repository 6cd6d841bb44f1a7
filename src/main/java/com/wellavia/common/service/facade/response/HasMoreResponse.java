/*
 * Builds cursor-paged responses, where a page of items carries offset cursors taken from its first
 * and last elements plus flags saying whether pages exist in each direction. Callers supply an
 * IExecutor that maps each item to a long offset. convert turns an already fetched and ordered
 * list into a response, while memory first sorts, filters by a cursor and truncates an in-memory
 * list, then hands it to convert. A list of exactly limit items counts as having more, so its last
 * item is dropped and limit minus one items are returned.
 */
package com.wellavia.common.service.facade.response;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.legend.common.utils.AssertUtil;
import com.legend.common.utils.BeanUtils;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.compress.utils.Lists;

/**
 * Lombok generates getters and setters for every field; the explicit getResult below replaces the
 * generated getter for result.
 */
@Slf4j
@Getter
@Setter
public class HasMoreResponse<T> {
    /**
     * Set by convert to the offset of the last element of the page, or 0 for an empty page; memory
     * reads a positive value as a cursor and keeps only items that sort after it.
     */
    @ApiModelProperty("向前翻页，第一页不用传参后续，参数值根据接口返回对应字段获取")
    private long before;
    /**
     * Set by convert to the offset of the first element of the page, or 0 when empty; as a
     * positive cursor in memory it keeps only items that sort before it.
     */
    @ApiModelProperty("向后翻页，第一页不用传参后续，参数值根据接口返回对应字段获取")
    private long after;
    /**
     * Filled by convert from its forward flag: true when the list held exactly limit items, and
     * always true when a positive after cursor was given.
     */
    @ApiModelProperty("是否向前翻页")
    private boolean hasMore;
    /**
     * Filled by convert: false for a call with no cursor, true whenever only a positive before
     * cursor was given, and equal to the full-list test when a positive after cursor was given.
     */
    @ApiModelProperty("是否向后翻页")
    private boolean preHasMore;
    /**
     * May be set to null by a caller, in which case getResult returns an empty list instead.
     */
    private List<T> result;

    /**
     * Swaps the two cursors in place and returns this same instance rather than a copy; hasMore,
     * preHasMore and result are not changed, so the flags keep their original direction.
     */
    public HasMoreResponse<T> reversed() {
        //处理数据翻转
        long temp = this.before;
        this.before = this.after;
        this.after = temp;
        return this;
    }

    /**
     * Shorthand with both cursors 0, so preHasMore comes out false and hasMore only reflects
     * whether the list is full.
     */
    public static <T> HasMoreResponse<T> convert(List<T> dataList, long limit, IExecutor<T> executor) {
        return convert(dataList, 0, 0, limit, executor);
    }

    /**
     * Works on the given list in place, so it must be mutable and already in the intended order.
     * With offsets 50, 40, 30, 20 and limit 4 the list is full and 20 is removed, so the response
     * holds 50, 40, 30 with before 30, after 50 and hasMore true.
     */
    public static <T> HasMoreResponse<T> convert(List<T> dataList, long before, long after,
                                                 long limit, IExecutor<T> executor) {
        AssertUtil.assertNotNull(dataList, "hasMoreResponse result can't be null.");
        // limit works as page size plus one look-ahead item; a list shorter than limit is treated
        // as the final page.
        boolean hasMore = dataList.size() == limit;
        if (hasMore) {
            // 删除最后1个元素
            dataList.remove(dataList.size() - 1);
        }
        // Defaults for a call with no cursor: nothing lies before the page, and the forward flag
        // is the full-list test.
        boolean preHasMore = false;
        boolean nextHasMore = hasMore;
        // Coming from a before cursor means an earlier page exists, so preHasMore is forced true.
        if (before > 0) {
            preHasMore = true;
            nextHasMore = hasMore;
        }
        // Checked after the before branch, so when both cursors are positive this branch sets both
        // flags. An after cursor forces the forward flag true, and preHasMore falls back to the
        // full-list test.
        if (after > 0) {
            preHasMore = hasMore;
            nextHasMore = true;
        }
        // Cursors come from the offsets of the kept elements after the look-ahead item was
        // removed: before from the last and after from the first. An empty list yields 0 for both,
        // which memory treats as no cursor.
        return new HasMoreResponse<>(!dataList.isEmpty() ? executor.offset(dataList.get(dataList.size() - 1)) : 0,
                !dataList.isEmpty() ? executor.offset(dataList.get(0)) : 0, nextHasMore, preHasMore, dataList);
    }

    /**
     * Pages through a list held in memory. It sorts the caller's list in place by offset, so the
     * caller sees the new order afterward. It then builds new filtered and truncated lists and
     * passes those to convert, so the caller's list itself keeps its full length.
     */
    public static <T> HasMoreResponse<T> memory(List<T> dataList, Sort sort, long limit, long before, long after, IExecutor<T> executor) {
        /**
         * 在2个参数不为空，处理不了，所以限制；
         * list内部排序处理
         */
        AssertUtil.assertNotNull(dataList, "hasMoreResponse result can't be null.");
        // Only one cursor may be positive; a value of 0 or below counts as absent.
        AssertUtil.assertTrue(after <= 0 || before <= 0, "after before can't be greater than 0 at the same time. ");
        // A null sort falls back to ascending order.
        if (sort == null)
            sort = Sort.ASC;
        // Comparing enum names gives the same result as comparing the constants; desc also picks
        // the filter direction below.
        boolean desc = Sort.DESC.name().equals(sort.name());
        if (desc) {
            // Offsets are boxed to Long for the comparator; List.sort is stable, so items with
            // equal offsets keep their relative order.
            dataList.sort(Comparator.comparing(executor::offset).reversed());
        } else {
            dataList.sort(Comparator.comparing(executor::offset));
        }
        // In either order, a before cursor keeps only items that sort after it, compared strictly
        // so the cursor item itself is excluded: descending 50, 40, 30, 20 with before 40 leaves
        // 30, 20.
        if (before > 0) {
            dataList = dataList.stream().filter(item -> desc ? executor.offset(item) < before : executor.offset(item) > before).collect(Collectors.toList());
        } else if (after > 0) {
            dataList = dataList.stream().filter(item -> desc ? executor.offset(item) > after : executor.offset(item) < after).collect(Collectors.toList());
        }
        // Truncating to limit makes a full list signal more items to convert, which then drops the
        // last one as the look-ahead: 21 sorted items with limit 12 give 12 here and 11 in the
        // response.
        dataList = dataList.stream().limit(limit).collect(Collectors.toList());
        return convert(dataList, before, after, limit, executor);
    }


    /**
     * Parameter order differs from field order: the fourth argument is preHasMore and the fifth is
     * the result list, which is stored as given.
     */
    public HasMoreResponse(long before, long after, boolean hasMore, boolean preHasMore, List<T> result) {
        this.before = before;
        this.after = after;
        this.hasMore = hasMore;
        this.result = result;
        this.preHasMore = preHasMore;
    }

    /**
     * An empty response, with both cursors 0, both flags false and an empty mutable list.
     */
    public HasMoreResponse() {
        this(0, 0, false, false, Lists.newArrayList());
    }

    /**
     * Returns a fresh empty list on each call while result is null; that list is not stored, so
     * adding to it does not change the response.
     */
    public List<T> getResult() {
        return Objects.isNull(result) ? new ArrayList<>() : result;
    }

    /**
     * Chooses the order in which memory sorts by offset; convert does not use it.
     */
    public enum Sort {
        ASC,
        DESC
    }

    /**
     * Supplies the long offset that memory uses for sorting and filtering and that convert uses
     * for the cursor values; it is called on every comparison and every filter test.
     */
    public interface IExecutor<T> {
        long offset(T t);
    }

    //测试下写法是否正确
    public static void main(String[] args) {
        // A JSON array of order records, each with an offset field, used as test data.
        String json = "[{\"symbol\":\"3\",\"hidden\":false,\"orderId\":4611942204637139969,\"fee\":0,\"type\":\"LIMIT\",\"visibleSize\":2.000,\"price\":11.265,\"iceberg\":false,\"timeInForce\":\"GTC\",\"side\":\"SELL\",\"offset\":1607070581648,\"cancelAfter\":0,\"dealSize\":0.000,\"active\":true,\"dealFunds\":0,\"userId\":400490,\"stp\":\"DI\",\"postOnly\":false,\"size\":2.000,\"time\":1607070581648,\"clientOid\":\"\",\"status\":\"ACCEPTED\"},{\"symbol\":\"3\",\"hidden\":false,\"orderId\":4611942204637139964,\"fee\":0,\"type\":\"LIMIT\",\"visibleSize\":2.000,\"price\":11.420,\"iceberg\":false,\"timeInForce\":\"GTC\",\"side\":\"SELL\",\"offset\":1607070581107,\"cancelAfter\":0,\"dealSize\":0.000,\"active\":true,\"dealFunds\":0,\"userId\":400490,\"stp\":\"DI\",\"postOnly\":false,\"size\":2.000,\"time\":1607070581107,\"clientOid\":\"\",\"status\":\"ACCEPTED\"},{\"symbol\":\"3\",\"hidden\":false,\"orderId\":4611942204637139961,\"fee\":0,\"type\":\"LIMIT\",\"visibleSize\":2.000,\"price\":9.287,\"iceberg\":false,\"timeInForce\":\"GTC\",\"side\":\"BUY\",\"offset\":1607070581062,\"cancelAfter\":0,\"dealSize\":0.000,\"active\":true,\"dealFunds\":0,\"userId\":400490,\"stp\":\"DI\",\"postOnly\":false,\"size\":2.000,\"time\":1607070581062,\"clientOid\":\"\",\"status\":\"ACCEPTED\"},{\"symbol\":\"3\",\"hidden\":false,\"orderId\":4611942204637139960,\"fee\":0,\"type\":\"LIMIT\",\"visibleSize\":2.000,\"price\":11.944,\"iceberg\":false,\"timeInForce\":\"GTC\",\"side\":\"SELL\",\"offset\":1607070581041,\"cancelAfter\":0,\"dealSize\":0.000,\"active\":true,\"dealFunds\":0,\"userId\":400490,\"stp\":\"DI\",\"postOnly\":false,\"size\":2.000,\"time\":1607070581041,\"clientOid\":\"\",\"status\":\"ACCEPTED\"},{\"symbol\":\"3\",\"hidden\":false,\"orderId\":4611942204637139959,\"fee\":0,\"type\":\"LIMIT\",\"visibleSize\":2.000,\"price\":8.995,\"iceberg\":false,\"timeInForce\":\"GTC\",\"side\":\"BUY\",\"offset\":1607070580772,\"cancelAfter\":0,\"dealSize\":0.000,\"active\":true,\"dealFunds\":0,\"userId\":400490,\"stp\":\"DI\",\"postOnly\":false,\"size\":2.000,\"time\":1607070580772,\"clientOid\":\"\",\"status\":\"ACCEPTED\"},{\"symbol\":\"3\",\"hidden\":false,\"orderId\":4611942204637139957,\"fee\":0,\"type\":\"LIMIT\",\"visibleSize\":2.000,\"price\":8.448,\"iceberg\":false,\"timeInForce\":\"GTC\",\"side\":\"BUY\",\"offset\":1607070580609,\"cancelAfter\":0,\"dealSize\":0.000,\"active\":true,\"dealFunds\":0,\"userId\":400490,\"stp\":\"DI\",\"postOnly\":false,\"size\":2.000,\"time\":1607070580609,\"clientOid\":\"\",\"status\":\"ACCEPTED\"},{\"symbol\":\"3\",\"hidden\":false,\"orderId\":4611942204637139949,\"fee\":0,\"type\":\"LIMIT\",\"visibleSize\":2.000,\"price\":11.551,\"iceberg\":false,\"timeInForce\":\"GTC\",\"side\":\"SELL\",\"offset\":1607070579915,\"cancelAfter\":0,\"dealSize\":0.000,\"active\":true,\"dealFunds\":0,\"userId\":400490,\"stp\":\"DI\",\"postOnly\":false,\"size\":2.000,\"time\":1607070579915,\"clientOid\":\"\",\"status\":\"ACCEPTED\"},{\"symbol\":\"3\",\"hidden\":false,\"orderId\":4611942204637139948,\"fee\":0,\"type\":\"LIMIT\",\"visibleSize\":2.000,\"price\":8.578,\"iceberg\":false,\"timeInForce\":\"GTC\",\"side\":\"BUY\",\"offset\":1607070579915,\"cancelAfter\":0,\"dealSize\":0.000,\"active\":true,\"dealFunds\":0,\"userId\":400490,\"stp\":\"DI\",\"postOnly\":false,\"size\":2.000,\"time\":1607070579915,\"clientOid\":\"\",\"status\":\"ACCEPTED\"},{\"symbol\":\"3\",\"hidden\":false,\"orderId\":4611942204637139946,\"fee\":0,\"type\":\"LIMIT\",\"visibleSize\":2.000,\"price\":11.610,\"iceberg\":false,\"timeInForce\":\"GTC\",\"side\":\"SELL\",\"offset\":1607070579862,\"cancelAfter\":0,\"dealSize\":0.000,\"active\":true,\"dealFunds\":0,\"userId\":400490,\"stp\":\"DI\",\"postOnly\":false,\"size\":2.000,\"time\":1607070579862,\"clientOid\":\"\",\"status\":\"ACCEPTED\"},{\"symbol\":\"3\",\"hidden\":false,\"orderId\":4611942204637139920,\"fee\":0,\"type\":\"LIMIT\",\"visibleSize\":2.000,\"price\":11.840,\"iceberg\":false,\"timeInForce\":\"GTC\",\"side\":\"SELL\",\"offset\":1607070576037,\"cancelAfter\":0,\"dealSize\":0.000,\"active\":true,\"dealFunds\":0,\"userId\":400490,\"stp\":\"DI\",\"postOnly\":false,\"size\":2.000,\"time\":1607070576037,\"clientOid\":\"\",\"status\":\"ACCEPTED\"},{\"symbol\":\"3\",\"hidden\":false,\"orderId\":4611942204637139917,\"fee\":0,\"type\":\"LIMIT\",\"visibleSize\":2.000,\"price\":11.794,\"iceberg\":false,\"timeInForce\":\"GTC\",\"side\":\"SELL\",\"offset\":1607070575784,\"cancelAfter\":0,\"dealSize\":0.000,\"active\":true,\"dealFunds\":0,\"userId\":400490,\"stp\":\"DI\",\"postOnly\":false,\"size\":2.000,\"time\":1607070575784,\"clientOid\":\"\",\"status\":\"ACCEPTED\"},{\"symbol\":\"3\",\"hidden\":false,\"orderId\":4611942204637139911,\"fee\":0,\"type\":\"LIMIT\",\"visibleSize\":2.000,\"price\":9.289,\"iceberg\":false,\"timeInForce\":\"GTC\",\"side\":\"BUY\",\"offset\":1607070575035,\"cancelAfter\":0,\"dealSize\":0.000,\"active\":true,\"dealFunds\":0,\"userId\":400490,\"stp\":\"DI\",\"postOnly\":false,\"size\":2.000,\"time\":1607070575035,\"clientOid\":\"\",\"status\":\"ACCEPTED\"},{\"symbol\":\"3\",\"hidden\":false,\"orderId\":4611942204637139905,\"fee\":0,\"type\":\"LIMIT\",\"visibleSize\":2.000,\"price\":9.177,\"iceberg\":false,\"timeInForce\":\"GTC\",\"side\":\"BUY\",\"offset\":1607070574741,\"cancelAfter\":0,\"dealSize\":0.000,\"active\":true,\"dealFunds\":0,\"userId\":400490,\"stp\":\"DI\",\"postOnly\":false,\"size\":2.000,\"time\":1607070574741,\"clientOid\":\"\",\"status\":\"ACCEPTED\"},{\"symbol\":\"3\",\"hidden\":false,\"orderId\":4611942204637139903,\"fee\":0,\"type\":\"LIMIT\",\"visibleSize\":2.000,\"price\":8.424,\"iceberg\":false,\"timeInForce\":\"GTC\",\"side\":\"BUY\",\"offset\":1607070574578,\"cancelAfter\":0,\"dealSize\":0.000,\"active\":true,\"dealFunds\":0,\"userId\":400490,\"stp\":\"DI\",\"postOnly\":false,\"size\":2.000,\"time\":1607070574578,\"clientOid\":\"\",\"status\":\"ACCEPTED\"},{\"symbol\":\"3\",\"hidden\":false,\"orderId\":4611942204637139894,\"fee\":0,\"type\":\"LIMIT\",\"visibleSize\":2.000,\"price\":9.324,\"iceberg\":false,\"timeInForce\":\"GTC\",\"side\":\"BUY\",\"offset\":1607070573843,\"cancelAfter\":0,\"dealSize\":0.000,\"active\":true,\"dealFunds\":0,\"userId\":400490,\"stp\":\"DI\",\"postOnly\":false,\"size\":2.000,\"time\":1607070573843,\"clientOid\":\"\",\"status\":\"ACCEPTED\"},{\"symbol\":\"3\",\"hidden\":false,\"orderId\":4611942204637139893,\"fee\":0,\"type\":\"LIMIT\",\"visibleSize\":2.000,\"price\":11.298,\"iceberg\":false,\"timeInForce\":\"GTC\",\"side\":\"SELL\",\"offset\":1607070573841,\"cancelAfter\":0,\"dealSize\":0.000,\"active\":true,\"dealFunds\":0,\"userId\":400490,\"stp\":\"DI\",\"postOnly\":false,\"size\":2.000,\"time\":1607070573841,\"clientOid\":\"\",\"status\":\"ACCEPTED\"},{\"symbol\":\"3\",\"hidden\":false,\"orderId\":4611942204637139867,\"fee\":0,\"type\":\"LIMIT\",\"visibleSize\":2.000,\"price\":11.200,\"iceberg\":false,\"timeInForce\":\"GTC\",\"side\":\"SELL\",\"offset\":1607070570016,\"cancelAfter\":0,\"dealSize\":0.000,\"active\":true,\"dealFunds\":0,\"userId\":400490,\"stp\":\"DI\",\"postOnly\":false,\"size\":2.000,\"time\":1607070570016,\"clientOid\":\"\",\"status\":\"ACCEPTED\"},{\"symbol\":\"3\",\"hidden\":false,\"orderId\":4611942204637139855,\"fee\":0,\"type\":\"LIMIT\",\"visibleSize\":2.000,\"price\":11.771,\"iceberg\":false,\"timeInForce\":\"GTC\",\"side\":\"SELL\",\"offset\":1607070568988,\"cancelAfter\":0,\"dealSize\":0.000,\"active\":true,\"dealFunds\":0,\"userId\":400490,\"stp\":\"DI\",\"postOnly\":false,\"size\":2.000,\"time\":1607070568988,\"clientOid\":\"\",\"status\":\"ACCEPTED\"},{\"symbol\":\"3\",\"hidden\":false,\"orderId\":4611942204637139856,\"fee\":0,\"type\":\"LIMIT\",\"visibleSize\":2.000,\"price\":8.979,\"iceberg\":false,\"timeInForce\":\"GTC\",\"side\":\"BUY\",\"offset\":1607070568988,\"cancelAfter\":0,\"dealSize\":0.000,\"active\":true,\"dealFunds\":0,\"userId\":400490,\"stp\":\"DI\",\"postOnly\":false,\"size\":2.000,\"time\":1607070568988,\"clientOid\":\"\",\"status\":\"ACCEPTED\"},{\"symbol\":\"3\",\"hidden\":false,\"orderId\":4611942204637139849,\"fee\":0,\"type\":\"LIMIT\",\"visibleSize\":2.000,\"price\":8.813,\"iceberg\":false,\"timeInForce\":\"GTC\",\"side\":\"BUY\",\"offset\":1607070568553,\"cancelAfter\":0,\"dealSize\":0.000,\"active\":true,\"dealFunds\":0,\"userId\":400490,\"stp\":\"DI\",\"postOnly\":false,\"size\":2.000,\"time\":1607070568553,\"clientOid\":\"\",\"status\":\"ACCEPTED\"},{\"symbol\":\"3\",\"hidden\":false,\"orderId\":4611942204637139848,\"fee\":0,\"type\":\"LIMIT\",\"visibleSize\":2.000,\"price\":8.435,\"iceberg\":false,\"timeInForce\":\"GTC\",\"side\":\"BUY\",\"offset\":1607070568287,\"cancelAfter\":0,\"dealSize\":0.000,\"active\":true,\"dealFunds\":0,\"userId\":400490,\"stp\":\"DI\",\"postOnly\":false,\"size\":2.000,\"time\":1607070568287,\"clientOid\":\"\",\"status\":\"ACCEPTED\"}]\n";
        JSONArray jsonArray = JSONArray.parseArray(json);
        // fastjson converts each element into an OrderResponse, so getOffset can act as the
        // IExecutor.
        List<OrderResponse> responses = jsonArray.stream().map(item -> JSONObject.toJavaObject((JSONObject) item, OrderResponse.class)).collect(Collectors.toList());
        log.info("responses {}", responses.size());
        long before = 0;
        long after = 0;
        long limit = 12;

        // First call: no cursor, highest offsets first; memory also sorts responses in place.
        HasMoreResponse<OrderResponse> memory = HasMoreResponse.memory(responses, HasMoreResponse.Sort.DESC, limit, before, after, OrderResponse::getOffset);
        // The offset of the last kept order becomes the before cursor for the next call.
        before = memory.getBefore();
        // The result is cleared before logging so that only cursors and flags are printed.
        memory.setResult(Lists.newArrayList());
        log.info("第一页：data {}", BeanUtils.toJSONString(memory));

        // Second call on the same full list: the before cursor keeps only orders with lower
        // offsets, and because after is still 0, preHasMore comes out true.
        memory = HasMoreResponse.memory(responses, HasMoreResponse.Sort.DESC, limit, before, after, OrderResponse::getOffset);
        memory.setResult(Lists.newArrayList());
        log.info("第二页：data {}", BeanUtils.toJSONString(memory));
    }
}
