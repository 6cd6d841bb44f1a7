/*
 * Reports a spot operation's state, pairing the caller's business number and source with the
 * system id.
 */
package com.wellavia.common.service.facade.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
public class SpotOpStatusResponse implements Serializable {

    @ApiModelProperty("业务单号")
    private String bizNo;

    @ApiModelProperty("业务调用方")
    private String bizFrom;

    /**
     * Status is a plain string whose documented values are INIT, SUCCESSFUL and FAILED.
     */
    @ApiModelProperty("业务单状态-INIT-SUCCESSFUL-FAILED")
    private String status;

    @ApiModelProperty("系统业务单号")
    private Long spotOpId;
}
