// Stands in for the SPOT-ALL and SPOT-ORDER services of the exchange: in memory, with no matching engine.
package com.wellavia.spot.standin;

import com.wellavia.common.service.facade.SpotOrderFacade;
import com.wellavia.common.service.facade.api.request.OpenApiCreateOrderRequest;
import com.wellavia.common.service.facade.enums.ChannelEnum;
import com.wellavia.common.service.facade.enums.OrderType;
import com.wellavia.common.service.facade.enums.SelfTradePrevention;
import com.wellavia.common.service.facade.enums.Side;
import com.wellavia.common.service.facade.enums.SpotErrorCode;
import com.wellavia.common.service.facade.enums.StopType;
import com.wellavia.common.service.facade.enums.TimeInFore;
import com.wellavia.common.service.facade.request.CancelAllOrderRequest;
import com.wellavia.common.service.facade.request.CreateOrderRequest;
import com.wellavia.common.service.facade.request.ModifyFeeRequest;
import com.wellavia.common.service.facade.response.CreateOrderResponse;
import com.wellavia.common.service.facade.response.SymbolResponse;
import com.legend.common.result.GenericResult;

import java.math.BigDecimal;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RestController;

import static com.wellavia.spot.standin.SpotResults.check;
import static com.wellavia.spot.standin.SpotResults.ok;

@RestController
public class SpotOrderController implements SpotOrderFacade {

    private final SpotStore store;

    public SpotOrderController(SpotStore store) {
        this.store = store;
    }

    @Override
    public GenericResult<CreateOrderResponse> order(long userId, CreateOrderRequest request) {
        request.setUserId(userId);
        return ok(place(request));
    }

    @Override
    public GenericResult<CreateOrderResponse> apiOrder(long userId, String channel, OpenApiCreateOrderRequest request) {
        ChannelEnum.getCodeByName(channel);
        request.setUserId(userId);
        request.setChannel(channel);
        return ok(place(request));
    }

    private CreateOrderResponse place(CreateOrderRequest request) {
        SymbolResponse pair = store.pairs.get(request.getSymbol());
        check(pair != null, SpotErrorCode.UN_SUPPORTED_SYMBOL);
        Side.getCodeByName(request.getSide());
        OrderType.getCodeByName(request.getType());
        TimeInFore.getCodeByName(request.getTimeInForce());
        if (StringUtils.hasText(request.getStp())) {
            SelfTradePrevention.getCodeByName(request.getStp());
        }
        if (StringUtils.hasText(request.getStop())) {
            StopType.getCodeByName(request.getStop());
        }
        if (OrderType.LIMIT.getName().equalsIgnoreCase(request.getType())) {
            check(request.getPrice() != null && request.getPrice().signum() > 0, SpotErrorCode.ORDER_PRICE_ERROR);
            check(request.getSize() != null && request.getSize().signum() > 0, SpotErrorCode.ORDER_SIZE_ERROR);
        }
        boolean buy = Side.isBuy(request.getSide());
        BigDecimal hold;
        if (!buy) {
            hold = request.getSize();
        } else if (request.getFunds() != null) {
            hold = request.getFunds();
        } else {
            hold = request.getPrice() == null || request.getSize() == null ? null : request.getPrice().multiply(request.getSize());
        }
        check(hold != null && hold.signum() > 0, SpotErrorCode.ORDER_SIZE_ERROR);
        String currency = buy ? pair.getQuote() : pair.getBase();
        store.move(request.getUserId(), currency, hold.negate(), hold);
        ModifyFeeRequest fee = store.fees.get(SpotStore.feeKey(request.getUserId(), request.getSymbol()));
        if (fee != null) {
            request.setTakerFee(fee.getTakerFee());
            request.setMakerFee(fee.getMakerFee());
        }
        request.setOrderId(store.ids.incrementAndGet());
        store.orders.put(request.getOrderId(), new SpotStore.OpenOrder(request, currency, hold));
        return response(request);
    }

    private static CreateOrderResponse response(CreateOrderRequest order) {
        CreateOrderResponse response = new CreateOrderResponse();
        response.setOrderId(order.getOrderId());
        response.setClientOid(order.getClientOid());
        response.setSide(order.getSide());
        return response;
    }

    private List<CreateOrderRequest> cancel(long userId, Predicate<CreateOrderRequest> match) {
        List<SpotStore.OpenOrder> cancelled = store.orders.values().stream()
                .filter(open -> open.request().getUserId() == userId && match.test(open.request()))
                .filter(open -> store.orders.remove(open.request().getOrderId()) != null)
                .collect(Collectors.toList());
        cancelled.forEach(open -> store.move(userId, open.currency(), open.hold(), open.hold().negate()));
        return cancelled.stream().map(SpotStore.OpenOrder::request).collect(Collectors.toList());
    }

    private CreateOrderRequest cancelOne(long userId, Predicate<CreateOrderRequest> match, SpotErrorCode notExist) {
        List<CreateOrderRequest> cancelled = cancel(userId, match);
        check(!cancelled.isEmpty(), notExist);
        return cancelled.get(0);
    }

    @Override
    public GenericResult<CreateOrderResponse> removeOrder(long userId, long orderId) {
        return ok(response(cancelOne(userId, order -> order.getOrderId() == orderId, SpotErrorCode.NEEX_SPOT_ORDER_NOT_EXIST)));
    }

    @Override
    public GenericResult<Long> removeOrderByClientOid(long userId, String clientOid) {
        return ok(cancelOne(userId, order -> order.getClientOid().equals(clientOid),
                SpotErrorCode.NEEX_SPOT_CLIENT_ORDER_NOT_EXIST).getOrderId());
    }

    @Override
    public GenericResult<List<Long>> removeOrders(long userId, CancelAllOrderRequest request) {
        return ok(cancel(userId, order -> (!StringUtils.hasText(request.getSymbol()) || request.getSymbol().equals(order.getSymbol()))
                && (!StringUtils.hasText(request.getSide()) || request.getSide().equalsIgnoreCase(order.getSide())))
                .stream().map(CreateOrderRequest::getOrderId).collect(Collectors.toList()));
    }

    @Override
    public GenericResult<Long> apiRemoveOrder(long userId, long orderId) {
        return ok(removeOrder(userId, orderId).getData().getOrderId());
    }

    @Override
    public GenericResult<Long> apiRemoveOrderByClientOid(long userId, String clientOid) {
        return removeOrderByClientOid(userId, clientOid);
    }

    @Override
    public GenericResult<Long> apiRemoveOrders(long userId, String symbol) {
        CancelAllOrderRequest request = new CancelAllOrderRequest();
        request.setSymbol(symbol);
        return ok((long) removeOrders(userId, request).getData().size());
    }
}
