/*
 * Command-line example that drives the spot facades through Feign clients. It lists BTC and USDT
 * and the BTC-USDT pair, funds user 1 with 1000 USDT, places and cancels a buy order, and prints
 * each GenericResult as JSON. Spring starts a non-web context, injects both clients into the
 * constructor, and then calls run once as a CommandLineRunner.
 */
package com.wellavia.common.service.facade.example;

import com.wellavia.common.service.facade.SpotAllFacade;
import com.wellavia.common.service.facade.SpotOrderFacade;
import com.wellavia.common.service.facade.request.CreateOrderRequest;
import com.wellavia.common.service.facade.request.CreateSymbolRequest;
import com.wellavia.common.service.facade.request.TransferRequest;
import com.wellavia.common.service.facade.response.CreateOrderResponse;
import com.legend.common.result.GenericResult;
import com.legend.common.utils.BeanUtils;

import java.math.BigDecimal;

import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.cloud.openfeign.EnableFeignClients;

@SpringBootApplication
@EnableFeignClients(clients = {SpotAllFacade.class, SpotOrderFacade.class})
public class SpotFacadeExample implements CommandLineRunner {

    private final SpotAllFacade spotAllFacade;

    private final SpotOrderFacade spotOrderFacade;

    public SpotFacadeExample(SpotAllFacade spotAllFacade, SpotOrderFacade spotOrderFacade) {
        this.spotAllFacade = spotAllFacade;
        this.spotOrderFacade = spotOrderFacade;
    }

    // Both client URLs come from the spot.url property and default to port 8080 on localhost.
    // Passing --spot.url on the command line, as the order test does, overrides it.
    public static void main(String[] args) {
        new SpringApplicationBuilder(SpotFacadeExample.class)
                .web(WebApplicationType.NONE)
                .properties("spring.cloud.openfeign.client.config.SPOT-ALL.url=${spot.url:http://localhost:8080}",
                        "spring.cloud.openfeign.client.config.SPOT-ORDER.url=${spot.url:http://localhost:8080}")
                .run(args);
    }

    @Override
    public void run(String... args) {
        long userId = 1L;
        // Results are only printed, never checked, so a failed step does not stop the steps after
        // it.
        print("addCurrency BTC", spotAllFacade.addCurrency("BTC"));
        print("addCurrency USDT", spotAllFacade.addCurrency("USDT"));
        CreateSymbolRequest pair = new CreateSymbolRequest();
        pair.setSymbol("BTC-USDT");
        pair.setBase("BTC");
        pair.setQuote("USDT");
        pair.setBaseMinValue(new BigDecimal("0.0001"));
        pair.setBaseMaxValue(new BigDecimal("100000000"));
        pair.setQuoteMinValue(new BigDecimal("0.0001"));
        pair.setQuoteMaxValue(new BigDecimal("100000000"));
        pair.setQuoteIncrement(new BigDecimal("0.0001"));
        print("addPair BTC-USDT", spotAllFacade.addPair(pair));

        TransferRequest transfer = new TransferRequest();
        transfer.setUserId(userId);
        transfer.setCurrency("USDT");
        transfer.setAmount(new BigDecimal("1000"));
        // The current time in milliseconds gives each run a different bizNo.
        transfer.setBizNo("example-" + System.currentTimeMillis());
        transfer.setBizFrom("spot-facade-example");
        print("transferIn 1000 USDT", spotAllFacade.transferIn(transfer));

        CreateOrderRequest order = new CreateOrderRequest();
        order.setSymbol("BTC-USDT");
        order.setSide("buy");
        order.setPrice(new BigDecimal("20000"));
        order.setSize(new BigDecimal("0.01"));
        // A buy of 0.01 at 20000 holds 0.01 × 20000 = 200 USDT, so the next account read shows 800
        // available of 1000.
        GenericResult<CreateOrderResponse> placed = spotOrderFacade.order(userId, order);
        print("order buy 0.01 BTC at 20000", placed);
        print("getAccount USDT", spotAllFacade.getAccount(userId, "USDT"));
        print("getMarketTicker BTC-USDT", spotAllFacade.getMarketTicker("BTC-USDT"));
        // The cancel takes its id from the placed order's data, so it needs the order call to have
        // succeeded.
        print("removeOrder", spotOrderFacade.removeOrder(userId, placed.getData().getOrderId()));
        print("getAccount USDT", spotAllFacade.getAccount(userId, "USDT"));
    }

    // Writes the call label and the whole result as JSON to standard out, which the order test
    // searches.
    private static void print(String call, GenericResult<?> result) {
        System.out.println(call + ": " + BeanUtils.toJSONString(result));
    }
}
