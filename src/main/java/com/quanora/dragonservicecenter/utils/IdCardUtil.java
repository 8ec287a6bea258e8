package com.quanora.dragonservicecenter.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Checks an 18-digit resident ID number: 17 digits and a check character (digit or X), a known
 * province code, a real birth date (yyyyMMdd at positions 7-14, not before 1900 nor in the future)
 * and the ISO 7064 MOD 11-2 check character. isCorrect() gives 0 for a valid number, else the code
 * of the first failed rule, and getErrMsg() the matching message.
 */
public class IdCardUtil {

    public static final int CORRECT = 0;
    public static final int ERR_FORMAT = 1;
    public static final int ERR_AREA = 2;
    public static final int ERR_BIRTHDAY = 3;
    public static final int ERR_CHECK_CODE = 4;

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";
    private static final List<String> PROVINCES = Arrays.asList("11", "12", "13", "14", "15", "21", "22",
            "23", "31", "32", "33", "34", "35", "36", "37", "41", "42", "43", "44", "45", "46", "50", "51",
            "52", "53", "54", "61", "62", "63", "64", "65", "71", "81", "82", "91");

    private final String idCard;
    private final int correct;
    private String errMsg = "";
    private Date birthday;

    public IdCardUtil(String idCard) {
        this.idCard = idCard == null ? "" : idCard.trim().toUpperCase();
        this.correct = check();
    }

    private int check() {
        if (!idCard.matches("\\d{17}[\\dX]")) {
            errMsg = "身份证号码应为18位，前17位为数字，最后一位为数字或X";
            return ERR_FORMAT;
        }
        if (!PROVINCES.contains(idCard.substring(0, 2))) {
            errMsg = "身份证号码地区编码错误";
            return ERR_AREA;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        Date date;
        try {
            date = format.parse(idCard.substring(6, 14));
        } catch (ParseException e) {
            date = null;
        }
        Calendar earliest = Calendar.getInstance();
        earliest.clear();
        earliest.set(1900, Calendar.JANUARY, 1);
        if (date == null || date.before(earliest.getTime()) || date.after(new Date())) {
            errMsg = "身份证号码出生日期无效";
            return ERR_BIRTHDAY;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        if (CHECK_CODES.charAt(sum % 11) != idCard.charAt(17)) {
            errMsg = "身份证号码校验码错误";
            return ERR_CHECK_CODE;
        }
        birthday = date;
        return CORRECT;
    }

    public int isCorrect() {
        return correct;
    }

    public String getErrMsg() {
        return errMsg;
    }

    /**
     * The birth date of a valid number, else null.
     */
    public Date getBirthday() {
        return birthday;
    }

    /**
     * Full years lived up to today (one more on each birthday), or -1 for an invalid number.
     */
    public int getAge() {
        if (birthday == null) return -1;
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (today.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }
}
