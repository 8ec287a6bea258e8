package com.quanora.dragonservicecenter.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.quanora.dragonservicecenter.cdy2.util.CnCard;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The ID rules the address form (IdCardUtil) and member registration (CnCard) rest on.
 */
public class IdCardUtilTest {

    @Test
    public void validIdPassesBothChecks() {
        IdCardUtil util = new IdCardUtil("11010519491231002X");
        assertEquals(0, util.isCorrect());
        assertEquals(CnCard.VALID, CnCard.IDCardValidate("11010519491231002x"));
    }

    @Test
    public void wrongCheckDigitIsRefusedWithAMessage() {
        IdCardUtil util = new IdCardUtil("110105194912310021");
        assertNotEquals(0, util.isCorrect());
        assertTrue(util.getErrMsg().length() > 0);
        assertEquals(util.getErrMsg(), CnCard.IDCardValidate("110105194912310021"));
    }

    @Test
    public void holderTurnsEighteenOnTheBirthday() throws Exception {
        Calendar birth = Calendar.getInstance();
        birth.add(Calendar.YEAR, -18);
        String eighteenToday = idBornOn(birth);
        birth.add(Calendar.DAY_OF_MONTH, 1);
        String eighteenTomorrow = idBornOn(birth);

        // NewRegHYActivity refuses an age under 18.
        assertEquals(17, CnCard.getAgeByIDNumber(eighteenTomorrow));
        assertEquals(18, CnCard.getAgeByIDNumber(eighteenToday));
    }

    /**
     * A valid ID of a Beijing holder born on the given day: the check character is the one of the
     * eleven that IdCardUtil accepts.
     */
    private static String idBornOn(Calendar birth) {
        String base = "110105" + new SimpleDateFormat("yyyyMMdd").format(birth.getTime()) + "002";
        for (char c : "0123456789X".toCharArray()) {
            if (new IdCardUtil(base + c).isCorrect() == 0) return base + c;
        }
        throw new AssertionError("no check character fits " + base);
    }
}
