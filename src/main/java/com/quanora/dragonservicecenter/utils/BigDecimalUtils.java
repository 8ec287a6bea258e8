package com.quanora.dragonservicecenter.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money arithmetic on decimal strings, done in BigDecimal so no binary rounding creeps in.
 */
public class BigDecimalUtils {

    /**
     * v1 - v2 as an amount with two decimals (half up), e.g. sub("100.00", "30.1") gives "69.90".
     * Both must be decimal numbers.
     */
    public static String sub(String v1, String v2) {
        return new BigDecimal(v1.trim()).subtract(new BigDecimal(v2.trim()))
                .setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
