/*
 * Open API trade-fill query that takes every field from QueryTradeFillRequest and adds none.
 */
package com.wellavia.common.service.facade.api.request;

import com.wellavia.common.service.facade.request.QueryTradeFillRequest;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class OpenApiQueryTradeFillRequest extends QueryTradeFillRequest {

}
