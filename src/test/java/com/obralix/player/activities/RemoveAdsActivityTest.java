/*
 * Walks the remove-ads dialogs: the screen closes at once when ads are already off, one button
 * cancels, and the other spends 20 coins to turn ads off or, with fewer coins, offers more.
 */
package com.obralix.player.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.obralix.player.filelist.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RemoveAdsActivityTest {

	private final Context context = RuntimeEnvironment.getApplication();

	private RemoveAdsActivity start(int coins) {
		// Coins are added before the screen starts and shows its first dialog.
		SharedPreferencesUtils.addCoinsCount(context, coins);
		return Robolectric.setupActivity(RemoveAdsActivity.class);
	}

	private static void tap(int button) {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(button).performClick();
		// Idling lets work posted by the tap run before the checks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void adsAlreadyOffClosesAtOnce() {
		SharedPreferencesUtils.setIsEnableAds(context, false);
		assertTrue(start(0).isFinishing());
	}

	@Test
	public void cancelCloses() {
		RemoveAdsActivity activity = start(0);
		assertFalse(activity.isFinishing());
		// Here the positive button is the one that closes the screen.
		tap(DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void twentyCoinsRemoveAds() {
		RemoveAdsActivity activity = start(20);
		tap(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(SharedPreferencesUtils.isEnableAds(context));
		// All 20 coins are spent, leaving 0.
		assertEquals(0, SharedPreferencesUtils.getCoinsCount(context));
		assertEquals("You have removed ads successfully! Please restart the Application!",
				ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());

		// Clears earlier logs so the check sees only the new screen, which must skip the banner
		// now that ads are off.
		ShadowLog.reset();
		Robolectric.setupActivity(PlaylistActivity.class);
		assertFalse(CustomActivityTest.logged("Banner Ad", "Banner id:YOUR_MOPUB_AD_UNIT_ID"));
	}

	@Test
	public void nineteenCoinsOfferMoreCoins() {
		RemoveAdsActivity activity = start(19);
		tap(DialogInterface.BUTTON_NEGATIVE);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// 19 coins fall one short of 20, so a second dialog offers more.
		assertEquals("Currently, your coins are 19 . Would you like to get more FREE coins?",
				((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		// Showing that offer sets both dialog counters to -1.
		assertEquals(-1, SharedPreferencesUtils.getDlgShowCount(context));
		assertEquals(-1, PreferenceManager.getDefaultSharedPreferences(context)
				.getLong("dlg_show_date", 0));
		assertFalse(activity.isFinishing());

		tap(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(CustomActivityTest.logged("TapjoyConnect", "showOffers"));
		assertTrue(activity.isFinishing());
		// Opening the offers spends nothing, so the count stays at 19.
		assertEquals(19, SharedPreferencesUtils.getCoinsCount(context));
	}
}
