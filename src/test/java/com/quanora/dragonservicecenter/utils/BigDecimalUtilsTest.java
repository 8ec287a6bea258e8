package com.quanora.dragonservicecenter.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.text.DecimalFormat;

/**
 * The balance shown after a deposit (PersonInfoFragment): balance formatted "0.00" minus the
 * deposit, as an exact two-decimal amount.
 */
public class BigDecimalUtilsTest {

    @Test
    public void balanceMinusDepositIsATwoDecimalAmount() {
        assertEquals("999.94", BigDecimalUtils.sub(new DecimalFormat("0.00").format(1234.5), "234.56"));
    }

    @Test
    public void halfCentRoundsUpExactly() {
        // In double, 100.00 - 0.005 is 99.99499..., which would round down to 99.99.
        assertEquals("100.00", BigDecimalUtils.sub("100.00", "0.005"));
    }
}
