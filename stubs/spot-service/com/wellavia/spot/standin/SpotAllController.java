// Stands in for the SPOT-ALL and SPOT-ORDER services of the exchange: in memory, with no matching engine.
package com.wellavia.spot.standin;

import com.wellavia.common.service.facade.SpotAllFacade;
import com.wellavia.common.service.facade.enums.Side;
import com.wellavia.common.service.facade.enums.SpotErrorCode;
import com.wellavia.common.service.facade.request.CreateOrderRequest;
import com.wellavia.common.service.facade.request.CreateSymbolRequest;
import com.wellavia.common.service.facade.request.ModifyFeeRequest;
import com.wellavia.common.service.facade.request.QueryAccountRequest;
import com.wellavia.common.service.facade.request.TransferRequest;
import com.wellavia.common.service.facade.response.CurrencyResponse;
import com.wellavia.common.service.facade.response.MarketTickerResponse;
import com.wellavia.common.service.facade.response.QueryAccountResponse;
import com.wellavia.common.service.facade.response.SymbolResponse;
import com.wellavia.common.service.facade.response.TransferResponse;
import com.legend.common.response.PaginationResponse;
import com.legend.common.result.GenericResult;
import com.legend.common.utils.AssertUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RestController;

import static com.wellavia.spot.standin.SpotResults.check;
import static com.wellavia.spot.standin.SpotResults.ok;

@RestController
public class SpotAllController implements SpotAllFacade {

    private final SpotStore store;

    public SpotAllController(SpotStore store) {
        this.store = store;
    }

    @Override
    public GenericResult<Void> modifyFee(List<ModifyFeeRequest> modifyFeeRequests) {
        for (ModifyFeeRequest fee : modifyFeeRequests) {
            check(store.pairs.containsKey(fee.getSymbol()), SpotErrorCode.UN_SUPPORTED_SYMBOL);
            check(fee.getTakerFee() != null && fee.getMakerFee() != null
                    && fee.getTakerFee().signum() >= 0 && fee.getMakerFee().signum() >= 0, SpotErrorCode.USER_TAKER_MAKER_FEE_ERROR);
        }
        modifyFeeRequests.forEach(fee -> store.fees.put(SpotStore.feeKey(fee.getUserId(), fee.getSymbol()), fee));
        return ok(null);
    }

    @Override
    public GenericResult<MarketTickerResponse> getMarketTicker(String symbol) {
        check(store.pairs.containsKey(symbol), SpotErrorCode.UN_SUPPORTED_SYMBOL);
        return ok(ticker(symbol));
    }

    @Override
    public GenericResult<List<MarketTickerResponse>> getAllMarketTicker() {
        return ok(store.pairs.keySet().stream().sorted().map(this::ticker).collect(Collectors.toList()));
    }

    private MarketTickerResponse ticker(String symbol) {
        MarketTickerResponse ticker = new MarketTickerResponse();
        ticker.setSymbol(symbol);
        List<CreateOrderRequest> book = store.orders.values().stream()
                .map(SpotStore.OpenOrder::request)
                .filter(order -> symbol.equals(order.getSymbol()) && order.getPrice() != null).collect(Collectors.toList());
        book.stream().filter(order -> Side.isBuy(order.getSide())).map(CreateOrderRequest::getPrice)
                .max(Comparator.naturalOrder()).ifPresent(ticker::setBuy);
        book.stream().filter(order -> Side.isSell(order.getSide())).map(CreateOrderRequest::getPrice)
                .min(Comparator.naturalOrder()).ifPresent(ticker::setSell);
        return ticker;
    }

    @Override
    public GenericResult<Void> addCurrency(String currency) {
        AssertUtil.assertTrue(StringUtils.hasText(currency), "currency can't be null.");
        store.currencies.add(currency);
        return ok(null);
    }

    @Override
    public GenericResult<Void> removeCurrency(String currency) {
        check(store.currencies.remove(currency), SpotErrorCode.UN_SUPPORTED_CURRENCY);
        return ok(null);
    }

    @Override
    public GenericResult<List<CurrencyResponse>> getAllCurrency() {
        return ok(store.currencies.stream().map(name -> {
            CurrencyResponse currency = new CurrencyResponse();
            currency.setCurrency(name);
            return currency;
        }).collect(Collectors.toList()));
    }

    @Override
    public GenericResult<Void> addPair(CreateSymbolRequest request) {
        check(store.currencies.contains(request.getBase()) && store.currencies.contains(request.getQuote()),
                SpotErrorCode.UN_SUPPORTED_CURRENCY);
        SymbolResponse pair = new SymbolResponse();
        BeanUtils.copyProperties(request, pair);
        pair.setPairId((int) store.ids.incrementAndGet());
        store.pairs.put(request.getSymbol(), pair);
        return ok(null);
    }

    @Override
    public GenericResult<Void> removePair(String symbol) {
        check(store.pairs.remove(symbol) != null, SpotErrorCode.UN_SUPPORTED_SYMBOL);
        return ok(null);
    }

    @Override
    public GenericResult<List<SymbolResponse>> getAllPair() {
        return ok(new ArrayList<>(store.pairs.values()));
    }

    @Override
    public GenericResult<TransferResponse> transferIn(TransferRequest request) {
        return transfer(request, request.getAmount());
    }

    @Override
    public GenericResult<TransferResponse> transferOut(TransferRequest request) {
        return transfer(request, request.getAmount() == null ? null : request.getAmount().negate());
    }

    private GenericResult<TransferResponse> transfer(TransferRequest request, BigDecimal change) {
        check(store.currencies.contains(request.getCurrency()), SpotErrorCode.UN_SUPPORTED_CURRENCY);
        check(request.getAmount() != null && request.getAmount().signum() > 0, SpotErrorCode.TRANSFER_AMOUNT_ERROR);
        store.move(request.getUserId(), request.getCurrency(), change, BigDecimal.ZERO);
        TransferResponse response = new TransferResponse(store.ids.incrementAndGet());
        response.setBizNo(request.getBizNo());
        response.setBizFrom(request.getBizFrom());
        return ok(response);
    }

    @Override
    public GenericResult<QueryAccountResponse> getAccount(Long userId, String currency) {
        check(store.currencies.contains(currency), SpotErrorCode.UN_SUPPORTED_CURRENCY);
        return ok(store.account(userId, currency));
    }

    @Override
    public GenericResult<List<QueryAccountResponse>> getAccounts(Long userId, QueryAccountRequest request) {
        return ok(store.accounts(userId).stream()
                .filter(account -> !StringUtils.hasText(request.getCurrency()) || account.getCurrency().equals(request.getCurrency()))
                .collect(Collectors.toList()));
    }

    @Override
    public GenericResult<PaginationResponse<QueryAccountResponse>> getAccountsPage(Long userId, QueryAccountRequest request) {
        List<QueryAccountResponse> accounts = getAccounts(userId, request).getData();
        PaginationResponse<QueryAccountResponse> page = new PaginationResponse<>();
        page.setCurrentPage(request.getCurrentPage());
        page.setPageSize(request.getPageSize());
        page.setTotalNum(accounts.size());
        page.setItems(accounts.stream().skip((long) (request.getCurrentPage() - 1) * request.getPageSize())
                .limit(request.getPageSize()).collect(Collectors.toList()));
        return ok(page);
    }
}
