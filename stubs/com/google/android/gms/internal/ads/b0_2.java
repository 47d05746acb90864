/* Stand-in for the Google Mobile Ads SDK (its start-up manager): start-up completes at once; not the real SDK. */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;

import b3.b_2;

import d3.i20;
import d3.ub0;
import d3.uv;
import d3.zm;

public class b0_2 {
    private static final b0_2 instance = new b0_2();

    /** Listeners waiting for the end of start-up. */
    public final ArrayList<Listener> a = new ArrayList<>();
    public final Object b = new Object();
    public SettingsManager c;
    public boolean d;
    public boolean e;
    public final Object f = new Object();
    public ub0 g;

    public static b0_2 a() {
        return instance;
    }

    public String b() {
        return "20.0.0";
    }

    /** The start-up status. */
    public ub0 c() {
        return new ub0(this);
    }

    public void d(Context context) {
        if (c == null) {
            c = new SettingsManager();
        }
    }

    /** Told once with the status when start-up ends. */
    public interface Listener {
        void a(ub0 status);
    }

    /** Starts the SDK and tells its callback when that is done; its calls are remote ones. */
    public static class SettingsManager {
        public zm callback;

        public void P0(zm callback) throws RemoteException {
            this.callback = callback;
        }

        public void g1(uv adapterCreator) throws RemoteException {
        }

        public void b() throws RemoteException {
            i20.b.post(callback);
        }

        public void F1(String adUnitId, b_2<Object> wrapper) throws RemoteException {
        }
    }
}
