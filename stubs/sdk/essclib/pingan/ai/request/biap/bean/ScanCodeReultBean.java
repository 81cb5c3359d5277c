/*
 * Plain stand-in for the ESSC scan result bean: a result code and the scanned text. It travels in
 * an Intent (Serializable) and is written to JSON for the page.
 */
package essclib.pingan.ai.request.biap.bean;

import java.io.Serializable;

public class ScanCodeReultBean implements Serializable {
    private String code;
    private String result;

    public ScanCodeReultBean(String code, String result) {
        this.code = code;
        this.result = result;
    }

    public String getCode() {
        return code;
    }

    public String getResult() {
        return result;
    }
}
