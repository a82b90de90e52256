/*
 * On every broadcast it receives, this constructs an Airpush client with the app ID and key, and
 * keeps no reference to it.
 */
package com.Belbenor.Killer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.airpush.android.Airpush;

public class BootReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		new Airpush(context,"YOUR_AIRPUSH_APP_ID","YOUR_AIRPUSH_API_KEY",false,true,true);
		
	}

}
