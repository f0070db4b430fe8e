/*
 * Stand-in for the ad SDK's banner view: the ad service is not rebuilt here. Layouts inflate it,
 * and loadAd shows a plain placeholder strip with the word "Ad" instead of fetching an ad; it uses
 * no network.
 */
package com.google.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Shows the placeholder banner. */
	public void loadAd(AdRequest request) {
		setBackgroundColor(Color.rgb(255, 204, 0));
		setTextColor(Color.BLACK);
		setGravity(Gravity.CENTER);
		setText("Ad");
	}
}
