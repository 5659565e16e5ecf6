package mobi.alriro.lib.activity;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the app's screens.
 */
public class FragmentActivityTemplate extends FragmentActivity {
}
