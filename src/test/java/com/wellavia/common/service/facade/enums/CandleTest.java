/*
 * Tests the Candle granularity lookups by name and by millisecond code, the ordered list of names,
 * and that unknown names or codes throw.
 */
package com.wellavia.common.service.facade.enums;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

@ExtendWith(OutputCaptureExtension.class)
class CandleTest {

    @Test
    void looksUpGranularitiesByNameAndCode(CapturedOutput output) {
        assertThat(Candle.getByName("1h")).isEqualTo(Candle.CANDLE_1H);
        // Codes are durations in milliseconds: 15 minutes is 1000 × 60 × 15 = 900000, and one day
        // is 86400000.
        assertThat(Candle.getByCode(1000L * 60 * 15)).isEqualTo(Candle.CANDLE_15M);
        assertThat(Candle.getCodeByName("1d")).isEqualTo(86_400_000L);
        assertThat(Candle.getNameByCode(3 * 60_000)).isEqualTo("3m");
        assertThat(Candle.getByName(Candle.getNameByCode(Candle.CANDLE_1M.getCode()))).isEqualTo(Candle.CANDLE_1M);
        // Name lookups are case-sensitive: 1M is a month and 1m a minute, which is why 1H is
        // unknown below.
        assertThat(Candle.getNameByCode(Candle.CANDLE_1MONTH.getCode())).isEqualTo("1M");
        assertThat(Candle.getCandleSets()).containsExactly(
                "1m", "3m", "5m", "15m", "30m", "1h", "2h", "4h", "6h", "12h", "1d", "1w", "1M");

        // main prints the name list in the same order as getCandleSets.
        Candle.main(new String[0]);
        assertThat(output.getOut()).contains("[1m, 3m, 5m, 15m, 30m, 1h, 2h, 4h, 6h, 12h, 1d, 1w, 1M]");
    }

    @Test
    void unknownNameOrCodeFails() {
        // Failures throw IllegalArgumentException, and the message lists the constant names,
        // starting with CANDLE_1M.
        assertThatThrownBy(() -> Candle.getByName("2d"))
                .isInstanceOf(IllegalArgumentException.class)
                .hasMessageStartingWith("unsupported Candle name 2d,supported Candle[CANDLE_1M");
        assertThatThrownBy(() -> Candle.getByCode(7L)).hasMessageStartingWith("unsupported Candle code 7,");
        assertThatThrownBy(() -> Candle.getCodeByName("1H")).hasMessageStartingWith("unsupported Candle name 1H,");
        assertThatThrownBy(() -> Candle.getNameByCode(7)).hasMessageStartingWith("unsupported Candle code 7,");
    }
}
