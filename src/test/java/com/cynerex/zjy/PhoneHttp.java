package com.cynerex.zjy;

import java.io.IOException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;

/**
 * The host's part of HTTP: a phone's HTTP client percent-encodes the characters a URL may not carry (Chinese
 * search words, quotes, spaces) before sending, while the JVM's client sends them as they are and a server then
 * refuses the request. Installed once per JVM, it encodes them as the phone does and hands on to the JVM's client.
 */
final class PhoneHttp {
    private static boolean installed;

    private PhoneHttp() {
    }

    static synchronized void install() {
        if (installed) return;
        installed = true;
        try {
            URL jvm = new URL("http://jvm.invalid/"); // keeps the JVM's own http handler
            URL.setURLStreamHandlerFactory(protocol -> !"http".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL u) throws IOException {
                    return new URL(jvm, encode(u.toExternalForm())).openConnection();
                }

                @Override
                protected URLConnection openConnection(URL u, Proxy p) throws IOException {
                    return new URL(jvm, encode(u.toExternalForm())).openConnection(p);
                }
            });
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } catch (Error alreadyInstalled) {
            // another Robolectric sandbox of this JVM installed it already; that one keeps working
        }
    }

    static String encode(String url) {
        StringBuilder out = new StringBuilder();
        for (byte b : url.getBytes(StandardCharsets.UTF_8)) {
            int c = b & 0xff;
            if (c <= 0x20 || c >= 0x7f || "\"<>\\^`{|}".indexOf(c) >= 0) out.append(String.format("%%%02X", c));
            else out.append((char) c);
        }
        return out.toString();
    }
}
