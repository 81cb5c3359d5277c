/*
 * validate picks a rule by length after trimming; any other length fails, including null, which
 * becomes an empty string.
 */
package com.cynerex.jyrmtlibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 居民身份证号校验 (18 位: 出生日期与校验码; 15 位: 出生日期)
 */
public class CheckIdCard {

    private static final int[] WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODE = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private final String cardNumber;

    public CheckIdCard(String cardNumber) {
        this.cardNumber = cardNumber == null ? "" : cardNumber.trim();
    }

    public boolean validate() {
        if (cardNumber.length() == 18) {
            // Only digits in the first 17 places, so charAt(i) - '0' below always gives 0 to 9.
            if (!cardNumber.matches("^\\d{17}[\\dXx]$")) {
                return false;
            }
            if (!isDate(cardNumber.substring(6, 14), "yyyyMMdd")) {
                return false;
            }
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (cardNumber.charAt(i) - '0') * WEIGHT[i];
            }
            // The weighted sum mod 11 indexes the code table: a remainder of 0 needs '1', 2 needs
            // 'X' and 10 needs '2'. A lowercase x is accepted.
            return CHECK_CODE[sum % 11] == Character.toUpperCase(cardNumber.charAt(17));
        }
        if (cardNumber.length() == 15) {
            return cardNumber.matches("^\\d{15}$") && isDate("19" + cardNumber.substring(6, 12), "yyyyMMdd");
        }
        return false;
    }

    private static boolean isDate(String value, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        // Strict parsing rejects days such as 20010230 instead of rolling them forward, and the
        // time check rejects future birth dates.
        format.setLenient(false);
        try {
            Date date = format.parse(value);
            return date != null && date.getTime() <= System.currentTimeMillis();
        } catch (ParseException e) {
            return false;
        }
    }
}
