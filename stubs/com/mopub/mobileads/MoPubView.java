package com.mopub.mobileads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the MoPub SDK's banner view, with only the calls the app makes. It fetches and
 * shows no ad: loadAd and destroy are logged under the tag "MoPubView", and the listeners are
 * kept but never called.
 */
public class MoPubView extends View {

	public interface OnAdWillLoadListener {
		void OnAdWillLoad(MoPubView m, String url);
	}

	public interface OnAdLoadedListener {
		void OnAdLoaded(MoPubView m);
	}

	public interface OnAdClickedListener {
		void OnAdClicked(MoPubView m);
	}

	public interface OnAdClosedListener {
		void OnAdClosed(MoPubView m);
	}

	public interface OnAdFailedListener {
		void OnAdFailed(MoPubView m);
	}

	public interface OnAdPresentedOverlayListener {
		void OnAdPresentedOverlay(MoPubView m);
	}

	private String mAdUnitId;

	private Object[] mListeners = new Object[6];

	public MoPubView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdUnitId(String adUnitId) {
		mAdUnitId = adUnitId;
	}

	public void loadAd() {
		LogHelper.d("MoPubView", "loadAd " + mAdUnitId);
	}

	public void destroy() {
		LogHelper.d("MoPubView", "destroy " + mAdUnitId);
	}

	public void setOnAdWillLoadListener(OnAdWillLoadListener listener) {
		mListeners[0] = listener;
	}

	public void setOnAdLoadedListener(OnAdLoadedListener listener) {
		mListeners[1] = listener;
	}

	public void setOnAdClickedListener(OnAdClickedListener listener) {
		mListeners[2] = listener;
	}

	public void setOnAdClosedListener(OnAdClosedListener listener) {
		mListeners[3] = listener;
	}

	public void setOnAdFailedListener(OnAdFailedListener listener) {
		mListeners[4] = listener;
	}

	public void setOnAdPresentedOverlayListener(
			OnAdPresentedOverlayListener listener) {
		mListeners[5] = listener;
	}
}
