package d.e.b.a.a;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the ad SDK's request, which cannot be had here. Its builder a_2 collects the test
 * devices in a.d; a() builds the request, whose a is what an interstitial's load takes.
 */
public class d_2 {
    public final Data a;

    private d_2(Data a) {
        this.a = a;
    }

    public static class Data {
        public final Set<String> d = new HashSet<>();

        public void a(String testDevice) {
            d.add(testDevice);
        }
    }

    public static class a_2 {
        public final Data a = new Data();

        public d_2 a() {
            return new d_2(a);
        }
    }
}
