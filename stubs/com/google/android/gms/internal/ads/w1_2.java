/* Stand-in for a Mobile Ads SDK internal class; not the real SDK. */
package com.google.android.gms.internal.ads;

public class w1_2 {
    public Object o;
    public Object C;
    public Object D;
}
