/*
 * Stand-in for the Airpush ad client, which can't be had here: it takes what the app hands it
 * and shows no ads.
 */
package com.airpush.android;

import android.content.Context;

public class Airpush {
	public Airpush(Context context, String appId, String apiKey, boolean test, boolean enableSdk, boolean enableIcon) {
	}
}
