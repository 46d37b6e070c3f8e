package d.e.b.a.a;

/**
 * Stand-in for the ad SDK's listener, which cannot be had here: a() is called when a shown ad is
 * closed, a(errorCode) when a load has failed, d() when an ad has finished loading.
 */
public class b_2 {

    public void a() {
    }

    public void a(int errorCode) {
    }

    public void d() {
    }
}
