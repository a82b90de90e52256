/*
 * Toggles a background sound-playing service from a single image button and shows its state in the
 * UI. onCreate builds the screen with scaled text, a banner ad and a width-limited button, and
 * gets the notification and activity managers. The click listener starts or stops
 * MosquitoKillerService, posts a status notification, and flips the image, colors and
 * isServiceStarted. onResume rebuilds isServiceStarted from the running-service list, so the
 * screen follows the real service state whenever the activity comes back. A single options menu
 * item opens a web page.
 */
package com.Belbenor.Killer;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airpush.android.Airpush;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.List;

public class MosquitoKiller extends Activity {
	ImageButton BService;
	TextView tv;
	DisplayMetrics dm;
	int TextSize;
	LinearLayout LL;
	private ActivityManager am;
    private NotificationManager nm;
	List<ActivityManager.RunningServiceInfo> ListServiceInfo ;
	/**
	 * The activity's copy of whether the service runs. The click listener toggles it, and each
	 * onResume resets and recomputes it.
	 */
	boolean isServiceStarted = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mosquito_killer);
        
        dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // This gives 30 at widths of 241–320px, 28 at 240px or less, and 32 above 320px.
        TextSize = MyFunctions.SetTextSize(dm, 30, 2);
        LL = (LinearLayout)findViewById(R.id.Mosquitokiller_Layout);
        LL.setBackgroundColor(Color.BLACK);
        AdView adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
        LinearLayout AdLayout = (LinearLayout) findViewById(R.id.Mosquitokiller_AdMob);
	    AdLayout.addView(adView);
	    adView.loadAd(new AdRequest());
        
	    // nm posts the status notifications, and am is queried in onResume. Both must be set here
	    // because onResume needs am.
	    nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
	    am = (ActivityManager)getSystemService(ACTIVITY_SERVICE);

        BService =(ImageButton) findViewById(R.id.Mosquitokiller_Service);
        BService.setBackgroundColor(Color.TRANSPARENT);
        BService.setAdjustViewBounds(true);
        // This caps the button at about 77% of the screen width. For example, 480px / 1.3 =
        // 369.23, which the int cast truncates to 369px.
        BService.setMaxWidth((int)(dm.widthPixels/1.3));
        BService.setOnClickListener(MyButtonListener);
        
        tv = (TextView) findViewById(R.id.Mosquitokiller_Status);
        tv.setTextColor(0xFFE10000);
        tv.setTextSize(TextSize);
        tv.setText("Status: Off");
        // Uses the application context, and the instance is not kept.
        new Airpush(getApplicationContext(),"YOUR_AIRPUSH_APP_ID","YOUR_AIRPUSH_API_KEY",false,true,true);
    }
    OnClickListener MyButtonListener = new OnClickListener(){
    	public void onClick(View v) {
			switch (v.getId()){
			case R.id.Mosquitokiller_Service:
				// The branch is chosen from the flag, not by asking the system, so it relies on
				// onResume having synced it.
				if((!isServiceStarted)){
					//Start Service
					Intent ServiceStartIntent = new Intent(MosquitoKiller.this,MosquitoKillerService.class);
					startService(ServiceStartIntent);
					//NotificationForredirect
					Intent notifyStartIntent = new Intent(MosquitoKiller.this, MosquitoKiller.class);
                	// With SINGLE_TOP, tapping the notification reuses this activity if it is
                	// already on top, instead of stacking a new copy.
                	notifyStartIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                	PendingIntent appStartIntent = PendingIntent.getActivity(MosquitoKiller.this, 0, notifyStartIntent, 0);
                    Notification StartNoti = new Notification();
                    StartNoti.icon = R.drawable.mosquito;
                    StartNoti.tickerText= "Start Service"; 
                    StartNoti.setLatestEventInfo(
                         MosquitoKiller.this, "Mosquito Killer",
                         "Service is running", appStartIntent);
                    // This uses ID 0, the same as the stop notification, so each post replaces the
                    // previous one and only one status notification is shown.
                    nm.notify(0,StartNoti );
					BService.setImageResource(R.drawable.mosquito_killing);
					tv.setText("Status: On");
					tv.setTextColor(0xFFE10000);
					LL.setBackgroundColor(Color.WHITE);
                    isServiceStarted = true;
				}else{
					//Stop Service
					Intent ServiceStopIntent = new Intent(MosquitoKiller.this,MosquitoKillerService.class);
					stopService(ServiceStopIntent);
					//notificationForStop
					Intent notifyStopIntent = new Intent(MosquitoKiller.this, MosquitoKiller.class);
					notifyStopIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                	PendingIntent appStopIntent = PendingIntent.getActivity(MosquitoKiller.this, 0, notifyStopIntent, 0);
                	Notification StopNoti = new Notification();
                	StopNoti.icon = R.drawable.mosquito;
                	StopNoti.tickerText= "Stop Service";
                	StopNoti.setLatestEventInfo(
                			MosquitoKiller.this, "Mosquito Killer",
                			"Service Stop", appStopIntent);
                	// This replaces the start notification, and the "Service Stop" entry stays in
                	// the notification area.
                	nm.notify(0,StopNoti );
					BService.setImageResource(R.drawable.mosquito);
					tv.setText("Status: Off");
					tv.setTextColor(Color.WHITE);
					LL.setBackgroundColor(Color.BLACK);
					isServiceStarted = false;
				}
				break;
			default:
				break;
			}
		}    
    };
	public void onResume(){
    	super.onResume();
		String pkgName = getPackageName();
		// The state defaults to off, and the loop below sets it to true on a match.
		isServiceStarted = false;
    	// Only the first 30 entries returned are checked.
    	ListServiceInfo = am.getRunningServices(30);
    	for(int i=0; i < ListServiceInfo.size(); i++){
    		// The match is by package only, so any service from this app counts as running.
    		if(pkgName.equals(ListServiceInfo.get(i).service.getPackageName())){
    			BService.setImageResource(R.drawable.mosquito_killing);
    			tv.setText("Status: On");
    			tv.setTextColor(0xFFE10000);
    			LL.setBackgroundColor(Color.WHITE);
    			isServiceStarted = true;
    			break;
    		}
    	}if(!isServiceStarted){
    			// No match was found, so this shows the stopped look, the same as the stop branch
    			// of the click listener.
    			BService.setImageResource(R.drawable.mosquito);
    			tv.setText("Status: Off");
    			tv.setTextColor(Color.WHITE);
    			LL.setBackgroundColor(Color.BLACK);
    	}
    }
    public boolean onCreateOptionsMenu(Menu menu){
		super.onCreateOptionsMenu(menu);
		// Item ID 0 is the value that onOptionsItemSelected matches.
		menu.add(Menu.NONE,0,Menu.NONE,"More Apps");
		return true;
	}
	public boolean onOptionsItemSelected(MenuItem item){
		switch(item.getItemId()){
		case 0:
			Uri uri = Uri.parse("http://apps.example/search/label/My%20Android%20Apps");
			Intent intent = new Intent(Intent.ACTION_VIEW,uri);
			startActivity(intent);
			break;
		}
		// Returns true for every item, including IDs it does not handle.
		return true;
	}
}
