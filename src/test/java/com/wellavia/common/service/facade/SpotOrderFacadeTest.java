/*
 * Integration tests for placing and cancelling orders through the SpotOrderFacade client, checking
 * how each order holds funds and how each cancel releases them. One pair is listed and users 70 to
 * 74 are funded once before all tests. Most tests keep to one user so their hold checks do not see
 * other tests' orders. Balances and the ticker are read through SpotAllFacade.
 */
package com.wellavia.common.service.facade;

import com.wellavia.common.service.facade.api.request.OpenApiCreateOrderRequest;
import com.wellavia.common.service.facade.enums.SpotErrorCode;
import com.wellavia.common.service.facade.example.SpotFacadeExample;
import com.wellavia.common.service.facade.request.CancelAllOrderRequest;
import com.wellavia.common.service.facade.request.CreateOrderRequest;
import com.wellavia.common.service.facade.response.CreateOrderResponse;
import com.wellavia.common.service.facade.response.MarketTickerResponse;
import com.legend.common.result.GenericResult;

import java.math.BigDecimal;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

import static com.wellavia.common.service.facade.SpotAllFacadeTest.assertFailed;
import static com.wellavia.common.service.facade.SpotAllFacadeTest.listPair;
import static com.wellavia.common.service.facade.SpotAllFacadeTest.transfer;
import static com.wellavia.common.service.facade.SpotClients.SPOT_ALL;
import static com.wellavia.common.service.facade.SpotClients.SPOT_ORDER;
import static org.assertj.core.api.Assertions.assertThat;

@ExtendWith(OutputCaptureExtension.class)
class SpotOrderFacadeTest {

    private static final String SYMBOL = "ORDB-ORDQ";

    /**
     * Each user gets 1000 ORDQ and 10 ORDB, which is enough to buy 2 ORDB at up to 500 ORDQ each.
     */
    @BeforeAll
    static void listPairAndFundUsers() {
        listPair("ORDB", "ORDQ");
        for (long userId = 70L; userId <= 74L; userId++) {
            SPOT_ALL.transferIn(transfer(userId, "ORDQ", "1000"));
            SPOT_ALL.transferIn(transfer(userId, "ORDB", "10"));
        }
    }

    /**
     * Generic so that an OpenApiCreateOrderRequest can be filled the same way. Size is fixed at 2,
     * so a buy holds twice its price in quote currency.
     */
    private static <T extends CreateOrderRequest> T order(T order, String symbol, String side, String price, String clientOid) {
        order.setSymbol(symbol);
        order.setSide(side);
        order.setPrice(new BigDecimal(price));
        order.setSize(new BigDecimal("2"));
        order.setClientOid(clientOid);
        return order;
    }

    private static CreateOrderRequest order(String side, String price, String clientOid) {
        return order(new CreateOrderRequest(), SYMBOL, side, price, clientOid);
    }

    /**
     * Places an order on ORDB-ORDQ, fails the test if the order is rejected, and returns the new
     * order id.
     */
    private static long place(long userId, String side, String price, String clientOid) {
        GenericResult<CreateOrderResponse> placed = SPOT_ORDER.order(userId, order(side, price, clientOid));
        assertThat(placed.isSuccess()).isTrue();
        return placed.getData().getOrderId();
    }

    private static void assertHolds(long userId, String currency, String holds) {
        assertThat(SPOT_ALL.getAccount(userId, currency).getData().getHolds()).isEqualByComparingTo(holds);
    }

    @Test
    void ordersHoldFundsAndShowInTheMarketStats() {
        // A pair of its own keeps this test's orders alone in the OPLA-ORDQ book, so the ticker
        // shows exactly the bid and ask placed here.
        listPair("OPLA", "ORDQ");
        SPOT_ALL.transferIn(transfer(70L, "OPLA", "10"));
        CreateOrderResponse buy = SPOT_ORDER.order(70L, order(new CreateOrderRequest(), "OPLA-ORDQ", "buy", "10", "web-1")).getData();
        assertThat(buy.getOrderId()).isPositive();
        assertThat(buy.getClientOid()).isEqualTo("web-1");
        assertThat(buy.getSide()).isEqualTo("buy");
        CreateOrderResponse sell = SPOT_ORDER.apiOrder(70L, "API", order(new OpenApiCreateOrderRequest(), "OPLA-ORDQ", "sell", "12", "api-1")).getData();
        // Order ids grow with each order, so the later sell has the higher id.
        assertThat(sell.getOrderId()).isGreaterThan(buy.getOrderId());

        // The buy of 2 at 10 holds 20 ORDQ, leaving 1000 - 20 = 980 available; the sell holds its
        // 2 OPLA.
        assertThat(SPOT_ALL.getAccount(70L, "ORDQ").getData().getAvailable()).isEqualByComparingTo("980");
        assertHolds(70L, "ORDQ", "20");
        assertHolds(70L, "OPLA", "2");
        MarketTickerResponse ticker = SPOT_ALL.getMarketTicker("OPLA-ORDQ").getData();
        assertThat(ticker.getBuy()).isEqualByComparingTo("10");
        assertThat(ticker.getSell()).isEqualByComparingTo("12");
    }

    @Test
    void rejectedOrdersHoldNothing() {
        // An unknown side fails with the Side lookup's own message under the common error code,
        // and a bad channel or stp fails the same way.
        GenericResult<CreateOrderResponse> up = SPOT_ORDER.order(71L, order("up", "10", ""));
        assertThat(up.isSuccess()).isFalse();
        assertThat(up.getCode()).isEqualTo(SpotErrorCode.SPOT_BIZ_COMMON_ERROR.getCode());
        assertThat(up.getMsg()).isEqualTo("unsupported Side name up,supported Side[BUY, SELL]");
        assertThat(SPOT_ORDER.apiOrder(71L, "PC", order(new OpenApiCreateOrderRequest(), SYMBOL, "buy", "10", "")).getMsg())
                .startsWith("unsupported ChannelEnum name PC,");
        CreateOrderRequest stp = order("buy", "10", "");
        stp.setStp("xx");
        assertThat(SPOT_ORDER.order(71L, stp).getMsg()).startsWith("unsupported stp name xx,");

        assertFailed(SPOT_ORDER.order(71L, order(new CreateOrderRequest(), "NONE-ORDQ", "buy", "10", "")), SpotErrorCode.UN_SUPPORTED_SYMBOL);
        assertFailed(SPOT_ORDER.order(71L, order("buy", "0", "")), SpotErrorCode.ORDER_PRICE_ERROR);
        CreateOrderRequest noSize = order("sell", "10", "");
        noSize.setSize(BigDecimal.ZERO);
        assertFailed(SPOT_ORDER.order(71L, noSize), SpotErrorCode.ORDER_SIZE_ERROR);
        // Buying 2 at 501 needs 1002 ORDQ, which is 2 more than the 1000 funded.
        assertFailed(SPOT_ORDER.order(71L, order("buy", "501", "")), SpotErrorCode.INSUFFICIENT_BALANCE);
        // None of the rejected orders may leave a hold behind.
        assertHolds(71L, "ORDQ", "0");
        assertHolds(71L, "ORDB", "0");
    }

    @Test
    void cancelByOrderIdReleasesTheHold() {
        long web = place(72L, "buy", "10", "");
        long api = place(72L, "sell", "10", "");
        // Cancelling returns the cancelled order's details, while the api cancel returns just the
        // id.
        CreateOrderResponse cancelled = SPOT_ORDER.removeOrder(72L, web).getData();
        assertThat(cancelled.getOrderId()).isEqualTo(web);
        assertThat(cancelled.getSide()).isEqualTo("buy");
        assertThat(SPOT_ORDER.apiRemoveOrder(72L, api).getData()).isEqualTo(api);
        assertHolds(72L, "ORDQ", "0");
        assertHolds(72L, "ORDB", "0");

        // A cancelled order is gone, and another user's order reads as not existing rather than as
        // forbidden.
        assertFailed(SPOT_ORDER.removeOrder(72L, web), SpotErrorCode.NEEX_SPOT_ORDER_NOT_EXIST);
        long other = place(73L, "buy", "10", "");
        assertFailed(SPOT_ORDER.apiRemoveOrder(72L, other), SpotErrorCode.NEEX_SPOT_ORDER_NOT_EXIST);
        // User 73 is also used by cancelByClientOrderId, which expects its ORDQ hold to end at 0.
        // This order is therefore cancelled, whatever order the tests run in.
        SPOT_ORDER.removeOrder(73L, other);
    }

    @Test
    void cancelByClientOrderId() {
        long web = place(73L, "buy", "10", "client-web");
        long api = place(73L, "buy", "11", "client-api");
        // Both cancels together release 2 × 10 + 2 × 11 = 42 ORDQ, bringing the hold back to 0.
        assertThat(SPOT_ORDER.removeOrderByClientOid(73L, "client-web").getData()).isEqualTo(web);
        assertThat(SPOT_ORDER.apiRemoveOrderByClientOid(73L, "client-api").getData()).isEqualTo(api);
        assertHolds(73L, "ORDQ", "0");
        // A client id can be cancelled only once; the second attempt reports the client order as
        // missing.
        assertFailed(SPOT_ORDER.apiRemoveOrderByClientOid(73L, "client-api"), SpotErrorCode.NEEX_SPOT_CLIENT_ORDER_NOT_EXIST);
    }

    @Test
    void batchCancelByFilters() {
        long buy = place(74L, "buy", "10", "");
        place(74L, "sell", "10", "");
        place(74L, "sell", "11", "");
        CancelAllOrderRequest buys = new CancelAllOrderRequest();
        buys.setSymbol(SYMBOL);
        buys.setSide("buy");
        // The side filter cancels only the buy, and the two sells of 2 still hold 4 ORDB.
        assertThat(SPOT_ORDER.removeOrders(74L, buys).getData()).containsExactly(buy);
        assertHolds(74L, "ORDQ", "0");
        assertHolds(74L, "ORDB", "4");

        // An unknown symbol cancels nothing and returns a count of 0 instead of failing.
        assertThat(SPOT_ORDER.apiRemoveOrders(74L, "NONE-ORDQ").getData()).isZero();
        assertThat(SPOT_ORDER.apiRemoveOrders(74L, SYMBOL).getData()).isEqualTo(2L);
        place(74L, "sell", "12", "");
        // With a null symbol the call still cancels. Here it cancels the one sell at 12 left after
        // the previous cancel, releasing the last 2 ORDB.
        assertThat(SPOT_ORDER.apiRemoveOrders(74L, null).getData()).isEqualTo(1L);
        assertHolds(74L, "ORDB", "0");
    }

    @Test
    void exampleRunsAgainstTheStandIn(CapturedOutput output) {
        SpotFacadeExample.main(new String[]{"--spot.url=" + SpotClients.URL});
        assertThat(output.getOut())
                .contains("order buy 0.01 BTC at 20000: {\"code\":200,")
                .contains("\"available\":800.00,\"balance\":1000.00,\"currency\":\"USDT\",\"holds\":200.00")
                .contains("\"buy\":20000")
                .contains("removeOrder: {\"code\":200,")
                .doesNotContain("\"success\":false");
    }
}
