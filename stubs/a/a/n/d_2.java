package a.a.n;

import android.content.Context;

/**
 * Stand-in for the ad SDK's initialiser, which cannot be had here: b(context, appId) does nothing.
 */
public class d_2 {

    public static void b(Context context, String appId) {
    }
}
