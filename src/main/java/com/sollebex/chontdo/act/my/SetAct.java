/*
 * Settings screen that shows the logged-in mobile number, checks the server for a newer app
 * version and handles taps on change-password, about-version, logout and back.
 * getVersionDataFromServer reads the first version record into fpath and upContent and shows
 * iv_update_red when its upNumber exceeds the installed versionCode. onClick then uses that
 * visibility to decide whether to open ShowDia. Confirming the dialog runs ApkLoadTask, which
 * downloads the package, keeps it only if its package name and signatures match the installed app,
 * and opens the system installer. Logout goes through HXSDKHelper and, on success, resets
 * preferences, user and login state.
 */
package com.sollebex.chontdo.act.my;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sollebex.chontdo.R;
import com.sollebex.chontdo.act.my.myson.ChangePassAct;
import com.sollebex.chontdo.common.BaseAct;
import com.sollebex.chontdo.entity.gsoninfo.JDataEntity;
import com.sollebex.chontdo.entity.gsoninfo.JEntity;
import com.sollebex.chontdo.entity.info.User;
import com.sollebex.chontdo.photo.util.FileUtils;
import com.sollebex.chontdo.utils.MyPreferences;
import com.sollebex.chontdo.utils.Submit;
import com.sollebex.chontdo.utils.ab.AbLogUtil;
import com.sollebex.chontdo.utils.ab.AbStrUtil;
import com.sollebex.chontdo.utils.ab.AbToastUtil;
import com.sollebex.chontdo.utils.http.requests.HttpCallBack;
import com.sollebex.chontdo.utils.sys.Lg;
import com.easemob.EMCallBack;

import easemob.applib.controller.HXSDKHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置界面
 */
public class SetAct extends BaseAct implements View.OnClickListener {

	/**
	 * These view fields are null until ButterKnife.inject runs in initView and are filled from
	 * act_my_set.
	 */
	@InjectView(R.id.title)         TextView      title;
	@InjectView(R.id.tv_user)       TextView      tv_user;
	@InjectView(R.id.title_liv)     ImageView     title_liv;
	@InjectView(R.id.tv_current_version)   TextView     tv_current_version;
	/**
	 * The visibility of this view doubles as the "newer version available" flag read in onClick.
	 */
	@InjectView(R.id.iv_update_red)   TextView      iv_update_red;
	@InjectView(R.id.ll_charge_pass)   LinearLayout ll_charge_pass;
	@InjectView(R.id.ll_about_version)  LinearLayout ll_about_version;
	@InjectView(R.id.ll_exit)          LinearLayout ll_exit;
	
	/**
	 * Filled only by a successful version check; the code makes iv_update_red visible only when
	 * fpath is non-empty, so ShowDia receives a non-empty path.
	 */
	private String fpath;
	private String upContent;

	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.act_my_set);
		Lg.i("className", "++++++++++进入模式+++++++++++++"+className);
		// Must follow setContentView, because the views are looked up in the layout just set.
		ButterKnife.inject(this);
		title.setText("设置");
		title_liv.setVisibility(View.VISIBLE);
		// The check's callback later updates iv_update_red and tv_current_version and stores fpath
		// and upContent.
		getVersionDataFromServer();//检查版本跟新
		title_liv.setOnClickListener(this);
		ll_charge_pass.setOnClickListener(this);
		ll_about_version.setOnClickListener(this);
		ll_exit.setOnClickListener(this);
	}

	
	@Override
	public void initData() {
		// The stored mobile number is shown in parentheses only while logged in; otherwise the
		// text is cleared.
		if (app.IsLogin) {
			tv_user.setText("(" + preferences.getMobile() + ")");
		}else{
			tv_user.setText("");
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_charge_pass:
			// Without a login the user gets a toast and is sent to LoginAct instead of
			// ChangePassAct.
			if (app.IsLogin) {
				Intent intent = new Intent(SetAct.this, ChangePassAct.class);
				startActivity(intent);
			}else{
				AbToastUtil.showToast(mAct, "请先登录");
				Intent intent = new Intent(SetAct.this, LoginAct.class);
				startActivity(intent);
			}
			
			break;
		case R.id.ll_about_version:
			if (iv_update_red.getVisibility() == View.VISIBLE) {
				ShowDia("发现新版本，是否更新 ? ", upContent, fpath);
			} else {
				AbToastUtil.showToast(mAct, "当前已是最新");
			}

			break;
		case R.id.ll_exit:
			if (app.IsLogin) {
				final ProgressDialog pd = new ProgressDialog(SetAct.this);
				String st = getResources().getString(R.string.Are_logged_out);
				pd.setMessage(st);
				pd.setCanceledOnTouchOutside(false);
				pd.show();
				// The callbacks push their work through runOnUiThread because they dismiss the
				// dialog and start activities.
				HXSDKHelper.getInstance().logout(true,new EMCallBack() {
					@Override
					public void onSuccess() {
						runOnUiThread(new Runnable() {
							public void run() {
								pd.dismiss();
								// Stored preferences are cleared, then one new MyPreferences and
								// one new User are shared by the activity and app so both hold the
								// same reset state.
								app.preferences.clear();
								preferences = new MyPreferences(getApplicationContext());
								app.preferences = preferences;
								user=new User();
								app.user=user;
								app.IsLogin=false;
								startActivity(new Intent(mAct, LoginAct.class));
								// Finishing means going back from LoginAct does not return to this
								// screen.
								finish();
							}
						});
					}
					@Override
					public void onProgress(int progress, String status) {
					}
					@Override
					public void onError(int code, String message) {
						runOnUiThread(new Runnable() {
							public void run() {
								pd.dismiss();
								Toast.makeText(mAct, "unbind devicetokens failed", Toast.LENGTH_SHORT).show();
							}
						});
					}
				});
				break;
			}else{
				AbToastUtil.showToast(mAct, "没登录就想退出？？？？");
			}
			break;
		case R.id.title_liv:
			finish();
			break;
			
		default:
			break;
		}
	}

	/**
	 * Returns the installed versionCode widened to float, or 0.0 if the package lookup throws; it
	 * is compared with the server's upNumber.
	 */
	public float getVersionCode() {
		// 获取packagemanager的实例
		float version = 0.0f;
		try {
			PackageManager manager = mAct.getPackageManager();
			// getPackageName()是你当前类的包名，0代表是获取版本信息
			PackageInfo info = manager
					.getPackageInfo(mAct.getPackageName(), 0);
			version = info.versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return version;
	}
	
	/**
	 * Posts ftype 1, wrapped by Submit.postSubmit, and sorts the reply by its infoCode: "888"
	 * reads the first data record, "543" only logs, "544" shows the current version, and any other
	 * code goes to mExceptionUtils.
	 */
	private void getVersionDataFromServer(){
		String url = "https://203.0.113.10:8080/Led/mobile/nversion/edit/download";
		// 公共参数和版本号
		Lg.d("pageInfo_url+++++", url);
		JSONObject u_params = new JSONObject();
		JSONObject d_params = new JSONObject();
		try {
			d_params.put("ftype", 1);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		String content = Submit.postSubmit(u_params, d_params);
		Lg.d("pageInfo_content+++++", content);
		Http(url, content, dialogMsg, new HttpCallBack() {
			@Override
			public void success(JSONObject jsonObject) {
				JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
				List<JDataEntity> jData = jEntity.getJData();
				String infoCode = jEntity.getJInfo().getInfoCode();
				if  (infoCode.equals("888"))  {
					if (jData != null && jData.size() > 0) {
						JDataEntity jDataEntity = jData.get(0);
						fpath = jDataEntity.getFpath();
						upContent = jDataEntity.getUpContent();
						// A non-numeric upNumber makes parseInt throw here, before any view is
						// changed.
						int upNumber = Integer.parseInt(jDataEntity.getUpNumber());
						Log.d("tatt--",""+upNumber);
						// Example: upNumber 12 with versionCode 10 gives 12 > 10.0, so the marker
						// is shown if fpath is set; upNumber 10 gives 10 <= 10.0 and "已是最新". An
						// upNumber of 0 always counts as no update.
						if (upNumber == 0 || upNumber <= getVersionCode()) {
							iv_update_red.setVisibility(View.GONE);
							tv_current_version.setText("已是最新");
							AbLogUtil.i("upDown", "无最新版本");
						} else {
							if (!AbStrUtil.isEmpty(fpath)) {
								iv_update_red.setVisibility(View.VISIBLE);
							}
						}
					}
				}else if (infoCode.equals("543")) {
					AbLogUtil.i("version==", "版本号为空");
				}else if (infoCode.equals("544")) {
					// The version prints as a float, so versionCode 10 shows as "已是最新v10.0".
					tv_current_version.setText("已是最新v"+getVersionCode());
					AbLogUtil.i("version==", "无最新版本");
				}else {
					mExceptionUtils.showPresentation(infoCode);
				}
			}
			@Override
			public void failed(String result) {
			}
		},false);
	}
	
	/**
	 * The custom layout is placed on the window after dlg.show(), the order an AlertDialog needs
	 * before its content view can be replaced.
	 */
	public void ShowDia(String titlemsg,String contentmsg,final String fpath) {
		final AlertDialog dlg = new AlertDialog.Builder(mAct).create();
		dlg.show();
		Window window = dlg.getWindow();
		dlg.setCanceledOnTouchOutside(false);
		// 为窗口设置布局
		window.setWindowAnimations(R.style.dialogWindowAnim);
		// Clearing this flag lets the dialog window take input-method focus.
		window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		window.setContentView(R.layout.ch_alert_dialog);
		Button ok = (Button) window.findViewById(R.id.btn_sure);
		Button cancel = (Button)window.findViewById(R.id.btn_cancel);
		cancel.setVisibility(View.VISIBLE);
		TextView tv_content=(TextView) window.findViewById(R.id.alert_message);
		tv_content.setGravity(Gravity.LEFT);
		TextView title=(TextView) window.findViewById(R.id.title);
		title.setText(titlemsg);
		tv_content.setText(contentmsg);
		// 为按钮绑定点击事件监听器
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dlg.dismiss();
				// A new task is created on each confirmation because an AsyncTask instance can run
				// only once.
				ApkLoadTask apkLoadTask = new ApkLoadTask();
				apkLoadTask.execute(fpath);
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dlg.dismiss();
			}
		});
	}
	
	/**
	 * Takes a download URL, publishes each chunk's byte count as progress, and returns the local
	 * file path or null.
	 */
	class ApkLoadTask extends AsyncTask<String, Integer, String> {

		/**
		 *更新进度条
		 */
		ProgressDialog dialog;
		
		/**
		 *是否取消
		 */
		private boolean isCancel;
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if(null == dialog){
				dialog = new ProgressDialog(mAct);
			}
			
			dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			dialog.setMessage("下载中");
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					// Cancelling the dialog cancels the task and sets isCancel, which the download
					// loop checks before every read.
					cancel(true);
					isCancel = true;
				}
			});
			
			dialog.show();
		}

		@Override
		protected String doInBackground(String... params) {
			String path = params[0];
			String apkPath = null;
			try {
				apkPath = downloadApkByPath(path);
				// Any file failing the signature check is deleted and null returned. An exception
				// also leaves null, so the installer is not opened.
				if (apkPath != null && !isSignedLikeThisApp(apkPath)) {
					new File(apkPath).delete();
					apkPath = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return apkPath;
		}

		/**
		 * 安装包须与当前应用包名及签名一致
		 */
		private boolean isSignedLikeThisApp(String apkPath) {
			PackageManager pm = mAct.getPackageManager();
			PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
			// Archives that cannot be parsed, carry no signatures or declare another package name
			// are rejected before the installed app is queried.
			if (archive == null || archive.signatures == null || archive.signatures.length == 0
					|| !mAct.getPackageName().equals(archive.packageName)) {
				return false;
			}
			try {
				PackageInfo installed = pm.getPackageInfo(mAct.getPackageName(), PackageManager.GET_SIGNATURES);
				// Arrays.equals compares the two signature arrays element by element, order
				// included.
				return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
			} catch (PackageManager.NameNotFoundException e) {
				return false;
			}
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
			// Progress accumulates chunk sizes, so three 1024-byte reads move the bar to 3072 out
			// of the content length.
			dialog.setProgress(dialog.getProgress() + values[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (null != dialog && dialog.isShowing()) {
				dialog.dismiss();
			}
			
			// 打开安装界面
			if(null != result && !isCancel){
				preferences.setComeState(false);
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setDataAndType(Uri.fromFile(new File(result)), "application/vnd.android.package-archive");
				dialog.setCancelable(false);
				startActivity(intent);
			}
		}
		
		@Override
		protected void onCancelled() {
			super.onCancelled();
			// onCancelled runs in place of onPostExecute after cancel, and setting the flag here
			// also covers cancels that do not come from the dialog.
			isCancel = true;
		}

		private String downloadApkByPath(String path) throws Exception {
			URL url = new URL(path);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setReadTimeout(5 * 1000);
			conn.setRequestMethod("GET");
			// Everything after the last '/' becomes the local name, so ".../app.apk" is saved as
			// SDPATH + "/app.apk".
			String fileName = path.substring(path.lastIndexOf("/") + 1);
			String apkPath = FileUtils.SDPATH + "/" + fileName;

			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) 
			{
				// getContentLength returns -1 when the server sends no length, and that value
				// becomes the bar's maximum.
				int max = conn.getContentLength();
				dialog.setMax(max);
				InputStream inputStream = conn.getInputStream();
				FileOutputStream os = new FileOutputStream(apkPath);
				
				byte[] buffer = new byte[1024];
				
				// A failed read or write still closes both streams and the connection.
				try {
					while(true){
						// A cancel stops the copy within one chunk; the partial path is still
						// returned, and onPostExecute skips installing because isCancel is set.
						if(isCancel){
							break;
						}
					
						int len = inputStream.read(buffer);
						if(len == -1){
							break;
						}
						os.write(buffer, 0, len);
						publishProgress(len);
						Log.i("INFO", "loading");
					}
				} finally {
					// The finally block closes both streams and disconnects even if a read or
					// write throws.
					os.close();
					inputStream.close();
					conn.disconnect();
				}
				return apkPath;

			}
			return apkPath;
		}

	}

}
