package com.quanora.dragonservicecenter.cdy2.util;

import com.quanora.dragonservicecenter.utils.IdCardUtil;

import java.text.ParseException;

/**
 * The ID checks of member registration, on top of IdCardUtil.
 */
public class CnCard {

    public static final String VALID = "身份证验证通过";

    /**
     * VALID for a valid 18-digit ID number, else the reason it is not.
     */
    public static String IDCardValidate(String IDStr) {
        IdCardUtil idCardUtil = new IdCardUtil(IDStr);
        return idCardUtil.isCorrect() == IdCardUtil.CORRECT ? VALID : idCardUtil.getErrMsg();
    }

    /**
     * Age in full years of the holder of a valid ID number. Throws ParseException when the number
     * gives no birth date.
     */
    public static int getAgeByIDNumber(String idNumber) throws ParseException {
        IdCardUtil idCardUtil = new IdCardUtil(idNumber);
        if (idCardUtil.getBirthday() == null) {
            throw new ParseException(idCardUtil.getErrMsg(), 6);
        }
        return idCardUtil.getAge();
    }
}
