/*
 * Declares the Feign contract for placing and cancelling spot orders on the service named by
 * application.spot-order. The methods fall into two parallel sets: internal trading endpoints at
 * the root, and open API endpoints under /api/v2. For order creation, the open API set also
 * forwards a CHANNEL header and takes the open API request type. In both sets the acting user
 * travels in the X-USER-ID header. An order can be cancelled by its numeric id, by the
 * client-supplied id, or in bulk.
 */
package com.wellavia.common.service.facade;

import com.wellavia.common.service.facade.api.request.OpenApiCreateOrderRequest;
import com.wellavia.common.service.facade.request.CancelAllOrderRequest;
import com.wellavia.common.service.facade.request.CreateOrderRequest;
import com.wellavia.common.service.facade.response.CreateOrderResponse;
import com.legend.common.result.GenericResult;
import com.legend.common.validator.constraint.NotNull;
import com.legend.common.validator.constraint.Validate;

import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Falls back to SPOT-ORDER when application.spot-order is unset. The cancel calls differ in what
 * they return. removeOrder returns a CreateOrderResponse, while the cancel by client id and the
 * /api/v2 single cancels return a Long. removeOrders sends a CancelAllOrderRequest body with a
 * DELETE and gets back a list of Long values.
 */
@FeignClient("${application.spot-order:SPOT-ORDER}")
public interface SpotOrderFacade {

    /**
     * 下单
     */
    @ApiOperation(value = "下单", tags = {"交易"})
    @PostMapping("/order")
    GenericResult<CreateOrderResponse> order(@RequestHeader("X-USER-ID") long userId,
                                             @RequestBody @Validate CreateOrderRequest request);

    /**
     * 按订单号撤单
     */
    @ApiOperation(value = "按订单号撤单", tags = {"交易"})
    @DeleteMapping("/order/{orderId}")
    GenericResult<CreateOrderResponse> removeOrder(@RequestHeader("X-USER-ID") long userId,
                                                   @PathVariable("orderId") long orderId);

    /**
     * 按用户订单号撤单
     */
    @ApiOperation(value = "按用户订单号撤单", tags = {"交易"})
    @DeleteMapping("/order/client-order/{clientOid}")
    GenericResult<Long> removeOrderByClientOid(@NotNull @RequestHeader("X-USER-ID") long userId,
                                               @PathVariable("clientOid") String clientOid);

    /**
     * 批量撤单,按参数筛选撤单
     */
    @ApiOperation(value = "批量撤单,按参数筛选撤单", tags = {"交易"})
    @DeleteMapping("/orders")
    GenericResult<List<Long>> removeOrders(@RequestHeader("X-USER-ID") long userId, @RequestBody CancelAllOrderRequest request);

    /**********************************************api 开放****************************************************/

    /**
     * 下单
     */
    @ApiOperation(value = "下单", tags = {"api交易"})
    @PostMapping("/api/v2/order")
    GenericResult<CreateOrderResponse> apiOrder(@RequestHeader("X-USER-ID") long userId,
                                                @RequestHeader("CHANNEL") String channel,
                                                @RequestBody @Validate OpenApiCreateOrderRequest request);

    /**
     * 按订单号撤单
     */
    @ApiOperation(value = "按订单号撤单", tags = {"api交易"})
    @DeleteMapping("/api/v2/order/{orderId}")
    @ApiResponse(code = 200, message = "取消订单号")
    @ApiImplicitParam(value = "订单号", name = "orderId", required = true)
    GenericResult<Long> apiRemoveOrder(@NotNull @RequestHeader("X-USER-ID") long userId,
                                       @PathVariable("orderId") long orderId);

    /**
     * 按用户订单号撤单
     */
    @ApiOperation(value = "按用户订单号撤单", tags = {"api交易"})
    @DeleteMapping("/api/v2/order/client-order/{clientOid}")
    @ApiResponse(code = 200, message = "取消订单号")
    @ApiImplicitParam(value = "用户客户端生成的id", name = "clientOid", required = true)
    GenericResult<Long> apiRemoveOrderByClientOid(@NotNull @RequestHeader("X-USER-ID") long userId,
                                                  @PathVariable("clientOid") String clientOid);

    /**
     * 批量撤单,按参数筛选撤单
     */
    @ApiOperation(value = "批量撤单,按参数筛选撤单", tags = {"api交易"})
    @DeleteMapping("/api/v2/orders")
    @ApiResponse(code = 200, message = "取消订单数量")
    @ApiImplicitParams({
            // Documents symbol for the bulk open API cancel, where the argument goes out as the
            // symbol query parameter of DELETE /api/v2/orders. Unlike the internal removeOrders,
            // which takes a filter body and returns a list, this call replies with one Long that
            // the docs describe as the number of orders cancelled.
            @ApiImplicitParam(value = "交易对名称", name = "symbol", required = true)
    })
    GenericResult<Long> apiRemoveOrders(@NotNull @RequestHeader("X-USER-ID") long userId,
                                        @RequestParam(value = "symbol", required = false) String symbol);
}
