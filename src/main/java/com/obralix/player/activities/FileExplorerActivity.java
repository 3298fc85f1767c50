/*
 * Folder picker screen that builds its FileExplorerAdapter, rooted at the parent of external
 * storage, on a background thread while the loading bar shows. The thread hands off to mHandler,
 * which attaches the adapter to folder_list on the main thread and registers this activity as its
 * loading listener. After that, the adapter reports later loads through onStartLoading and
 * onFinishLoading, and these swap the loading bar and the title image by posting messages. The
 * four bottom buttons forward select all, cancel all, back and confirm to the adapter. Until the
 * adapter exists, clicks and key presses are not passed to it.
 */
package com.obralix.player.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.obralix.player.adapter.FileExplorerAdapter;
import com.obralix.player.utils.StorageUtil;
import com.mopub.mobileads.R;

public class FileExplorerActivity extends CustomActivity implements
		FileExplorerAdapter.OnLoadingDirectory, View.OnClickListener {
	/**
	 * Message codes for mHandler: the adapter is built, a load is starting, and a load has
	 * finished.
	 */
	private static final int MSG_LOADING_FINISHED = 20;

	private static final int MSG_LOADING_START_LOADING = 21;

	private static final int MSG_LOADING_START_FINISHED = 22;

	private ListView lstContentListView;

	/**
	 * Written by initAdapterThread and read on the main thread, so it is volatile; it stays null
	 * until that thread finishes.
	 */
	private volatile FileExplorerAdapter mFileExplorerAdapter;
    
    public FrameLayout fViewGroup;
	/**
	 * Init file system
	 */
	Thread initAdapterThread = new Thread(new Runnable() {
		@Override
		public void run() {

			mFileExplorerAdapter = new FileExplorerAdapter(
					FileExplorerActivity.this, StorageUtil
							.getExternalStorageDirectory().getParent());
			// The adapter is built off the main thread, but views may be touched only on the main
			// thread, so the handler completes the setup there.
			mHandler.sendEmptyMessage(MSG_LOADING_FINISHED);
		}
	});

	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(final Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_LOADING_FINISHED:

				barLoading.setVisibility(View.GONE);
				btnTitle.setVisibility(View.VISIBLE);

				lstContentListView.setCacheColorHint(Color.TRANSPARENT);
				lstContentListView.setAdapter(mFileExplorerAdapter);
				mFileExplorerAdapter.setLoadingListener(FileExplorerActivity.this);
				lstContentListView.setItemsCanFocus(true);

				lstContentListView.setOnItemClickListener(mFileExplorerAdapter);

				break;
			case MSG_LOADING_START_LOADING:
				btnTitle.setVisibility(View.GONE);
				barLoading.setVisibility(View.VISIBLE);
				break;
			// Falls through into default, which does nothing, so this case only swaps the bar and
			// the title back.
			case MSG_LOADING_START_FINISHED:
				barLoading.setVisibility(View.GONE);
				btnTitle.setVisibility(View.VISIBLE);

			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Goes through CustomActivity.setContentView, so this layout lands inside the shell's
		// content frame.
		setContentView(R.layout.fileexplorerlist);

		initContentData();

        fViewGroup = (FrameLayout) findViewById(R.id.bannerframe);

	}
	
	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	private void initContentData() {
		barLoading.setVisibility(View.VISIBLE);
		btnTitle.setVisibility(View.GONE);
		// The handler's message cannot run until onCreate returns on the main thread, so
		// lstContentListView is assigned by then. The list is bound here to the adapter's current
		// value, possibly still null, and bound again once the adapter is ready.
		initAdapterThread.start();

		lstContentListView = (ListView) findViewById(R.id.folder_list);
		lstContentListView.setCacheColorHint(Color.TRANSPARENT);
		lstContentListView.setAdapter(mFileExplorerAdapter);

		lstContentListView.setOnItemClickListener(mFileExplorerAdapter);

		initControlPanel();
	}

	/**
	 * init button of folder control panel
	 */
	private void initControlPanel() {
		btnOne.setBackgroundResource(R.drawable.btn_folder_select_all);
		btnTwo.setBackgroundResource(R.drawable.btn_folder_cancel_all);
		btnThree.setBackgroundResource(R.drawable.btn_folder_back);
		btnFour.setBackgroundResource(R.drawable.btn_folder_confirm);

		btnOne.setOnClickListener(this);
		btnTwo.setOnClickListener(this);
		btnThree.setOnClickListener(this);
		btnFour.setOnClickListener(this);

	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// The adapter sees each key first, once it is built. Keys it does not handle get the
		// default behavior, such as Back closing the screen.
		return mFileExplorerAdapter != null
				&& mFileExplorerAdapter.onKey(null, keyCode, event) ? true : super
				.onKeyDown(keyCode, event);
	}

	@Override
	public void onStartLoading() {
		mHandler.sendEmptyMessage(MSG_LOADING_START_LOADING);

	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	protected void onStop() {
		super.onStop();

	}

	@Override
	public void onFinishLoading() {
		mHandler.sendEmptyMessage(MSG_LOADING_START_FINISHED);
	}

	@Override
	public void onClick(View v) {
		// The buttons do nothing until the background thread has built the adapter.
		if (mFileExplorerAdapter == null) {
			return;
		}
		switch (v.getId()) {
		case R.id.btnOne:
			mFileExplorerAdapter.selectAll();
			break;
		case R.id.btnTwo:
			mFileExplorerAdapter.cancelAll();
			break;
		case R.id.btnThree:
			mFileExplorerAdapter.back();
			break;
		case R.id.btnFour:
			mFileExplorerAdapter.confirm();
			break;

		default:
			break;
		}

	}
}
