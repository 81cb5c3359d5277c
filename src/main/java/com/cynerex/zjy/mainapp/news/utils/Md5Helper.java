/*
 * Turns a string into its MD5 digest written out as hex text, one byte at a time in digest order.
 */
package com.cynerex.zjy.mainapp.news.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a text's UTF-8 bytes as 32 upper-case hex digits. A null text is hashed as "".
 */
public class Md5Helper {

    public static String getMD5(String content) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        byte[] bytes;
        try {
            bytes = digest.digest((content == null ? "" : content).getBytes("UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            // Only reached if UTF-8 is unsupported; the platform default charset then decides
            // which bytes are hashed.
            bytes = digest.digest((content == null ? "" : content).getBytes());
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xFF reads the byte as unsigned, so -1 becomes "ff" rather than the
            // sign-extended "ffffffff".
            String hex = Integer.toHexString(b & 0xFF);
            // Single-digit values get a leading zero, e.g. 0x0A gives "a" then "0a", so each byte
            // yields exactly two digits.
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString().toUpperCase();
    }
}
