// Stand-in for the ad network SDK's banner AdView: shows a plain "Ad" banner while online.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Fills the view at once on this thread, while the ad SDK's AdView loads asynchronously.
     */
    public void loadAd(AdRequest request) {
        removeAllViews();
        if (AdRequest.online(getContext())) {
            TextView banner = new TextView(getContext());
            banner.setText("Ad");
            banner.setGravity(Gravity.CENTER);
            banner.setTextColor(Color.BLACK);
            banner.setBackgroundColor(Color.LTGRAY);
            banner.setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
            addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
