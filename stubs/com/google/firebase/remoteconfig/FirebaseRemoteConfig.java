package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config: a config service with no server values. It keeps the
 * defaults read from the app's XML resource; fetch and activate succeed with nothing newer, so
 * every value is served from those defaults.
 */
public final class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private final Context context;
    private final Map<String, String> defaults = new HashMap<>();
    private FirebaseRemoteConfigSettings settings;

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    /**
     * The real library finds the application itself; so does this one, through ActivityThread.
     * One instance per application (a new application starts with no defaults).
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        Context app;
        try {
            app = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application to read defaults from", e);
        }
        if (instance == null || instance.context != app) {
            instance = new FirebaseRemoteConfig(app);
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // Only stored; the fetch here ignores any interval, which the real service enforces.
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Reads the &lt;defaultsMap&gt;&lt;entry&gt;&lt;key/&gt;&lt;value/&gt; entries of an XML resource. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> read = new HashMap<>();
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "key".equals(parser.getName())) {
                    key = parser.nextText();
                } else if (event == XmlPullParser.START_TAG && "value".equals(parser.getName())) {
                    value = parser.nextText();
                } else if (event == XmlPullParser.END_TAG && "entry".equals(parser.getName())) {
                    if (key != null && value != null) {
                        read.put(key, value);
                    }
                    key = null;
                    value = null;
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        defaults.clear();
        defaults.putAll(read);
        return Tasks.forResult(null);
    }

    /** The stand-in has no server, so a fetch succeeds with no new values. */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.forResult(null);
    }

    /** Nothing newer was fetched, so nothing is activated (false, as the real one answers). */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    /** The value of a key, or "" when there is none. */
    public String getString(String key) {
        String value = defaults.get(key);
        return value == null ? "" : value;
    }

    /** True for "1", "true", "t", "yes", "y" and "on" (any case); false otherwise or when missing. */
    public boolean getBoolean(String key) {
        switch (getString(key).toLowerCase(Locale.ROOT)) {
            case "1": case "true": case "t": case "yes": case "y": case "on":
                return true;
            default:
                return false;
        }
    }
}
