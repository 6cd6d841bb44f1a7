/*
 * One currency's account funds, split into a total, an available amount and a held amount.
 */
package com.wellavia.common.service.facade.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class QueryAccountResponse implements Serializable {

    @ApiModelProperty("币种")
    private String currency;

    /**
     * Each amount defaults to BigDecimal.ZERO and is set on its own, so the class neither computes
     * nor checks the total from available and holds.
     */
    @ApiModelProperty("总额")
    private BigDecimal balance = BigDecimal.ZERO;

    @ApiModelProperty("可用")
    private BigDecimal available = BigDecimal.ZERO;

    @ApiModelProperty("冻结")
    private BigDecimal holds = BigDecimal.ZERO;
}
