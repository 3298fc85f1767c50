/*
 * Lets the user turn off ads by spending 20 stored coins, without a layout of its own. If ads are
 * already off, it closes at once; otherwise onCreate posts message 0, and mHandler shows the first
 * dialog after onCreate returns. With enough coins, the ads flag is cleared and 20 coins are
 * deducted. With fewer, a second dialog shows the balance and can open the Tapjoy offer wall.
 * Every button and cancel path finishes the activity, except the first dialog's short-of-coins
 * path, which leaves that to the second dialog.
 */
package com.obralix.player.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.obralix.player.filelist.utils.SharedPreferencesUtils;
import com.tapjoy.TapjoyConnect;

public class RemoveAdsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		boolean isEnableAds = SharedPreferencesUtils.isEnableAds(this);
		
		if (isEnableAds)
		{
			mHandler.sendEmptyMessage(0);
		}
		else
		{
			finish();
		}
		
	}

	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case 0:
				showTapJoyDialog();
				break;

			default:
				break;
			}
		}

	};

	private void showTapJoyDialog() {
		new AlertDialog.Builder(this)
				.setTitle("Remove Ads")
				.setMessage("Would you like to spend FREE coins(20coins) to remove ads?")

				.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();

					}
				})

				.setNegativeButton("Yes", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						int count = SharedPreferencesUtils
								.getCoinsCount(RemoveAdsActivity.this);

						// For example, 25 coins passes this check, ads are disabled, and
						// addCoinsCount with -20 leaves 5; 19 coins goes to the second dialog
						// instead.
						if ( count >= 20)
						{
							SharedPreferencesUtils.setIsEnableAds(
									RemoveAdsActivity.this, false);
							
							Toast.makeText(RemoveAdsActivity.this, "You have removed ads successfully! Please restart the Application!", Toast.LENGTH_LONG).show();
							SharedPreferencesUtils
								.addCoinsCount(RemoveAdsActivity.this, -20);
							
							finish();
						}
						else
						{
							showRemoveAdsDialog();
							// On the short-of-coins path, the stored dialog show count is lowered
							// by one and the dialog show date is set to -1.
							int dlgCount = SharedPreferencesUtils.getDlgShowCount(RemoveAdsActivity.this);
							
								SharedPreferencesUtils.setDlgShowCount(RemoveAdsActivity.this, dlgCount - 1);
								SharedPreferencesUtils.setDlgShowDate(RemoveAdsActivity.this, -1);
								
						}
						
					

					}
				})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {

					@Override
					public void onCancel(DialogInterface dialog) {
						finish();
					}
				})

				.show();
	}

	private void showRemoveAdsDialog() {
		int count = SharedPreferencesUtils.getCoinsCount(this);
		new AlertDialog.Builder(this)
				.setTitle("Remove Ads")
				.setMessage(
						String.format(
								"Currently, your coins are %d . Would you like to get more FREE coins?",
								count))

				.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();

					}
				})

				.setNegativeButton("Yes", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						showOffers();
						finish();
					}
				})

				.setOnCancelListener(new DialogInterface.OnCancelListener() {

					@Override
					public void onCancel(DialogInterface dialog) {
						finish();
					}
				})

				.show();
	}
	
	private void showOffers() {
        TapjoyConnect.getTapjoyConnectInstance().showOffers();
	}

}
