// Stand-in for LaunchDarkly's Android client SDK 2.x (com.launchdarkly.android.LDClient), which no Maven repository here serves.
package com.launchdarkly.android;

import android.app.Application;

import com.google.gson.JsonElement;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * A feature-flag client with no flag service behind it: a flag answers with the value held for its
 * key in FLAGS (what the flag service would have served), else with the fallback the caller passes.
 */
public class LDClient {
    /** Flag values by key, as the flag service would serve them; empty means every caller's fallback. */
    public static final Map<String, JsonElement> FLAGS = new ConcurrentHashMap<>();

    private final Application application;
    private final LDConfig config;
    private volatile LDUser user;

    private LDClient(Application application, LDConfig config, LDUser user) {
        this.application = application;
        this.config = config;
        this.user = user;
    }

    public static Future<LDClient> init(Application application, LDConfig config, LDUser user) {
        return done(new LDClient(application, config, user));
    }

    public Future<Void> identify(LDUser user) {
        this.user = user;
        return done(null);
    }

    private static <T> Future<T> done(T value) {
        FutureTask<T> task = new FutureTask<>(() -> value);
        task.run();
        return task;
    }

    public boolean boolVariation(String flagKey, boolean fallback) {
        JsonElement value = FLAGS.get(flagKey);
        return value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isBoolean() ? value.getAsBoolean() : fallback;
    }

    public JsonElement jsonVariation(String flagKey, JsonElement fallback) {
        JsonElement value = FLAGS.get(flagKey);
        return value != null ? value : fallback;
    }
}
