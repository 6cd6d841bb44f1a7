package com.wellavia.common.service.facade.response;

import java.io.Serializable;

import lombok.Data;

/**
 * 撤销当前所有订单
 *
 */
@Data
public class CancelAllOrderResponse implements Serializable {
}
