/*
 * Checks phone numbers, nicknames and passwords with regular expressions, masks phone numbers, and
 * maps full-width characters to ASCII.
 */
package com.cynerex.jyrmtlibrary.utils;

/**
 * 输入校验
 */
public class Judgment {

    /**
     * 11 位手机号, 1 开头, 第二位 3-9
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 昵称不能为纯数字
     */
    public static boolean isValidChar(String str) {
        // An empty string passes, since it is not made of digits.
        return str != null && !str.matches("^\\d+$");
    }

    /**
     * 密码须同时含有字母和数字
     */
    public static boolean isHasTChar(String str) {
        return str != null && str.matches(".*[A-Za-z].*") && str.matches(".*\\d.*");
    }

    /**
     * 手机号中间四位隐藏: 138****5678
     */
    public static String getPhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        // Keeps the first 3 characters and everything from index 7: 13812345678 becomes
        // 138****5678. Shorter strings come back unchanged.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 地址列表显示用的手机号 (中间四位隐藏)
     */
    public static String getPhoneBySlip(String phone) {
        return getPhone(phone);
    }

    /**
     * 全角字符和中文标点转成半角
     */
    public static String ChinaToEnglish(String str) {
        if (str == null) {
            return null;
        }
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            if (c == '\u3000') {
                chars[i] = ' ';
            } else if (c == '\u3001') {
                chars[i] = ',';
            } else if (c == '\u3002') {
                chars[i] = '.';
            } else if (c >= '\uFF01' && c <= '\uFF5E') {
                // Full-width forms U+FF01..U+FF5E sit 0xFEE0 above ASCII 0x21..0x7E, so U+FF21
                // (full-width A) becomes A.
                chars[i] = (char) (c - 0xFEE0);
            }
        }
        return new String(chars);
    }
}
