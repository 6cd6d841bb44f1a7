/*
 * Order response that carries only a paging offset, a primitive long that defaults to 0.
 */
package com.wellavia.common.service.facade.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
public class OrderResponse implements Serializable {

    @ApiModelProperty("分页偏移量")
    private long offset;
}
