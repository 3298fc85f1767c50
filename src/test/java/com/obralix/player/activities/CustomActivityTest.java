/*
 * Checks app start-up and the shared screen frame through Robolectric logs: ShadowLog records what
 * the ad and offer calls write, and logged searches those entries.
 */
package com.obralix.player.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import com.mopub.mobileads.R;
import com.tapjoy.TapjoyConnect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CustomActivityTest {

	/**
	 * Returns true when any entry under tag has exactly msg as its text.
	 */
	static boolean logged(String tag, String msg) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.equals(msg)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void appStartConnectsTapjoy() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof ApplicationCore);
		assertNotNull(TapjoyConnect.getTapjoyConnectInstance());
		// The start-up itself must have connected and asked to cache videos, with no screen
		// opened.
		assertTrue(logged("TapjoyConnect", "cacheVideos"));
	}

	@Test
	public void subclassContentSitsUnderTitleBarWithBanner() throws Exception {
		FileExplorerActivity activity = Robolectric.setupActivity(FileExplorerActivity.class);
		// Waits for the background folder loader so the list is in place before the view lookups.
		activity.initAdapterThread.join();
		FrameLayout content = activity.findViewById(R.id.contentLayout);
		assertNotNull(content.findViewById(R.id.folder_list));
		assertEquals(View.VISIBLE, activity.lnlControl.getVisibility());
		assertTrue(logged("Banner Ad", "Banner id:YOUR_MOPUB_AD_UNIT_ID"));
		assertTrue(logged("MoPubView", "loadAd YOUR_MOPUB_AD_UNIT_ID"));

		// Tapping the title button must open the offers for that currency id.
		activity.btnTitle.performClick();
		assertTrue(logged("TapjoyConnect", "showOffersWithCurrencyID YOUR_TAPJOY_CURRENCY_ID"));
	}
}
