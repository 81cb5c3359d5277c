/*
 * Plain stand-in for a bank security add-on's installer. Nothing is installed; the call is
 * accepted.
 */
package com.secneo.ccbFl;

import android.app.Application;

public class Helper {
    public static void install(Application application) {
    }
}
