/*
 * Initialises JYSMKReader for the application, passing one of two fixed identifier strings chosen
 * by Constants.Host.isDubg.
 */
package com.cynerex.jyrmtlibrary.nfc;

import android.app.Application;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.nfc.jysmk.reader.nfcread.JYSMKReader;

/**
 * 使用jysmk类库
 */
public class NFCUtils {
    /**
     * nfc初始化
     */
    public static void init(Application application) {
        JYSMKReader.nfcInit(Constants.Host.isDubg ? "100101100001010" : "100101100001410", application);
    }
}
