/*
 * Plain holder with no logic; all three values are strings, so success is a string comparison with
 * "1", and an unset field reads as null.
 */
package com.cynerex.jyrmtlibrary.nfc.bean;

/**
 * 市民卡 NFC 读写结果: code "1" 为成功, message 为提示, nfcCardInfoItem 为卡信息
 */
public class NFCReadBean {
    private String code;
    private String message;
    private String nfcCardInfoItem;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getNfcCardInfoItem() {
        return nfcCardInfoItem;
    }

    public void setNfcCardInfoItem(String nfcCardInfoItem) {
        this.nfcCardInfoItem = nfcCardInfoItem;
    }
}
