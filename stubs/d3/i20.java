/* Stand-in for the Google Mobile Ads SDK (its main-thread Handler); not the real SDK. */
package d3;

import android.os.Handler;
import android.os.Looper;

public class i20 {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
