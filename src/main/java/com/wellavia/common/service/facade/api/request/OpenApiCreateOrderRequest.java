/*
 * Open API order-creation request that reuses every field of CreateOrderRequest unchanged.
 */
package com.wellavia.common.service.facade.api.request;

import com.wellavia.common.service.facade.request.CreateOrderRequest;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class OpenApiCreateOrderRequest extends CreateOrderRequest {


}
