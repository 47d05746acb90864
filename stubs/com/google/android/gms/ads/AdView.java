/* Stand-in for the Google Mobile Ads SDK: a banner view; a load shows a plain placeholder, no network and no real ads. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import a2.d_2;

import com.google.android.gms.internal.ads.a0_2;

import d3.kl;

public class AdView extends FrameLayout {
    public final a0_2 m = new a0_2();

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner for the request: a placeholder box that shows the word "Ad". */
    public void a(d_2 request) {
        if (m.i == null) {
            m.i = new kl(getContext());
            addView(m.i, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
}
