/*
 * Stand-in for the AdMob banner, which can't be had here: once loadAd is called it shows a plain
 * grey "Ad" strip of the banner's size.
 */
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
	private final AdSize size;

	public AdView(Activity activity, AdSize size, String publisherId) {
		super(activity);
		this.size = size;
	}

	/**
	 * Ignores the request; AdMob's loadAd fetches an ad over the network.
	 */
	public void loadAd(AdRequest request) {
		float density = getResources().getDisplayMetrics().density;
		setWidth((int) (size.width * density));
		setHeight((int) (size.height * density));
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.GRAY);
		setTextColor(Color.WHITE);
		setText("Ad");
	}
}
