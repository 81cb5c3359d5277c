/*
 * Plain stand-in for the one-tap login page's look (chained builder). The page never opens here,
 * so the settings are accepted and not used.
 */
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;

/**
 * Each setter returns the same builder and keeps nothing, and create gives a fresh, empty
 * AuthUIConfig, so calls can be chained, repeated or left out with no effect.
 */
public class AuthUIConfig {

    public static class Builder {
        public Builder setAppPrivacyOne(String name, String url) { return this; }

        public Builder setAppPrivacyTwo(String name, String url) { return this; }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) { return this; }

        public Builder setSwitchAccHidden(boolean hidden) { return this; }

        public Builder setLogBtnToastHidden(boolean hidden) { return this; }

        public Builder setLogBtnBackgroundDrawable(Drawable drawable) { return this; }

        public Builder setStatusBarColor(int color) { return this; }

        public Builder setStatusBarUIFlag(int flags) { return this; }

        public Builder setNavColor(int color) { return this; }

        public Builder setLightColor(boolean light) { return this; }

        public Builder setWebNavTextSizeDp(int sizeDp) { return this; }

        public Builder setAuthPageActIn(String enterAnim, String exitAnim) { return this; }

        public Builder setAuthPageActOut(String enterAnim, String exitAnim) { return this; }

        public Builder setVendorPrivacyPrefix(String prefix) { return this; }

        public Builder setVendorPrivacySuffix(String suffix) { return this; }

        public Builder setPageBackgroundPath(String name) { return this; }

        public Builder setLogoImgPath(String name) { return this; }

        public Builder setLogBtnBackgroundPath(String name) { return this; }

        public Builder setScreenOrientation(int orientation) { return this; }

        public AuthUIConfig create() {
            return new AuthUIConfig();
        }
    }
}
