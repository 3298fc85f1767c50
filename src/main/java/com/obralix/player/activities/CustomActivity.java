/*
 * Base screen that wraps a subclass layout in a shared shell holding a title image, four control
 * buttons, a loading bar, a list, a no-video tip and an optional banner ad. onCreate inflates the
 * shell through the base class and stores the shell views in public fields that subclasses drive.
 * When ads are enabled in shared preferences, it also loads a MoPub banner. The setContentView
 * overrides then place any later layout inside the contentLayout frame instead of replacing the
 * shell, so subclasses must call setContentView only after super.onCreate has run. Tapping the
 * title image opens the Tapjoy offer wall.
 */
package com.obralix.player.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obralix.player.filelist.utils.SharedPreferencesUtils;
import com.obralix.player.utils.DisplayManager;
import com.obralix.player.utils.LastWatchedVideoUtil;
import com.obralix.player.utils.Log;
import com.mopub.mobileads.LogHelper;
import com.mopub.mobileads.MoPubView;
import com.mopub.mobileads.R;
import com.tapjoy.TapjoyConnect;

public class CustomActivity extends Activity {
	
	private static final String TAG = "Banner Ad";
	public  Button btnOne;

	public  Button btnTwo;

	public  Button btnThree;

	public  Button btnFour;

	public  ImageView btnTitle;

	private FrameLayout contentView;

	public  TextView txtTitle;

	public  ProgressBar barLoading;

	public  LinearLayout lnlControl;

	public  ListView lstContent;

	public  TextView txtNoVideo;
	
	private MoPubView mAdView;
	
	
	private final View.OnClickListener mClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btnTitle:
				goTopApp();
				break;

			default:
				break;
			}

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// super.setContentView is needed here because this class's own overrides write into
		// contentView, which is still null at this point; calling them now would throw a
		// NullPointerException.
		super.setContentView(R.layout.customlayout);
		
		Log.init(getApplicationContext(), false);

		initContentView();
		initContentData();
		
		// When ads are disabled, mAdView stays null, and onDestroy checks for that.
		boolean isEnableAds = SharedPreferencesUtils.isEnableAds(this);
		if (isEnableAds)
		{
			initMoPubAds();
		}

	}

	private void initMoPubAds() {
		String adUnitId =  "YOUR_MOPUB_AD_UNIT_ID";
        LogHelper.d(TAG, "Banner id:" + adUnitId);
        mAdView = (MoPubView) findViewById(R.id.adview);
		mAdView.setAdUnitId(adUnitId);
		mAdView.loadAd();

		// Each listener below only logs its event name under the Banner Ad tag; none of them
		// changes the screen.
		mAdView.setOnAdWillLoadListener(new MoPubView.OnAdWillLoadListener()
		{
			@Override
			public void OnAdWillLoad(MoPubView m, String url)
			{
				LogHelper.d(TAG, "OnAdWillLoad");
			}
		});
		mAdView.setOnAdLoadedListener(new MoPubView.OnAdLoadedListener()
		{
			@Override
			public void OnAdLoaded(MoPubView m)
			{
				LogHelper.d(TAG, "OnAdLoaded");
			}
		});
		mAdView.setOnAdClickedListener(new MoPubView.OnAdClickedListener() {

			@Override
			public void OnAdClicked(MoPubView m) {
				LogHelper.d(TAG, "OnAdClicked");
			}
		});
		mAdView.setOnAdClosedListener(new MoPubView.OnAdClosedListener() {

			@Override
			public void OnAdClosed(MoPubView m) {
				LogHelper.d(TAG, "OnAdClosed");
			}
		});
		mAdView.setOnAdFailedListener(new MoPubView.OnAdFailedListener()
		{
			@Override
			public void OnAdFailed(MoPubView m)
			{
				LogHelper.d(TAG, "OnAdFailed");
			}
		});
		mAdView.setOnAdPresentedOverlayListener(new MoPubView.OnAdPresentedOverlayListener()
		{
			@Override
			public void OnAdPresentedOverlay(MoPubView m)
			{
				LogHelper.d(TAG, "OnAdPresentedOverlay");
			}
		});
     
	}
	
	@Override
	protected void onDestroy(){
		// Destroying the banner is wrapped so that a failure there is only printed and
		// super.onDestroy still runs.
		try {
		
			if (null != mAdView)
			{
				mAdView.destroy();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		LogHelper.d(TAG, "destory MoPub Ads...");
		super.onDestroy();
	}
	
	private void initContentView() {
		
		btnTitle = (ImageView) findViewById(R.id.btnTitle);
		btnOne = (Button) findViewById(R.id.btnOne);
		btnTwo = (Button) findViewById(R.id.btnTwo);
		btnThree = (Button) findViewById(R.id.btnThree);
		btnFour = (Button) findViewById(R.id.btnFour);
		contentView = (FrameLayout) findViewById(R.id.contentLayout);
		txtTitle = (TextView) findViewById(R.id.title);
		barLoading = (ProgressBar) findViewById(R.id.loading_bar);
		lnlControl = (LinearLayout) findViewById(R.id.bottomLayout);
		lstContent = (ListView) findViewById(R.id.filelist);
		txtNoVideo = (TextView) findViewById(R.id.no_video_tips);
		
		// Sets a 3 dip gap between list rows, converted to pixels for this screen.
		lstContent.setDividerHeight(DisplayManager.dipToPixel(3));
	}

	private void initContentData() {
		btnTitle.setOnClickListener(mClickListener);
		lstContent.setCacheColorHint(Color.TRANSPARENT);
	}

	private void openInterstitial(String adSpaceName){
		FrameLayout contentView = new FrameLayout(this);
	}
	
	/**
	 * show the Tapjoy offer wall
	 */
	private void goTopApp() {
        TapjoyConnect.getTapjoyConnectInstance().showOffersWithCurrencyID("YOUR_TAPJOY_CURRENCY_ID", true);
	}

	/**
	 * go to rating
	 */
	private void goToRating() {
		// The market: link with this app's package name opens its store listing; startActivity
		// throws ActivityNotFoundException if no installed app handles it.
		String rating_url = "market://details?id=" + getPackageName();
		Uri uri = Uri.parse(rating_url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}

	/**
	 * continue to play video
	 */
	private void continueToPlay() {

		String lastPlayVideoPlay = LastWatchedVideoUtil
				.getLastWathchedVideoPath(this);
		// A player screen starts only when the saved path differs from the literal
		// last_watched_video_path, and the path is sent in the played_video_position extra.
		if (!lastPlayVideoPlay
				.equals("last_watched_video_path")) {

			Intent intent = new Intent(this, PlayerActivity.class);
			intent.setAction(Intent.ACTION_VIEW);

			intent.putExtra("played_video_position",
					lastPlayVideoPlay);
			startActivity(intent);
		}
	}

	@Override
	public void setContentView(int viewID) {
		// Each setContentView variant empties the frame first, so only one subclass layout is
		// shown at a time, and then calls onContentChanged as the platform version does.
		contentView.removeAllViews();
		View.inflate(this, viewID, contentView);
		onContentChanged();
	}

	@Override
	public void setContentView(View view) {
		contentView.removeAllViews();
		contentView.addView(view);
		onContentChanged();
	}

	public void setContentView(View view, FrameLayout.LayoutParams layoutParams) {
		contentView.removeAllViews();
		contentView.addView(view, layoutParams);
		onContentChanged();
	}

}
