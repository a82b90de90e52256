/*
 * Pins how MyFunctions.SetTextSize picks a text size from the screen width, with base 30 and step
 * 2.
 */
package com.Belbenor.Killer;

import static org.junit.Assert.assertEquals;

import android.util.DisplayMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFunctionsTest {

	@Test
	public void textSizeFollowsTheScreenWidth() {
		// 320 pixels keeps 30; one pixel more adds 2, and 240 takes 2 off.
		assertEquals(28, MyFunctions.SetTextSize(width(240), 30, 2));
		assertEquals(30, MyFunctions.SetTextSize(width(320), 30, 2));
		assertEquals(32, MyFunctions.SetTextSize(width(321), 30, 2));
	}

	private static DisplayMetrics width(int pixels) {
		DisplayMetrics dm = new DisplayMetrics();
		dm.widthPixels = pixels;
		return dm;
	}
}
