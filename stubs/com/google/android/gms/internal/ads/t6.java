/* Stand-in for a Mobile Ads SDK internal class; not the real SDK. */
package com.google.android.gms.internal.ads;

public class t6 {
    public static final t6 q = new t6();
}
