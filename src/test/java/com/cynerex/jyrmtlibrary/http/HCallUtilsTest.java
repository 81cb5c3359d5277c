/*
 * Drives the splash-ad request from HttpUtils with replies scripted on the inherited backend, and
 * checks which listener callback fires and with what. querySplashAd collects each callback into ok
 * or failed and waits for one, so every test reads its result straight after the call. The cases
 * cover typed success data, the request signature, error codes, codes that post AgainLoginEvent,
 * empty and unreachable replies, and a download through HDownloadFileCallUtils.
 */
package com.cynerex.jyrmtlibrary.http;

import com.cynerex.bean.AdInfoBean;
import com.cynerex.event.AgainLoginEvent;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.Wait;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The request layer: HttpUtils → server builders → HCallUtils → HCallFormattingResult, against the stand-in. */
public class HCallUtilsTest extends AppTestCase {
    /**
     * Read from Constants when the class loads, so it holds whatever host ROOT_URL has at that
     * moment; backend.last lookups below use only the path.
     */
    private static final String AD_LIST = Constants.Host.ROOT_URL + "gdmm/list";

    private final List<HttpBean<List<AdInfoBean>>> ok = new ArrayList<>();
    private final List<HttpBean<List<AdInfoBean>>> failed = new ArrayList<>();

    private void querySplashAd() {
        HttpUtils.getInstance().getSiteappApiServer().querySplashAd().http(new OnHttpListener<List<AdInfoBean>>() {
            @Override
            public void onSuccess(HttpBean<List<AdInfoBean>> httpBean) {
                ok.add(httpBean);
            }

            @Override
            public void onFailure(HttpBean<List<AdInfoBean>> httpBean) {
                failed.add(httpBean);
            }
        });
        // The result of the wait is ignored: if no callback arrives in time, the size or get(0)
        // assertions that follow fail instead.
        Wait.until(() -> ok.size() + failed.size() > 0);
    }

    @Test
    public void replyWithError200ReachesOnSuccessAsTypedData() {
        backend.ok(AD_LIST, "[{\"pageUrl\":\"http://main.example/a.html\"}]");
        querySplashAd();
        assertEquals(1, ok.size());
        assertEquals("http://main.example/a.html", ok.get(0).getData().get(0).pageUrl);
        Backend.Request sent = backend.last("gdmm/list");
        assertEquals("gdmmAd", sent.form.get("service_name"));
        assertEquals("QIDONG", sent.form.get("module"));
    }

    @Test
    public void requestIsSignedOverItsSortedParameters() {
        backend.ok(AD_LIST, "[]");
        querySplashAd();
        // TreeMap orders the form keys alphabetically, so module comes before service_name, the
        // order the signature is expected to cover.
        Map<String, String> form = new TreeMap<>(backend.last("gdmm/list").form);
        String sign = form.remove("sign");
        StringBuilder plain = new StringBuilder();
        // Each pair is written key=value& with a trailing ampersand even after the last pair, and
        // the literal suffix is added before AES encryption; sign is removed first so it is not
        // part of its own input.
        for (Map.Entry<String, String> e : form.entrySet()) plain.append(e.getKey()).append('=').append(e.getValue()).append('&');
        assertEquals(AesUtil.encrypt(plain + "zjy"), sign);
    }

    @Test
    public void otherErrorCodeReachesOnFailureWithItsMessage() {
        backend.error(AD_LIST, 500, "busy");
        querySplashAd();
        assertEquals(0, ok.size());
        assertEquals(500, failed.get(0).getError());
        assertEquals("busy", failed.get(0).getMsg());
    }

    public static class LoginEvents {
        final List<AgainLoginEvent> seen = new ArrayList<>();

        @Subscribe
        public void on(AgainLoginEvent e) {
            seen.add(e);
        }
    }

    @Test
    public void sessionCodesPostTheReLoginEvent() {
        // A fresh subscriber per code, unregistered before asserting, shows each code alone posts
        // exactly one event; clearing failed makes get(0) read this iteration's reply.
        for (int code : new int[]{9001, 99001, 9101, 100404}) {
            LoginEvents events = new LoginEvents();
            EventBus.getDefault().register(events);
            failed.clear();
            backend.error(AD_LIST, code, "login again");
            querySplashAd();
            EventBus.getDefault().unregister(events);
            assertEquals("code " + code, 1, events.seen.size());
            assertEquals(code, failed.get(0).getError());
        }
    }

    @Test
    public void emptyReplyReachesOnFailure() {
        backend.raw(AD_LIST, "");
        querySplashAd();
        assertEquals(0, ok.size());
        assertEquals(-3, failed.get(0).getError());
    }

    @Test
    public void networkFailureReachesOnFailure() {
        // Setting http.proxyPort to 1 is how this test makes the request fail at the network
        // level; it expects the same -3 error as the empty reply.
        System.setProperty("http.proxyPort", "1");
        querySplashAd();
        assertEquals(0, ok.size());
        assertEquals(-3, failed.get(0).getError());
    }

    @Test
    public void downloadsAFileToTheGivenPath() throws Exception {
        byte[] body = new byte[20000];
        // Byte i holds i cut to 8 bits, so the 20000 bytes cycle through 0..255 and any shifted or
        // truncated write fails the final comparison.
        for (int i = 0; i < body.length; i++) body[i] = (byte) i;
        backend.bytes("http://main.example/files/update.apk", body);
        File target = File.createTempFile("download", ".apk");
        // Only the path is kept; deleting the file makes the downloader create it.
        target.delete();
        List<HttpBean<String>> done = new ArrayList<>();
        new HDownloadFileCallUtils().setUrl("http://main.example/files/update.apk").setPathFileName(target.getPath())
                .setImp(new OnHttpListener<String>() {
                    @Override
                    public void onSuccess(HttpBean<String> httpBean) {
                        done.add(httpBean);
                    }

                    @Override
                    public void onFailure(HttpBean<String> httpBean) {
                        done.add(httpBean);
                    }
                }).httpFile();
        assertTrue(Wait.until(() -> !done.isEmpty()));
        // Both callbacks append to done, so the outcome is decided here: error must be 1 and msg
        // the target path.
        assertEquals(1, done.get(0).getError());
        assertEquals(target.getPath(), done.get(0).getMsg());
        assertTrue(java.util.Arrays.equals(body, Files.readAllBytes(target.toPath())));
    }
}
