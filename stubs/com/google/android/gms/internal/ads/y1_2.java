/* Stand-in for a Mobile Ads SDK internal class; not the real SDK. */
package com.google.android.gms.internal.ads;

public class y1_2 {
    public Object o;
    public Object B;
    public Object C;
}
