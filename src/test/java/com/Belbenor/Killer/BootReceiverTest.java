/*
 * Checks that exactly one manifest receiver answers the boot-completed broadcast, that it is
 * BootReceiver, and that an instance made by reflection from the resolved name handles that
 * broadcast without throwing.
 */
package com.Belbenor.Killer;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {

	@Test
	public void bootCompletedReachesTheReceiver() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
		// Resolved from the app's manifest, so adding a second boot receiver breaks this count.
		List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(boot, 0);
		assertEquals(1, receivers.size());
		String name = receivers.get(0).activityInfo.name;
		assertEquals(BootReceiver.class.getName(), name);
		((BootReceiver) Class.forName(name).getDeclaredConstructor().newInstance()).onReceive(context, boot);
	}
}
