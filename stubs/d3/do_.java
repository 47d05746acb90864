/* Stand-in for the Google Mobile Ads SDK (its flags); not the real SDK. */
package d3;

import android.content.Context;

public class do_ {
    /** Whether start-up runs; on here. */
    public static final yn<Boolean> i3 = new yn<>(true);

    public static void a(Context context) {
    }
}
