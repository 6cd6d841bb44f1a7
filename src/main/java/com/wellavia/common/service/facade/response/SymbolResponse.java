/*
 * Exposes every field of CreateSymbolRequest plus a pair id that is hidden from the generated API
 * documentation.
 */
package com.wellavia.common.service.facade.response;

import com.wellavia.common.service.facade.request.CreateSymbolRequest;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
public class SymbolResponse extends CreateSymbolRequest implements Serializable {
    @ApiModelProperty(hidden = true)
    private Integer pairId;
}
