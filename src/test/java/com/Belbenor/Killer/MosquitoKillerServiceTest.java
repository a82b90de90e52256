/*
 * Runs MosquitoKillerService under Robolectric and follows its MediaPlayer through the shadow's
 * state. The player must play killmosall15, looping, once 1500 ms of main-looper time have passed.
 * It must end up released when the service is destroyed or started again.
 */
package com.Belbenor.Killer;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class MosquitoKillerServiceTest {
	private ServiceController<MosquitoKillerService> controller;

	@Before
	public void startService() {
		// Every data source is reported as 250 ms long with a zero preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(250, 0));
		controller = Robolectric.buildService(MosquitoKillerService.class).create().startCommand(0, 1);
		// ASSERT turns any call made in a state where MediaPlayer forbids it into a test failure.
		shadowOf(controller.get().mp).setInvalidStateBehavior(InvalidStateBehavior.ASSERT);
	}

	@Test
	public void playsTheSoundLoopingFromOneAndAHalfSecondsUntilDestroyed() {
		MediaPlayer mp = controller.get().mp;
		assertEquals(R.raw.killmosall15, shadowOf(mp).getSourceResId());
		// Idling 1499 ms and then 1 ms pins the start to exactly 1500 ms after the service
		// started.
		ShadowLooper.idleMainLooper(1499, MILLISECONDS);
		assertEquals(State.PREPARED, shadowOf(mp).getState());
		ShadowLooper.idleMainLooper(1, MILLISECONDS);
		assertEquals(State.STARTED, shadowOf(mp).getState());
		assertTrue(mp.isLooping());
		controller.destroy();
		assertEquals(State.END, shadowOf(mp).getState());
	}

	@Test
	public void destroyedBeforeTheDelayItNeverPlays() {
		MediaPlayer mp = controller.get().mp;
		controller.destroy();
		ShadowLooper.idleMainLooper(2, SECONDS);
		assertEquals(State.END, shadowOf(mp).getState());
	}

	@Test
	public void aSecondStartReleasesTheEarlierPlayer() {
		MediaPlayer first = controller.get().mp;
		ShadowLooper.idleMainLooper(2, SECONDS);
		// A second start with id 2 must release the first player at once, and a new player must be
		// playing two seconds later.
		controller.startCommand(0, 2);
		assertEquals(State.END, shadowOf(first).getState());
		ShadowLooper.idleMainLooper(2, SECONDS);
		assertEquals(State.STARTED, shadowOf(controller.get().mp).getState());
	}
}
