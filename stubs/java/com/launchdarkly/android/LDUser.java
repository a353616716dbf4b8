// Stand-in for LaunchDarkly's Android client SDK 2.x (com.launchdarkly.android.LDUser), which no Maven repository here serves.
package com.launchdarkly.android;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The user flags are evaluated for: a key plus custom attributes. */
public class LDUser {
    private final String key;
    private final Map<String, String> custom;

    private LDUser(String key, Map<String, String> custom) {
        this.key = key;
        this.custom = Collections.unmodifiableMap(custom);
    }

    public String getKey() {
        return key;
    }

    public Map<String, String> getCustom() {
        return custom;
    }

    public static class Builder {
        private final String key;
        private final Map<String, String> custom = new HashMap<>();

        public Builder(String key) {
            this.key = key;
        }

        public Builder custom(String name, String value) {
            custom.put(name, value);
            return this;
        }

        public LDUser build() {
            return new LDUser(key, new HashMap<>(custom));
        }
    }
}
