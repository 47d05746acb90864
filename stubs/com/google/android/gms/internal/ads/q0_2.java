/* Stand-in for a Mobile Ads SDK internal class; not the real SDK. */
package com.google.android.gms.internal.ads;

public class q0_2 {
    public final Object a = new Object();
    public int g;
}
