/*
 * Plain stand-in for the click callback of a custom view on the one-tap login page.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
