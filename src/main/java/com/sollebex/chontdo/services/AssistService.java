/*
 * Background service that keeps the static flag sIsNetOK in step with network availability. On
 * create it starts a worker HandlerThread, registers a receiver for connectivity changes and
 * builds mHandler on the worker's looper. A start intent whose action is ACTION and whose int
 * extra ACTION is 0 or absent posts message 0, so the check runs on the worker thread rather than
 * the UI thread. onDestroy unregisters the receivers and quits the thread.
 */
package com.sollebex.chontdo.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.sollebex.chontdo.app.XfUtils;
import com.sollebex.chontdo.utils.sys.Lg;

/**
 * 辅助功能service, 用于执行耗时操作.
 * 
 */
public class AssistService extends Service {

	/** 用于gps状态变化 的receiver. */
	private BroadcastReceiver mGpsStateReceiver;

	/** 用于网络状态变化的receiver. */
	private BroadcastReceiver mNetStateReceiver;

	/** 子线程handler,用于处理耗时操作.避免卡UI. */
	private Handler mHandler;

	/** 子线程的Looper. */
	private static Looper mLooper;
	/** 标记网络是否可用. */
	public static boolean sIsNetOK = false;
	/** 后台工作线程. */
	private HandlerThread mThread;

	@Override
	public void onCreate() {
		super.onCreate();
		// init must run first: it sets mLooper, which the handler built in handleAction is bound
		// to.
		init();
		handleAction();
	}

	/**
	 * 辅助线程 用于处理action创建线程的handler.
	 */
	private void handleAction() {
		mHandler = new Handler(mLooper) {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				// Message 0 re-reads availability on the worker thread and updates the shared
				// flag.
				case 0:
					// 检查网络环境.
					sIsNetOK = XfUtils.isNetworkAvailable(getApplicationContext());
					Lg.d("初始化 检查环境!" + "网络:" + sIsNetOK);
					if (sIsNetOK) {
					}
					break;
				default:
					break;
				}
			}
		};
	}

	/**
	 * 初始化.
	 */
	private void init() {
		initWorkThread();
		registerNetStateReceiver();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Lg.d("启动辅助服务");
		if (intent != null && AssistService.ACTION.equals(intent.getAction())) {
			Lg.d("servce start ,action:" + intent.getAction() + " actioncode:"
					+ intent.getIntExtra(ACTION, 0));
			// A missing extra reads as 0, so an intent carrying only the action still triggers a
			// check.
			switch (intent.getIntExtra(ACTION, 0)) {
			case 0:
				// 触发网络检查.
				mHandler.sendEmptyMessage(0);

				break;
			default:
				break;
			}
		}
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * 注册网络状态变化 的receiver.
	 */
	private void registerNetStateReceiver() {
		mNetStateReceiver = new BroadcastReceiver() {
			// Runs on each connectivity broadcast and updates sIsNetOK directly, without going
			// through mHandler.
			public void onReceive(Context c, Intent in) {
				if (in != null
						&& in.getAction().equals(
								ConnectivityManager.CONNECTIVITY_ACTION)) {
					sIsNetOK = XfUtils.isNetworkAvailable(getApplicationContext());
					Lg.e("net change to:" + sIsNetOK);
				}
			}
		};
		registerReceiver(mNetStateReceiver, new IntentFilter(
				ConnectivityManager.CONNECTIVITY_ACTION));
	}

	/**
	 * 注册gps变化 状态 的receiver.
	 */
	@SuppressWarnings("unused")
	private void registerGpsReceiver() {
		mGpsStateReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context c, Intent in) {
				Lg.e("GPS change");
			}
		};

		registerReceiver(mGpsStateReceiver, new IntentFilter(
				"android.location.PROVIDERS_CHANGED"));

	}

	/**
	 * 初始化工作线程.
	 */
	private void initWorkThread() {
		mThread = new HandlerThread("wordk thread");
		mThread.start();
		mLooper = mThread.getLooper();
	}

	public static final String ACTION = "com.sollebex.services.AssistService";

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver();
		// Quitting stops the worker looper; any queued check not yet handled is dropped.
		mThread.quit();
	}

	/**
	 * 解注册.
	 */
	private void unregisterReceiver() {
		// Null checks skip receivers that were never registered, such as the GPS one unless
		// registerGpsReceiver ran.
		if (mGpsStateReceiver != null) {
			unregisterReceiver(mGpsStateReceiver);
		}
		if (mNetStateReceiver != null) {
			unregisterReceiver(mNetStateReceiver);
		}
	}

}
