/* Stand-in for the Google Mobile Ads SDK (the start-up callback); not the real SDK. */
package d3;

import com.google.android.gms.internal.ads.b0_2;

import java.util.ArrayList;

public class zm implements Runnable {
    public final b0_2 manager;

    public zm(b0_2 manager) {
        this.manager = manager;
    }

    /** Ends start-up and tells each queued listener once. */
    @Override
    public void run() {
        ArrayList<b0_2.Listener> listeners;
        synchronized (manager.b) {
            manager.d = false;
            manager.e = true;
            listeners = new ArrayList<>(manager.a);
            manager.a.clear();
        }
        for (b0_2.Listener listener : listeners) {
            listener.a(manager.c());
        }
    }
}
