/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding, carrying the ciphertext
 * as Base64 text. The one-argument methods use DEFAULT_KEY, print any failure and return null. The
 * two-argument methods print the failure and then throw a plain Exception with a fixed message, so
 * callers cannot tell the cause from the exception.
 */
package com.cynerex.jyrmtlibrary.http;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

/**
 * AES加密工具类
 */
public class AesUtil {

    private static final Charset CHARSET = Charset.forName("UTF-8");
    // 密码key 长度必须是16个字节
    public static String DEFAULT_KEY = "YOUR_AES_KEY_16B";

    public static String encrypt(String content) {
        try {
            return encrypt(content, DEFAULT_KEY);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * AES加密
     *
     * @param content 待加密的内容
     * @param key     加密密码
     * @return 加密后的Base64字符串
     * @throws Exception
     */
    public static String encrypt(String content, String key) throws Exception {
        try {
            // 获取加密对象
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // 初始化密码信息
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"));
            // 加密
            byte[] cipherBytes = cipher.doFinal(content.getBytes(CHARSET));
            // Base64 output is ASCII, so converting it with the default charset keeps the text
            // intact.
            return new String(Base64.encodeBase64(cipherBytes));
        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception("加密错误");
        }
    }

    public static String decrypt(String content) {
        try {
            return decrypt(content, DEFAULT_KEY);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * AES解密
     *
     * @param content 待解密内容
     * @param key     解密密钥
     * @return 解密后的String
     * @throws Exception
     */
    public static String decrypt(String content, String key) throws Exception {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");//"算法/模式/补码方式"
            // The key is turned into bytes with the platform default charset, while content uses
            // UTF-8. A key whose bytes are not a valid AES length makes init throw, which surfaces
            // as 解密错误.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"));
            byte[] encryptBytes = cipher.doFinal(
                    Base64.decodeBase64(content));
            // A wrong key or corrupted Base64 usually fails the padding check in doFinal and ends
            // up as the same 解密错误 exception.
            return new String(encryptBytes, CHARSET);
        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception("解密错误");
        }
    }

    public static void main(String[] args) throws Exception {
        String s = encrypt("加密内容", DEFAULT_KEY);
        System.out.println(s);
        s = decrypt(s, DEFAULT_KEY);
        System.out.println(s);
    }
}
