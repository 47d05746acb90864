package app.helper;

import com.google.android.gms.internal.ads.b0_2;

import d3.ub0;

import in.jalvenor.mathsworksheetfree.MainActivity;

/**
 * Loads the activity's banner once the Mobile Ads SDK reports that its start-up is complete.
 */
public class AdsInitListener implements b0_2.Listener {
    public final MainActivity activity;

    public AdsInitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ub0 status) {
        activity.showBannerAd(activity.adRequest, activity.adView);
    }
}
