/* Stand-in for a Mobile Ads SDK internal class; not the real SDK. */
package com.google.android.gms.internal.ads;

import common.TypedKey;

public class j6 {
    public static final TypedKey<Object> n = new TypedKey<>();
}
