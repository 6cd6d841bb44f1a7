/*
 * Open API order query that inherits all QueryOrderRequest fields and adds only the Serializable
 * marker.
 */
package com.wellavia.common.service.facade.api.request;

import com.wellavia.common.service.facade.request.QueryOrderRequest;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class OpenApiQueryOrderRequest extends QueryOrderRequest implements Serializable {


}
