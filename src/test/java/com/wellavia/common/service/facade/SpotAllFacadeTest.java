package com.wellavia.common.service.facade;

import com.wellavia.common.service.facade.enums.SpotErrorCode;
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

import java.math.BigDecimal;
import java.util.List;

import org.junit.jupiter.api.Test;

import static com.wellavia.common.service.facade.SpotClients.SPOT_ALL;
import static org.assertj.core.api.Assertions.assertThat;

class SpotAllFacadeTest {

    /**
     * Checks a failed result against an error code. The message must equal the code's description,
     * which for INSUFFICIENT_BALANCE is the text of its number, 200005.
     */
    static void assertFailed(GenericResult<?> result, SpotErrorCode errorCode) {
        assertThat(result.isSuccess()).isFalse();
        assertThat(result.getCode()).isEqualTo(errorCode.getCode());
        assertThat(result.getMsg()).isEqualTo(errorCode.getDescription());
    }

    /**
     * Builds a pair whose symbol joins base and quote with a hyphen, so pair("FEEA", "FEEQ") gives
     * FEEA-FEEQ. The size and price limits are the same for every pair.
     */
    static CreateSymbolRequest pair(String base, String quote) {
        CreateSymbolRequest pair = new CreateSymbolRequest();
        pair.setSymbol(base + "-" + quote);
        pair.setBase(base);
        pair.setQuote(quote);
        pair.setBaseMinValue(new BigDecimal("0.0001"));
        pair.setBaseMaxValue(new BigDecimal("100000000"));
        pair.setQuoteMinValue(new BigDecimal("0.0001"));
        pair.setQuoteMaxValue(new BigDecimal("100000000"));
        pair.setQuoteIncrement(new BigDecimal("0.0001"));
        return pair;
    }

    static void listPair(String base, String quote) {
        // The currency results are not checked, so a quote shared by several pairs, such as ORDQ,
        // can be passed again without failing the helper; only the pair add must succeed.
        SPOT_ALL.addCurrency(base);
        SPOT_ALL.addCurrency(quote);
        assertThat(SPOT_ALL.addPair(pair(base, quote)).isSuccess()).isTrue();
    }

    /**
     * The bizNo is built from the arguments, so transfer(60, "TRAN", "100") gives biz-60-TRAN-100,
     * and identical arguments give an identical bizNo.
     */
    static TransferRequest transfer(long userId, String currency, String amount) {
        TransferRequest transfer = new TransferRequest();
        transfer.setUserId(userId);
        transfer.setCurrency(currency);
        transfer.setAmount(new BigDecimal(amount));
        transfer.setBizNo("biz-" + userId + "-" + currency + "-" + amount);
        transfer.setBizFrom("test");
        return transfer;
    }

    static ModifyFeeRequest fee(long userId, String symbol, String takerFee, String makerFee) {
        ModifyFeeRequest fee = new ModifyFeeRequest();
        fee.setUserId(userId);
        fee.setSymbol(symbol);
        // A null taker fee is passed through as null so its rejection can be tested. The maker fee
        // must be a number, because new BigDecimal(null) throws NullPointerException.
        fee.setTakerFee(takerFee == null ? null : new BigDecimal(takerFee));
        fee.setMakerFee(new BigDecimal(makerFee));
        return fee;
    }

    @Test
    void modifyFeeNeedsAListedPairAndFeesNotNegative() {
        listPair("FEEA", "FEEQ");
        // Zero fees are accepted, and one call may set fees for several users.
        assertThat(SPOT_ALL.modifyFee(List.of(fee(1L, "FEEA-FEEQ", "0.001", "0.0005"),
                fee(2L, "FEEA-FEEQ", "0", "0"))).isSuccess()).isTrue();
        assertFailed(SPOT_ALL.modifyFee(List.of(fee(1L, "NONE-FEEQ", "0.001", "0.001"))), SpotErrorCode.UN_SUPPORTED_SYMBOL);
        // A negative taker fee and a null one both map to USER_TAKER_MAKER_FEE_ERROR, so the code
        // does not tell the two apart.
        assertFailed(SPOT_ALL.modifyFee(List.of(fee(1L, "FEEA-FEEQ", "-0.001", "0.001"))), SpotErrorCode.USER_TAKER_MAKER_FEE_ERROR);
        assertFailed(SPOT_ALL.modifyFee(List.of(fee(1L, "FEEA-FEEQ", null, "0.001"))), SpotErrorCode.USER_TAKER_MAKER_FEE_ERROR);
    }

    @Test
    void marketStatsOfOnePairAndOfAll() {
        listPair("TICK", "TUSD");
        listPair("TOCK", "TUSD");
        // A pair with no orders or trades reports a zero best buy and zero volume.
        MarketTickerResponse ticker = SPOT_ALL.getMarketTicker("TICK-TUSD").getData();
        assertThat(ticker.getSymbol()).isEqualTo("TICK-TUSD");
        assertThat(ticker.getBuy()).isZero();
        assertThat(ticker.getVol()).isZero();
        // This uses contains rather than containsExactly, since other tests list pairs on the same
        // server.
        assertThat(SPOT_ALL.getAllMarketTicker().getData()).extracting(MarketTickerResponse::getSymbol)
                .contains("TICK-TUSD", "TOCK-TUSD");
        assertFailed(SPOT_ALL.getMarketTicker("NONE-TUSD"), SpotErrorCode.UN_SUPPORTED_SYMBOL);
    }

    @Test
    void currenciesAreAddedListedAndRemoved() {
        assertThat(SPOT_ALL.addCurrency("CURA").isSuccess()).isTrue();
        assertThat(SPOT_ALL.addCurrency("CURB").isSuccess()).isTrue();
        assertThat(SPOT_ALL.getAllCurrency().getData()).extracting(CurrencyResponse::getCurrency).contains("CURA", "CURB");
        assertThat(SPOT_ALL.removeCurrency("CURA").isSuccess()).isTrue();
        assertThat(SPOT_ALL.getAllCurrency().getData()).extracting(CurrencyResponse::getCurrency)
                .contains("CURB").doesNotContain("CURA");
        // Removing a currency twice fails the second time, so removal is checked against the
        // current list.
        assertFailed(SPOT_ALL.removeCurrency("CURA"), SpotErrorCode.UN_SUPPORTED_CURRENCY);

        // A blank name is rejected with the common error code and its own message instead of a
        // code's description, so it is checked field by field.
        GenericResult<Void> blank = SPOT_ALL.addCurrency(" ");
        assertThat(blank.isSuccess()).isFalse();
        assertThat(blank.getCode()).isEqualTo(SpotErrorCode.SPOT_BIZ_COMMON_ERROR.getCode());
        assertThat(blank.getMsg()).isEqualTo("currency can't be null.");
    }

    @Test
    void pairsNeedListedCurrenciesAndAreRemoved() {
        listPair("PAIA", "PAIQ");
        listPair("PAIB", "PAIQ");
        List<SymbolResponse> pairs = SPOT_ALL.getAllPair().getData();
        assertThat(pairs).extracting(SymbolResponse::getSymbol).contains("PAIA-PAIQ", "PAIB-PAIQ");
        // The quote increment is compared by value, so a returned 0.00010 would still match
        // 0.0001. The pair id only has to be positive.
        assertThat(pairs).filteredOn(pair -> pair.getSymbol().equals("PAIA-PAIQ")).singleElement()
                .satisfies(pair -> assertThat(pair.getPairId()).isPositive())
                .satisfies(pair -> assertThat(pair.getQuoteIncrement()).isEqualByComparingTo("0.0001"));
        assertThat(SPOT_ALL.removePair("PAIB-PAIQ").isSuccess()).isTrue();
        assertThat(SPOT_ALL.getAllPair().getData()).extracting(SymbolResponse::getSymbol).doesNotContain("PAIB-PAIQ");
        assertFailed(SPOT_ALL.removePair("PAIB-PAIQ"), SpotErrorCode.UN_SUPPORTED_SYMBOL);
        // A pair whose quote was never added is refused, even though its base is listed.
        assertFailed(SPOT_ALL.addPair(pair("PAIA", "NONE")), SpotErrorCode.UN_SUPPORTED_CURRENCY);
    }

    @Test
    void transfersMoveTheAvailableBalance() {
        SPOT_ALL.addCurrency("TRAN");
        TransferResponse in = SPOT_ALL.transferIn(transfer(60L, "TRAN", "100")).getData();
        assertThat(in.getTransferId()).isPositive();
        assertThat(in.getBizNo()).isEqualTo("biz-60-TRAN-100");
        assertThat(in.getBizFrom()).isEqualTo("test");
        // 100 in and 30 out leaves 70 available.
        assertThat(SPOT_ALL.transferOut(transfer(60L, "TRAN", "30")).isSuccess()).isTrue();
        assertThat(SPOT_ALL.getAccount(60L, "TRAN").getData().getAvailable()).isEqualByComparingTo("70");

        // 70.01 is just above the 70 left, so it fails. Each failed call must leave the balance at
        // 70, as the last check shows.
        assertFailed(SPOT_ALL.transferOut(transfer(60L, "TRAN", "70.01")), SpotErrorCode.INSUFFICIENT_BALANCE);
        assertFailed(SPOT_ALL.transferIn(transfer(60L, "TRAN", "0")), SpotErrorCode.TRANSFER_AMOUNT_ERROR);
        assertFailed(SPOT_ALL.transferIn(transfer(60L, "NONE", "1")), SpotErrorCode.UN_SUPPORTED_CURRENCY);
        assertThat(SPOT_ALL.getAccount(60L, "TRAN").getData().getAvailable()).isEqualByComparingTo("70");
    }

    @Test
    void balancesOfOneCurrencyAListAndAPage() {
        SPOT_ALL.addCurrency("BALA");
        SPOT_ALL.addCurrency("BALB");
        SPOT_ALL.addCurrency("BALC");
        SPOT_ALL.transferIn(transfer(61L, "BALA", "1"));
        SPOT_ALL.transferIn(transfer(61L, "BALB", "2"));
        SPOT_ALL.transferIn(transfer(61L, "BALC", "3"));

        QueryAccountResponse account = SPOT_ALL.getAccount(61L, "BALB").getData();
        assertThat(account.getBalance()).isEqualByComparingTo("2");
        assertThat(account.getHolds()).isZero();
        // A user who never received BALB reads a zero balance rather than a failure; only an
        // unknown currency fails.
        assertThat(SPOT_ALL.getAccount(62L, "BALB").getData().getBalance()).isZero();
        assertFailed(SPOT_ALL.getAccount(61L, "NONE"), SpotErrorCode.UN_SUPPORTED_CURRENCY);

        QueryAccountRequest query = new QueryAccountRequest();
        // With no filter the query returns all three of the user's accounts in the order BALA,
        // BALB, BALC, and containsExactly makes that order part of the contract.
        assertThat(SPOT_ALL.getAccounts(61L, query).getData()).extracting(QueryAccountResponse::getCurrency)
                .containsExactly("BALA", "BALB", "BALC");
        query.setCurrency("BALC");
        assertThat(SPOT_ALL.getAccounts(61L, query).getData()).extracting(QueryAccountResponse::getCurrency)
                .containsExactly("BALC");

        // Pages count from 1. With three accounts and a page size of 2, page 1 holds BALA and BALB
        // and page 2 holds BALC alone, while totalNum stays 3.
        query.setCurrency(null);
        query.setCurrentPage(2);
        query.setPageSize(2);
        PaginationResponse<QueryAccountResponse> page = SPOT_ALL.getAccountsPage(61L, query).getData();
        assertThat(page.getTotalNum()).isEqualTo(3L);
        assertThat(page.getCurrentPage()).isEqualTo(2);
        assertThat(page.getItems()).extracting(QueryAccountResponse::getCurrency).containsExactly("BALC");
    }
}
