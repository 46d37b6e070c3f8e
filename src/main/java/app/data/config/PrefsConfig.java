/*
 * Ships the app's settings as static Bundles, each holding its value under the key "set". String
 * settings are built through setting(), so callers read them with getString("set"); the one
 * boolean setting is read with getBoolean("set").
 */
package app.data.config;

import android.os.Bundle;

/**
 * The settings that the app ships. Each member is one setting, read under the key "set".
 */
public class PrefsConfig {
    public static final Bundle adMode = setting("OFF");
    public static final Bundle appId = setting("ca-app-pub-3940256099942544~3347511713");
    public static final Bundle bannerAdUnitId = setting("ca-app-pub-3940256099942544/6300978111");
    public static final Bundle interstitialAdUnitId = setting("ca-app-pub-3940256099942544/1033173712");
    public static final Bundle aboutText = setting("<h3>About</h3><p>Short articles and tips, readable offline.</p>");
    /**
     * Created empty and filled in the static block below, because setting() can only store
     * strings.
     */
    public static final Bundle usePictureList = new Bundle();

    static {
        usePictureList.putBoolean("set", true);
    }

    private static Bundle setting(String value) {
        Bundle bundle = new Bundle();
        bundle.putString("set", value);
        return bundle;
    }
}
