// Stands in for the SPOT-ALL and SPOT-ORDER services of the exchange: in memory, with no matching engine.
package com.wellavia.spot.standin;

import com.wellavia.common.service.facade.enums.SpotErrorCode;
import com.wellavia.common.service.facade.request.CreateOrderRequest;
import com.wellavia.common.service.facade.request.ModifyFeeRequest;
import com.wellavia.common.service.facade.response.QueryAccountResponse;
import com.wellavia.common.service.facade.response.SymbolResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.atomic.AtomicLong;

import org.springframework.stereotype.Component;

@Component
public class SpotStore {

    final AtomicLong ids = new AtomicLong();

    final Set<String> currencies = new ConcurrentSkipListSet<>();

    final Map<String, SymbolResponse> pairs = new ConcurrentHashMap<>();

    final Map<String, ModifyFeeRequest> fees = new ConcurrentHashMap<>();

    final Map<Long, OpenOrder> orders = new ConcurrentHashMap<>();

    private final Map<Long, Map<String, QueryAccountResponse>> accounts = new ConcurrentHashMap<>();

    record OpenOrder(CreateOrderRequest request, String currency, BigDecimal hold) {
    }

    static String feeKey(long userId, String symbol) {
        return userId + "/" + symbol;
    }

    public synchronized QueryAccountResponse account(long userId, String currency) {
        QueryAccountResponse account = accounts.getOrDefault(userId, Map.of()).get(currency);
        if (account == null) {
            account = new QueryAccountResponse();
            account.setCurrency(currency);
        }
        return account;
    }

    public synchronized void move(long userId, String currency, BigDecimal available, BigDecimal holds) {
        QueryAccountResponse account = account(userId, currency);
        SpotResults.check(account.getAvailable().add(available).signum() >= 0, SpotErrorCode.INSUFFICIENT_BALANCE);
        account.setAvailable(account.getAvailable().add(available));
        account.setHolds(account.getHolds().add(holds));
        account.setBalance(account.getAvailable().add(account.getHolds()));
        accounts.computeIfAbsent(userId, id -> new TreeMap<>()).put(currency, account);
    }

    public synchronized List<QueryAccountResponse> accounts(long userId) {
        return new ArrayList<>(accounts.getOrDefault(userId, Map.of()).values());
    }
}
