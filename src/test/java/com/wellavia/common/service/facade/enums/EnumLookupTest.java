/*
 * Tests the name-to-code and code-to-name lookups of the order-related enums and their failure
 * messages. It also covers the OrderStatus groupings, the Side helpers, and the fields
 * SpotErrorCode exposes through ErrorCode.
 */
package com.wellavia.common.service.facade.enums;

import com.legend.common.exception.ErrorCode;
import com.legend.common.exception.ErrorLevel;
import com.legend.common.exception.ErrorType;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

class EnumLookupTest {

    @Test
    void namesAndCodesMapBothWays() {
        // Name lookups of these enums ignore case, so android, partially_filled and fok all match.
        assertThat(ChannelEnum.getCodeByName("android")).isEqualTo(3);
        assertThat(ChannelEnum.getNameByCode(5)).isEqualTo("H5");
        assertThat(OrderBookLevel.getCodeByName("level2_20")).isEqualTo(20);
        assertThat(OrderBookLevel.getNameByCode(100)).isEqualTo("LEVEL2_100");
        // Open order states use negative codes, such as -4 for partially filled, while filled is
        // 3.
        assertThat(OrderStatus.getCodeByName("partially_filled")).isEqualTo(-4);
        assertThat(OrderStatus.getNameByCode(3)).isEqualTo("FILLED");
        assertThat(OrderType.getCodeByName("MARKET")).isEqualTo(1);
        assertThat(OrderType.getNameByCode(0)).isEqualTo("LIMIT");
        assertThat(SelfTradePrevention.getCodeByName("CB")).isEqualTo(4);
        assertThat(SelfTradePrevention.getNameByCode(6)).isEqualTo("OO");
        // Side also trims spaces. Buy and sell are 1 and -1, so 0 is not a side.
        assertThat(Side.getCodeByName(" sell ")).isEqualTo(-1);
        assertThat(Side.getNameByCode(1)).isEqualTo("BUY");
        assertThat(StopType.getCodeByName("Entry")).isEqualTo(1);
        assertThat(StopType.getNameByCode(0)).isEqualTo("LOSS");
        assertThat(TimeInFore.getCodeByName("fok")).isEqualTo(3);
        assertThat(TimeInFore.getNameByCode(1)).isEqualTo("GTT");
    }

    @Test
    void unknownNameOrCodeFailsWithTheEnumsMessage() {
        // Most enums fail with "unsupported <Enum> name x,supported <Enum>[constants]". OrderType
        // writes orderType and orderTypes instead, and SelfTradePrevention writes stp, which the
        // order tests' rejection checks rely on.
        assertThatThrownBy(() -> ChannelEnum.getCodeByName("pc"))
                .isInstanceOf(IllegalArgumentException.class)
                .hasMessage("unsupported ChannelEnum name pc,supported ChannelEnum[WEB, API, ANDROID, IOS, H5]");
        assertThatThrownBy(() -> ChannelEnum.getNameByCode(9)).hasMessageStartingWith("unsupported ChannelEnum code 9,");
        assertThatThrownBy(() -> OrderBookLevel.getCodeByName("LEVEL2_1")).hasMessageStartingWith("unsupported OrderBookLevel name LEVEL2_1,");
        assertThatThrownBy(() -> OrderBookLevel.getNameByCode(1)).hasMessageStartingWith("unsupported OrderBookLevel code 1,");
        assertThatThrownBy(() -> OrderStatus.getCodeByName("OPEN")).hasMessageStartingWith("unsupported OrderStatus name OPEN,");
        assertThatThrownBy(() -> OrderStatus.getNameByCode(9)).hasMessageStartingWith("unsupported OrderStatus code 9,");
        // OrderType has only LIMIT and MARKET, so stop and code 2 are unknown.
        assertThatThrownBy(() -> OrderType.getCodeByName("stop")).hasMessage("unsupported orderType name stop,supported orderTypes[LIMIT, MARKET]");
        assertThatThrownBy(() -> OrderType.getNameByCode(2)).hasMessageStartingWith("unsupported orderType code 2,");
        assertThatThrownBy(() -> SelfTradePrevention.getCodeByName("xx")).hasMessageStartingWith("unsupported stp name xx,");
        assertThatThrownBy(() -> SelfTradePrevention.getNameByCode(7)).hasMessageStartingWith("unsupported stp code 7,");
        assertThatThrownBy(() -> Side.getCodeByName("up")).hasMessage("unsupported Side name up,supported Side[BUY, SELL]");
        assertThatThrownBy(() -> Side.getNameByCode(0)).hasMessageStartingWith("unsupported Side code 0,");
        assertThatThrownBy(() -> StopType.getCodeByName("gain")).hasMessageStartingWith("unsupported StopType name gain,");
        assertThatThrownBy(() -> StopType.getNameByCode(2)).hasMessageStartingWith("unsupported StopType code 2,");
        assertThatThrownBy(() -> TimeInFore.getCodeByName("DAY")).hasMessageStartingWith("unsupported TimeInFore name DAY,");
        assertThatThrownBy(() -> TimeInFore.getNameByCode(4)).hasMessageStartingWith("unsupported TimeInFore code 4,");
    }

    @Test
    void orderStatusMapsAndActivity() {
        // OPEN_STATUS holds the codes of the states counted as open, -3 first and then -4.
        assertThat(OrderStatus.OPEN_STATUS).containsExactly(-3, -4);
        // The active and history maps go from status name to a description, and PARTIALLY_FILLED
        // is in both.
        assertThat(OrderStatus.getActiveOrderStatus()).containsOnlyKeys("ACCEPTED", "PARTIALLY_FILLED", "UN_TRIGGERED")
                .containsEntry("UN_TRIGGERED", "止盈止损未触发");
        assertThat(OrderStatus.getHistoryOrderStatus()).containsOnlyKeys("PARTIALLY_FILLED", "REJECTED", "CANCELLED", "FILLED")
                .containsEntry("FILLED", "已成交");
        // The mapping methods turn a stored status into the one shown, so RECEIVED shows as
        // ACCEPTED; each has four entries.
        assertThat(OrderStatus.activeOrderStatusMapping()).containsEntry("RECEIVED", "ACCEPTED").hasSize(4);
        assertThat(OrderStatus.historyOrderStatusMapping()).containsEntry("CANCELLED", "CANCELLED").hasSize(4);
        // isActive takes a code. CANCELLING still counts as active, and REJECTED does not.
        assertThat(OrderStatus.isActive(OrderStatus.RECEIVED.getCode())).isTrue();
        assertThat(OrderStatus.isActive(OrderStatus.CANCELLING.getCode())).isTrue();
        assertThat(OrderStatus.isActive(OrderStatus.REJECTED.getCode())).isFalse();
    }

    @Test
    void sideChecksAndErrorCodes() {
        // isBuy and isSell ignore case and return false for null rather than throwing.
        assertThat(Side.isBuy("Buy")).isTrue();
        assertThat(Side.isBuy("sell")).isFalse();
        assertThat(Side.isSell("SELL")).isTrue();
        assertThat(Side.isSell(null)).isFalse();

        // Read through the ErrorCode interface, the description is the code's number as text,
        // which is what assertFailed compares messages to.
        ErrorCode errorCode = SpotErrorCode.INSUFFICIENT_BALANCE;
        assertThat(errorCode.getCode()).isEqualTo(200005);
        assertThat(errorCode.getDescription()).isEqualTo("200005");
        assertThat(errorCode.getErrorType()).isEqualTo(ErrorType.BIZ);
        assertThat(errorCode.getErrorLevel()).isEqualTo(ErrorLevel.INFO);
        assertThat(errorCode.isRetry()).isFalse();
    }
}
