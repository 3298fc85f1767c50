package com.tapjoy;

import android.content.Context;
import android.util.Log;

import java.util.Hashtable;

/**
 * Stand-in for the Tapjoy SDK, with only the calls the app makes. It connects to nothing: each
 * call is logged under the tag "TapjoyConnect", no video is cached and the offer wall grants no
 * coins.
 */
public class TapjoyConnect {

	private static final String TAG = "TapjoyConnect";

	private static TapjoyConnect sInstance;

	public static void requestTapjoyConnect(Context context, String appId,
			String secretKey, Hashtable<String, String> flags) {
		Log.d(TAG, "requestTapjoyConnect " + appId + " " + flags);
		sInstance = new TapjoyConnect();
	}

	/** Null until requestTapjoyConnect has been called. */
	public static TapjoyConnect getTapjoyConnectInstance() {
		return sInstance;
	}

	public void cacheVideos() {
		Log.d(TAG, "cacheVideos");
	}

	/** No video is ever played, so the notifier is never called. */
	public void setVideoNotifier(TapjoyVideoNotifier notifier) {
	}

	public void showOffers() {
		Log.d(TAG, "showOffers");
	}

	public void showOffersWithCurrencyID(String currencyId,
			boolean enableCurrencySelector) {
		Log.d(TAG, "showOffersWithCurrencyID " + currencyId);
	}
}
