/* Stand-in for the Google Mobile Ads SDK (tells a listener the status when start-up is unavailable); not the real SDK. */
package d3;

import com.google.android.gms.internal.ads.b0_2;

public class m2_2 implements Runnable {
    public final b0_2 manager;
    public final b0_2.Listener listener;

    public m2_2(b0_2 manager, b0_2.Listener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(manager.g);
    }
}
