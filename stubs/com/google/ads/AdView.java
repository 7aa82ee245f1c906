/*
 * Stand-in for the ad SDK's AdView (the ad service is not rebuilt here). A plain view that a
 * layout can declare; loadAd shows the placeholder word "Ad" and fetches nothing.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        setText("Ad");
    }

    /**
     * Clears only the text; the SDK releases the ad.
     */
    public void destroy() {
        setText("");
    }
}
