/* Stand-in for the Google Mobile Ads SDK (an AdView's manager); not the real SDK. */
package com.google.android.gms.internal.ads;

import d3.kl;

public class a0_2 {
    /** The loaded banner, null before a load. */
    public kl i;
}
