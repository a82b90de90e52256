/*
 * Builds the MosquitoKiller activity under Robolectric and checks four things: its layout, its
 * on/off toggle, its resync on resume and its menu. assertKillerOn is the one shared check of
 * status text, status colour, background and button image. Started and stopped services and posted
 * notifications are read from the shadows of the activity and the NotificationManager.
 */
package com.Belbenor.Killer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Collections;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MosquitoKillerTest {

	@Test
	public void opensTheScreen() {
		MosquitoKiller activity = Robolectric.setupActivity(MosquitoKiller.class);
		assertKillerOn(activity, false);
		LinearLayout ads = activity.findViewById(R.id.Mosquitokiller_AdMob);
		// The first child is the AdView from the ads stub, whose text is Ad only after loadAd, so
		// this shows the banner was loaded.
		assertEquals("Ad", ((AdView) ads.getChildAt(0)).getText().toString());
		ImageButton button = activity.findViewById(R.id.Mosquitokiller_Service);
		// Max width is the screen width divided by 1.3, truncated to int: 480 pixels gives 369.
		assertEquals((int) (activity.dm.widthPixels / 1.3), button.getMaxWidth());
		TextView status = activity.findViewById(R.id.Mosquitokiller_Status);
		// getTextSize is in pixels, so the size from SetTextSize is scaled by scaledDensity, with
		// 0.01 allowed for float rounding.
		assertEquals(MyFunctions.SetTextSize(activity.dm, 30, 2) * activity.dm.scaledDensity, status.getTextSize(), 0.01);
	}

	@Test
	public void togglesTheKillerOnAndOff() {
		MosquitoKiller activity = Robolectric.setupActivity(MosquitoKiller.class);
		ImageButton button = activity.findViewById(R.id.Mosquitokiller_Service);
		NotificationManager nm = activity.getSystemService(NotificationManager.class);

		button.performClick();
		assertEquals(MosquitoKillerService.class.getName(),
				shadowOf(activity).getNextStartedService().getComponent().getClassName());
		Notification on = shadowOf(nm).getNotification(0);
		assertEquals("Start Service", on.tickerText);
		assertEquals(R.drawable.mosquito, on.icon);
		assertEquals("Mosquito Killer", shadowOf(on).getContentTitle());
		assertEquals("Service is running", shadowOf(on).getContentText());
		// The notification's content intent must reopen this activity.
		assertEquals(MosquitoKiller.class.getName(),
				shadowOf(on.contentIntent).getSavedIntent().getComponent().getClassName());
		assertKillerOn(activity, true);

		button.performClick();
		assertEquals(MosquitoKillerService.class.getName(),
				shadowOf(activity).getNextStoppedService().getComponent().getClassName());
		// Still one notification: the stop notice is posted with the same id 0 and replaces the
		// start one.
		assertEquals(1, shadowOf(nm).size());
		Notification off = shadowOf(nm).getNotification(0);
		assertEquals("Service Stop", shadowOf(off).getContentText());
		assertEquals(R.drawable.mosquito, off.icon);
		assertKillerOn(activity, false);
	}

	@Test
	public void resyncsWithTheRunningServicesOnResume() {
		// Keeping the controller lets the test pause and resume the same activity instance.
		ActivityController<MosquitoKiller> controller = Robolectric.buildActivity(MosquitoKiller.class).setup();
		MosquitoKiller activity = controller.get();
		runningService(activity, activity.getPackageName());
		controller.pause().resume();
		assertKillerOn(activity, true);
		// A service from another package does not count, so the next resume shows the killer off.
		runningService(activity, "com.example.other");
		controller.pause().resume();
		assertKillerOn(activity, false);
	}

	@Test
	public void moreAppsOpensTheUrl() {
		MosquitoKiller activity = Robolectric.setupActivity(MosquitoKiller.class);
		// Menu item id 0 must be More Apps and must open the apps page through ACTION_VIEW.
		assertEquals("More Apps", shadowOf(activity).getOptionsMenu().findItem(0).getTitle().toString());
		shadowOf(activity).clickMenuItem(0);
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://apps.example/search/label/My%20Android%20Apps", view.getDataString());
	}

	/**
	 * Makes the ActivityManager shadow report a single running service, pkg.SomeService in package
	 * pkg.
	 */
	private static void runningService(MosquitoKiller activity, String pkg) {
		ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
		info.service = new ComponentName(pkg, pkg + ".SomeService");
		shadowOf(activity.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(info));
	}

	private static void assertKillerOn(MosquitoKiller activity, boolean on) {
		TextView status = activity.findViewById(R.id.Mosquitokiller_Status);
		assertEquals(on ? "Status: On" : "Status: Off", status.getText().toString());
		// On means opaque red text 0xFFE10000 on a white layout; off means white text on black.
		assertEquals(on ? 0xFFE10000 : Color.WHITE, status.getCurrentTextColor());
		LinearLayout layout = activity.findViewById(R.id.Mosquitokiller_Layout);
		assertEquals(on ? Color.WHITE : Color.BLACK, ((ColorDrawable) layout.getBackground()).getColor());
		ImageButton button = activity.findViewById(R.id.Mosquitokiller_Service);
		// getCreatedFromResId gives the resource the button's drawable was loaded from.
		assertEquals(on ? R.drawable.mosquito_killing : R.drawable.mosquito,
				shadowOf(button.getDrawable()).getCreatedFromResId());
	}
}
