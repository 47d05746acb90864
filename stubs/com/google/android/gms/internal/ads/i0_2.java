/* Stand-in for a Mobile Ads SDK internal class; not the real SDK. */
package com.google.android.gms.internal.ads;

public class i0_2 {
}
