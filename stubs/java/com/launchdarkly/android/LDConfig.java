// Stand-in for LaunchDarkly's Android client SDK 2.x (com.launchdarkly.android.LDConfig), which no Maven repository here serves.
package com.launchdarkly.android;

/** The client's settings; only the mobile key is set by the app. */
public class LDConfig {
    private final String mobileKey;

    private LDConfig(String mobileKey) {
        this.mobileKey = mobileKey;
    }

    public String getMobileKey() {
        return mobileKey;
    }

    public static class Builder {
        private String mobileKey;

        public Builder setMobileKey(String mobileKey) {
            this.mobileKey = mobileKey;
            return this;
        }

        public LDConfig build() {
            return new LDConfig(mobileKey);
        }
    }
}
