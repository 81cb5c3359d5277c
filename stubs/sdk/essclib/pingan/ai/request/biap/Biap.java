/*
 * Plain stand-in for the ESSC request client. It keeps the host set with setConfig and gives it
 * back as the main page and pay desk address; its own service (public key, photo check) cannot
 * be reached from here, so postPublicKey does nothing and checkPhoto answers with no reply ("").
 */
package essclib.pingan.ai.request.biap;

import java.util.Map;

public class Biap {
    private static final Biap INSTANCE = new Biap();
    private String url = "";

    public static Biap getInstance() {
        return INSTANCE;
    }

    public void setConfig(String url) {
        this.url = url == null ? "" : url;
    }

    public String getMainUrl() {
        return url;
    }

    public String getPayDesk() {
        return url;
    }

    public void postPublicKey() {
    }

    public String checkPhoto(Map<String, String> faceRequest, String imageBase64, String imageDigest) {
        return "";
    }
}
