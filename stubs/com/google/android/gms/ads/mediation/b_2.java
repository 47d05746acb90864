/* Stand-in for a Mobile Ads SDK mediation interface; not the real SDK. */
package com.google.android.gms.ads.mediation;

import adtypes.AdLoadError;

/** Told when a mediation ad fails to load. */
public interface b_2 {
    void g(AdLoadError error);
}
