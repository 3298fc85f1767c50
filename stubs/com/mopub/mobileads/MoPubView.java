package com.mopub.mobileads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the MoPub SDK's banner view, with only the calls the app makes. It fetches and
 * shows no ad: loadAd and destroy are logged under the tag "MoPubView", and the listeners are
 * ignored, since no ad event ever happens.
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
	}

	public void setOnAdLoadedListener(OnAdLoadedListener listener) {
	}

	public void setOnAdClickedListener(OnAdClickedListener listener) {
	}

	public void setOnAdClosedListener(OnAdClosedListener listener) {
	}

	public void setOnAdFailedListener(OnAdFailedListener listener) {
	}

	public void setOnAdPresentedOverlayListener(
			OnAdPresentedOverlayListener listener) {
	}
}
