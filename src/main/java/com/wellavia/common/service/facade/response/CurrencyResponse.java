/*
 * Response item holding one currency code, with accessors, equality and toString generated by
 * Lombok's @Data.
 */
package com.wellavia.common.service.facade.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
public class CurrencyResponse implements Serializable {

    @ApiModelProperty(value = "币种", example = "BTC")
    private String currency;
}
