/*
 * Paged account query with an optional currency filter; Lombok's @Data generates the accessors.
 */
package com.wellavia.common.service.facade.request;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
public class QueryAccountRequest implements Serializable {

    @ApiModelProperty(value = "币种-可选", example = "BTC")
    private String currency;

    /**
     * Primitive ints with defaults, so a caller that omits paging gets page 1 with ten rows.
     */
    @ApiModelProperty(value = "当前页", example = "1")
    private int currentPage = 1;

    @ApiModelProperty(value = "每页条数", example = "10")
    private int pageSize = 10;
}
