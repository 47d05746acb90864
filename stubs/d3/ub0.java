/* Stand-in for the Google Mobile Ads SDK (its start-up status, and its SDK-wide settings object o); not the real SDK. */
package d3;

import android.content.Context;

import com.google.android.gms.internal.ads.b0_2;

public class ub0 {
    public static ub0 o;

    /** Whether start-up had ended when this status was taken. */
    public boolean ready;

    public ub0(int size) {
    }

    public ub0(b0_2 manager) {
        this.ready = manager.e;
    }

    public void s(Context context, String appId) {
    }
}
