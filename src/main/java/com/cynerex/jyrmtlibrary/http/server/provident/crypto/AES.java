/*
 * Round-trips text: encrypt returns the Base64 of the AES output for the UTF-8 bytes, and decrypt
 * reverses each step. Both return null after any failure and print the stack trace; this includes
 * null input, bad Base64 and wrong padding.
 */
package com.cynerex.jyrmtlibrary.http.server.provident.crypto;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

/**
 * 公积金接口报文加解密 (AES/ECB/PKCS5Padding, Base64)
 */
public class AES {

    private static final Charset CHARSET = Charset.forName("UTF-8");
    // 公积金接口约定的密钥, 长度必须是16个字节
    private static final String KEY = "YOUR_GJJ_KEY_16B";

    public static String encrypt(String content) {
        try {
            // A new Cipher for each call means concurrent callers share no cipher state.
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(CHARSET), "AES"));
            return new String(Base64.encodeBase64(cipher.doFinal(content.getBytes(CHARSET))), CHARSET);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String decrypt(String content) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(CHARSET), "AES"));
            // The Base64 text is decoded before the cipher runs, because the cipher needs whole
            // 16-byte blocks.
            return new String(cipher.doFinal(Base64.decodeBase64(content)), CHARSET);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
