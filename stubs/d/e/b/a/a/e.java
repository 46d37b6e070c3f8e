package d.e.b.a.a;

/**
 * Stand-in for the ad SDK's banner sizes, which cannot be had here.
 */
public class e {
    public static final e j = new e();
    public static final e h = new e();
    public static final e d_3 = new e();
}
