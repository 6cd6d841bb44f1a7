/*
 * Trade-fill query that adds no fields and inherits every parameter from HasMoreRequest.
 */
package com.wellavia.common.service.facade.request;

import lombok.Data;

import java.io.Serializable;

@Data
public class QueryTradeFillRequest extends HasMoreRequest implements Serializable {
}
