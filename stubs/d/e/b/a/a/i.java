package d.e.b.a.a;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK's interstitial, which cannot be had here. a.a(request) ends its load
 * later on the main thread, where the listener set by then hears d(), or a(2), a network error,
 * when the device is offline. a.c() tells whether an ad is loaded. a.b() shows a loaded ad, which
 * is closed at once (the listener hears a()) and needs a new load before it shows again; a show
 * without a loaded ad does nothing.
 */
public class i {
    public final Loader a = new Loader();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private b_2 listener = new b_2();
    private final Context context;
    private boolean loaded;

    public i(Context context) {
        this.context = context;
    }

    public void a(String adUnitId) {
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public class Loader {
        public void a(d_2.Data request) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                    if (network == null || !network.isConnected()) {
                        listener.a(2);
                        return;
                    }
                    loaded = true;
                    listener.d();
                }
            });
        }

        public boolean c() {
            return loaded;
        }

        public void b() {
            if (loaded) {
                loaded = false;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.a();
                    }
                });
            }
        }
    }
}
