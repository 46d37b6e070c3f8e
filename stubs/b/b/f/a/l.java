package b.b.f.a;

import android.app.Activity;

/**
 * Stand-in for the support library's base activity, which cannot be had here. j() gives the
 * action bar, whose d() hides the activity's own action bar.
 */
public class l extends Activity {

    public SupportActionBar j() {
        return new SupportActionBar();
    }

    public class SupportActionBar {
        public void d() {
            getActionBar().hide();
        }
    }
}
