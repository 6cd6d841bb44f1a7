/*
 * Declares the HTTP contract that callers use to reach the spot service named by
 * application.spot-all. Spring Cloud OpenFeign builds a proxy in which each method becomes one
 * request: the mapping annotation fixes the verb and path, and the parameter annotations place
 * each argument in the body, path, query string or header. It covers fee settings, 24-hour market
 * statistics, currency and pair upkeep, asset transfers in and out, and balance lookups. Every
 * reply comes back wrapped in GenericResult, and the methods share no state, so they can be called
 * in any order.
 */
package com.wellavia.common.service.facade;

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
import com.legend.common.validator.constraint.Min;
import com.legend.common.validator.constraint.NotBlank;
import com.legend.common.validator.constraint.NotNull;
import com.legend.common.validator.constraint.Validate;

import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.cloud.openfeign.SpringQueryMap;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The client name comes from the application.spot-all property and falls back to SPOT-ALL when
 * that property is unset, so callers can be pointed at another deployment through configuration
 * alone. modifyFee posts its whole list as one JSON array, so several fee changes travel in a
 * single call. The balance methods take the user from the X-USER-ID header, which is marked
 * NotNull with Min(1), so an id of 0 or below is outside the declared range. SpringQueryMap turns
 * the fields of their QueryAccountRequest into query parameters rather than a request body.
 */
@FeignClient("${application.spot-all:SPOT-ALL}")
public interface SpotAllFacade {

    /**
     * 修改手续费
     */
    @ApiOperation(value = "修改手续费", tags = {"用户、交易对手续费调整"})
    @PostMapping(value = "/fee_setting")
    GenericResult<Void> modifyFee(@RequestBody List<ModifyFeeRequest> modifyFeeRequests);

    /**
     * 24小时统计
     */
    @ApiOperation(value = "24小时统计", tags = {"公共行情交易数据查询"})
    @ApiImplicitParams({
            // Documents the symbol that fills the {symbol} segment of the path. A value s becomes
            // GET /market/stats/s and returns one MarketTickerResponse. getAllMarketTicker below
            // calls /market/stats with no segment and returns a list instead. The NotBlank marker
            // states that an empty or whitespace-only symbol is outside the contract.
            @ApiImplicitParam(value = "交易对", name = "symbol", required = true)
    })
    @GetMapping(value = "/market/stats/{symbol}")
    GenericResult<MarketTickerResponse> getMarketTicker(@NotBlank @PathVariable("symbol") String symbol);

    /**
     * 所有24小时统计
     */
    @ApiOperation(value = "24小时统计", tags = {"公共行情交易数据查询"})
    @GetMapping(value = "/market/stats")
    GenericResult<List<MarketTickerResponse>> getAllMarketTicker();

    /**
     * 添加币种
     */
    @ApiOperation(value = "添加币种", tags = {"交易对，币种维护"})
    @PostMapping(value = "/currency")
    GenericResult<Void> addCurrency(@NotBlank(message = "currency can't be null.") @RequestParam("currency") String currency);

    /**
     * 删除币种
     */
    @ApiOperation(value = "删除币种", tags = {"交易对，币种维护"})
    @DeleteMapping(value = "/currency")
    GenericResult<Void> removeCurrency(@NotBlank(message = "currency can't be null.") @RequestParam("currency") String currency);

    /**
     * 查询全部币种
     */
    @ApiOperation(value = "查询全部币种", tags = {"交易对，币种维护"})
    @GetMapping(value = "/currencies")
    GenericResult<List<CurrencyResponse>> getAllCurrency();

    /**
     * 添加交易对
     */
    @ApiOperation(value = "添加交易对", tags = {"交易对，币种维护"})
    @PostMapping(value = "/pair")
    GenericResult<Void> addPair(@Validate @RequestBody CreateSymbolRequest request);


    /**
     * 删除交易对
     */
    @ApiOperation(value = "删除交易对", tags = {"交易对，币种维护"})
    @DeleteMapping(value = "/pair")
    GenericResult<Void> removePair(@NotBlank(message = "currency can't be null.") @RequestParam("symbol") String symbol);

    /**
     * 查询全部交易对
     */
    @ApiOperation(value = "查询全部交易对", tags = {"交易对，币种维护"})
    @GetMapping(value = "/pair")
    GenericResult<List<SymbolResponse>> getAllPair();

    /**
     * 入账
     */
    @ApiOperation(value = "入账", tags = {"出入账"})
    @PostMapping("/asset/transfer-in")
    GenericResult<TransferResponse> transferIn(@RequestBody @Validate TransferRequest request);

    /**
     * 出账
     */
    @ApiOperation(value = "出账", tags = {"出入账"})
    @PostMapping("/asset/transfer-out")
    GenericResult<TransferResponse> transferOut(@RequestBody @Validate TransferRequest request);

    /**
     * 账户余额（单个）
     */
    @ApiOperation(value = "资产余额", tags = {"账户余额查询"})
    @GetMapping("/asset/{currency}")
    GenericResult<QueryAccountResponse> getAccount(@RequestHeader("X-USER-ID")
                                              @NotNull
                                              @Min(1L)
                                                        Long userId,
                                                   @NotBlank @PathVariable("currency") String currency);

    /**
     * 账户余额
     */
    @ApiOperation(value = "资产列表", tags = {"账户余额查询"})
    @GetMapping("/assets")
    GenericResult<List<QueryAccountResponse>> getAccounts(@RequestHeader("X-USER-ID")
                                                          @NotNull
                                                          @Min(1L)
                                                                  Long userId,
                                                          @SpringQueryMap @ModelAttribute QueryAccountRequest request);
    /**
     * 账户余额（分页）
     */
    @ApiOperation(value = "资产列表-分页", tags = {"账户余额查询"})
    @GetMapping("/assets_page")
    GenericResult<PaginationResponse<QueryAccountResponse>> getAccountsPage(@RequestHeader("X-USER-ID")
                                                          @NotNull
                                                          @Min(1L)
                                                                  Long userId,
                                                                            @SpringQueryMap @ModelAttribute QueryAccountRequest request);
}
