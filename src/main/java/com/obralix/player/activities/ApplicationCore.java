/*
 * Sets up the Tapjoy connection when the application process starts, with Tapjoy logging turned
 * off. It then asks Tapjoy to cache videos and attaches a video notifier whose callbacks take no
 * action.
 */
package com.obralix.player.activities;

import android.app.Application;

import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyVideoNotifier;

import java.util.Hashtable;

public class ApplicationCore extends Application {
		

	@Override
	public void onCreate() {
		initTapJoy();
		super.onCreate();
	}

	private void initTapJoy() {
		Hashtable<String, String> connectFlags = new Hashtable<String, String>();
		connectFlags.put("enable_logging", "false");	
		TapjoyConnect.requestTapjoyConnect(getApplicationContext(),
		"YOUR_TAPJOY_APP_ID",
		"YOUR_TAPJOY_SECRET_KEY",connectFlags);
	
		
		// cacheVideos and setVideoNotifier work on the instance created by the
		// requestTapjoyConnect call just above, so they must come after it.
		TapjoyConnect.getTapjoyConnectInstance().cacheVideos();
		TapjoyConnect.getTapjoyConnectInstance().setVideoNotifier(new TapjoyVideoNotifier(){

		public void videoStart() {
		}

		public void videoError(int statusCode) {

		    switch (statusCode)
		    {
		        case 0:
		            break;

		        case 1:
		            break;

		        case 2:
		            break;
		    }
		}

		public void videoComplete() {
		}
		});
	}


}
