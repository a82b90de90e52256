/*
 * Plays a raw sound resource on an endless loop while the service is started. onStart releases any
 * previous player, creates a new one, and posts BackgroundKiller to start looping after 1.5 s.
 * onDestroy cancels that pending start, then stops and releases the player.
 */
package com.Belbenor.Killer;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.widget.VideoView;

public class MosquitoKillerService extends Service{
	MediaPlayer mp;
	VideoView vv;

	private Handler handler = new Handler();

	private Runnable BackgroundKiller = new Runnable(){
		public void run(){
			mp.start();
			AudioManager am = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
			mp.setLooping(true);
		}
	}; 
	public IBinder onBind(Intent intent) {
		
		return null;
	}
	public void onStart(Intent intent,int startId){
		if(mp != null) mp.release();
		mp = MediaPlayer.create(this, R.raw.killmosall15);
		handler.postDelayed(BackgroundKiller,1500);			
		super.onStart(intent, startId);		
	}
	public void onDestroy(){	
		// The callback is removed first, so a stop within 1.5 s never begins playback.
		handler.removeCallbacks(BackgroundKiller);
		super.onDestroy();
		mp.stop();
		mp.release();
	}

}
