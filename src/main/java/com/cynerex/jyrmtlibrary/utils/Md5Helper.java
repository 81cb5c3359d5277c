/*
 * Computes MD5 digests of strings as hexadecimal text and builds request signatures from them. The
 * three getMD5 variants share one conversion loop and differ only in the final letter case.
 * getSignedString prefixes the key and uses the upper-case form, and encryption is a separate
 * lower-case routine. Text is encoded with getBytes() in the platform default charset, so the same
 * string can hash differently where that charset differs.
 */
package com.cynerex.jyrmtlibrary.utils;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Helper {


    public static String getMD5(String content) throws NoSuchAlgorithmException {
        // Null or empty input returns an empty string rather than a digest.
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(content.getBytes());

            // 字节数组转换为 十六进制 数
            String md5Str = new String();
            for (byte b : bytes) {
                // b & 0xFF turns the signed byte into 0 to 255, and a single digit gets a leading
                // zero. Each byte therefore yields exactly two characters (-1 becomes ff, 10
                // becomes 0a), giving 32 characters in all.
                String itemStr = Integer.toHexString(b & 0xFF);
                if (itemStr.length() == 1) {
                    itemStr = "0" + itemStr;
                }
                md5Str = md5Str + itemStr;
            }
            return md5Str.toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            // The exception is caught here, so this method never actually throws the declared
            // exception; a missing algorithm yields an empty string.
            e.printStackTrace();
        }
        return "";
    }

    public static String getMD5NoUpperCase(String content) throws NoSuchAlgorithmException {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(content.getBytes());

            // 字节数组转换为 十六进制 数
            String md5Str = new String();
            for (byte b : bytes) {
                String itemStr = Integer.toHexString(b & 0xFF);
                if (itemStr.length() == 1) {
                    itemStr = "0" + itemStr;
                }
                md5Str = md5Str + itemStr;
            }
            // toHexString already produces lower-case digits, so this result matches
            // getMD5LowCase.
            return md5Str;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getMD5LowCase(String content) throws NoSuchAlgorithmException {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(content.getBytes());

            // 字节数组转换为 十六进制 数
            String md5Str = new String();
            for (byte b : bytes) {
                String itemStr = Integer.toHexString(b & 0xFF);
                if (itemStr.length() == 1) {
                    itemStr = "0" + itemStr;
                }
                md5Str = md5Str + itemStr;
            }
            return md5Str.toLowerCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 一般就是 secret + 排序好的参数
     *
     * @param context 排序好的参数
     * @param key     秘钥
     * @return
     */
    public static String getSignedString(String context, String key) {
        // The key goes before the parameters. Java string concatenation writes a null key or
        // context as the text null.
        String contentS = key + context;
        try {
            return Md5Helper.getMD5(contentS);
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    public static String getTimeStamp() {
        // Unix time in whole seconds, truncated by integer division.
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
    /**
     * 计算字符串的小写MD5
     * @param strSource
     * @return
     */
    public static String encryption(String strSource) {
        String strResult = new String();
        try {

            //确定计算方法
            MessageDigest md5 = MessageDigest.getInstance("MD5");

            md5.update(strSource.getBytes());
            byte[] bytes = md5.digest();
            StringBuffer strBuffer = new StringBuffer("");
            for (int i = 0; i < bytes.length; i++) {
                // Adding 256 to negative bytes does the same job as & 0xFF above: -1 becomes 255,
                // printed as ff.
                int temp = bytes[i];
                if (temp < 0) {
                    temp += 256;
                }
                if (temp < 16) {
                    strBuffer.append("0");
                }
                strBuffer.append(Integer.toHexString(temp));
            }
            strResult = strBuffer.toString();
        } catch (Exception e) {
            // Any failure, including a NullPointerException for null input, is printed, and an
            // empty string is returned.
            e.printStackTrace();
        }
        return strResult;
    }
}
