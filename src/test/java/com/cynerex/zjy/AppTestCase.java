package com.cynerex.zjy;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** Base of the app's tests: Robolectric, with the backend stand-in holding only the test's own data. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static Backend backend;

    @Before
    public void resetBackend() {
        if (backend == null) backend = new Backend().start();
        backend.reset();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.port()));
    }
}
