/* Stand-in for a Mobile Ads SDK internal interface; not the real SDK. */
package com.google.android.gms.internal.ads;

import java.util.Map;

public interface z1_2 {
    void c(String name, Map<String, Object> params);
}
