/*
 * Shows the user's profile page, sends taps on its rows to other screens and lets a logged-in user
 * replace the avatar. onCreateView inflates the layout, binds the fields and wires each row to
 * onClick. onStart then fills in the phone, the avatar and the level-dependent section from
 * preferences, depending on app.IsLogin. Changing the avatar is a chain: iv_head opens a popup, a
 * camera or album result arrives in onActivityResult and launches a square crop, and the crop
 * result passes through setPicToView, bitmapToBase64 and initCommit to the server.
 * mCurrentPhotoFile is shared between the camera button and the camera result, so it is kept
 * across saved instance state.
 */
package com.sollebex.chontdo.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sollebex.chontdo.R;
import com.sollebex.chontdo.act.my.CollectAct;
import com.sollebex.chontdo.act.my.DevelopMemberAct;
import com.sollebex.chontdo.act.my.InvoiceAct;
import com.sollebex.chontdo.act.my.LoginAct;
import com.sollebex.chontdo.act.my.MultipAdresMntnceAct;
import com.sollebex.chontdo.act.my.MyEarningsAct;
import com.sollebex.chontdo.act.my.OrderAct;
import com.sollebex.chontdo.act.my.QrCodeAct;
import com.sollebex.chontdo.act.my.SetAct;
import com.sollebex.chontdo.act.my.UserInfoAct;
import com.sollebex.chontdo.app.XfUtils;
import com.sollebex.chontdo.common.BaseFragment;
import com.sollebex.chontdo.entity.gsoninfo.JEntity;
import com.sollebex.chontdo.photo.util.FileUtils;
import com.sollebex.chontdo.utils.Submit;
import com.sollebex.chontdo.utils.ToolImage;
import com.sollebex.chontdo.utils.ab.AbImageUtil;
import com.sollebex.chontdo.utils.ab.AbLogUtil;
import com.sollebex.chontdo.utils.ab.AbStrUtil;
import com.sollebex.chontdo.utils.ab.AbToastUtil;
import com.sollebex.chontdo.utils.http.requests.HttpCallBack;
import com.sollebex.chontdo.utils.sys.Lg;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFragment extends BaseFragment implements View.OnClickListener {
	@InjectView(R.id.title)
	TextView title;
	@InjectView(R.id.ll_invoice)
	LinearLayout ll_invoice;//发票
	@InjectView(R.id.ll_order)
	LinearLayout ll_order;//我的订单
	@InjectView(R.id.ll_collect)
	LinearLayout ll_collect;//我的收藏
	@InjectView(R.id.ll_user_info)
	LinearLayout ll_user_info;//个人信息
	@InjectView(R.id.ll_qrcode)
	LinearLayout ll_qrcode;//二维码
	@InjectView(R.id.ll_set)
	LinearLayout ll_set;//设置
	@InjectView(R.id.ll_multi_address)
	LinearLayout ll_multi_address;//多地址维护
	@InjectView(R.id.iv_head)
	ImageView iv_head;//头像
	@InjectView(R.id.user_phone)
	TextView user_phone; //手机号吗
	@InjectView(R.id.ll_login)
	LinearLayout ll_login;//未登录是的模块
	@InjectView(R.id.ll_development_show)
	LinearLayout ll_development_show;//发展会员和我的佣金两个

	@InjectView(R.id.tv_my_earnings)
	TextView tv_my_earnings;//我的收益


	@InjectView(R.id.tv_development_member)
	TextView tv_development_member;


	/**
	 * Holds the instance that getInstance hands out; being public and static, it outlives any
	 * single Activity.
	 */
	public static MyFragment myFragment;

	/**
	 * Set true only at the end of onCreateView, after binding; lazyLoad checks it together with
	 * isVisible so that it does nothing before the views exist.
	 */
	private boolean isPrepared;

	public MyFragment() {
	}

	/**
	 * Creates the shared instance on the first call and returns that same object on every later
	 * call.
	 */
	public static MyFragment getInstance() {
		if (myFragment == null) {
			myFragment = new MyFragment();
		}
		return myFragment;
	}


	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		AbLogUtil.i("className", "MyFragment===++++++++++进入模式+++++++++++++MyFragment");
		// Inflating with a null parent means the root layout params of fragment_my are not
		// resolved against container.
		View view = View.inflate(getActivity(), R.layout.fragment_my, null);
		// Binding must come before initView, which dereferences every injected field.
		ButterKnife.inject(this, view);
		// When the process was recreated while the camera was open, this restores the target file
		// so the CAMERA_WITH_DATA result can still build its crop Uri.
		if (savedInstanceState != null) {
			mCurrentPhotoFile = (File) savedInstanceState.getSerializable("mCurrentPhotoFile");
		}
		initView();
		isPrepared = true;
		return view;
	}

	private void initView() {
		// The popup is built once per view creation and kept in pop and ll_popup, which the
		// iv_head branch of onClick shows.
		initPopWindow();
		// Starts false for each new view; setPicToView sets it true once a cropped photo has been
		// sent for upload.
		isGo = false;
		title.setOnClickListener(this);
		title.setText("我的");
		ll_user_info.setOnClickListener(this);
		ll_login.setOnClickListener(this);
		ll_invoice.setOnClickListener(this);
		ll_collect.setOnClickListener(this);
		ll_order.setOnClickListener(this);
		ll_set.setOnClickListener(this);
		ll_qrcode.setOnClickListener(this);
		iv_head.setOnClickListener(this);
		tv_development_member.setOnClickListener(this);
		tv_my_earnings.setOnClickListener(this);
		// title gets the listener although its onClick case does nothing; ll_development_show has
		// no listener itself, only its two TextViews do.
		ll_multi_address.setOnClickListener(this);


	}

	/**
	 * The animated panel inside the popup. The iv_head branch starts its slide-in animation, and
	 * every dismiss path clears it so the next show starts fresh.
	 */
	private LinearLayout ll_popup;

	private void initPopWindow() {
		pop = new PopupWindow(getActivity());
		View view = getActivity().getLayoutInflater().inflate(R.layout.item_photo_popupwindows, null);
		ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
		pop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		pop.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		// A non-null background combined with setOutsideTouchable(true) lets a touch outside the
		// popup dismiss it, and setFocusable lets the back key close it.
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setFocusable(true);
		pop.setOutsideTouchable(true);
		pop.setContentView(view);
		RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
		Button bt_photo = (Button) view
				.findViewById(R.id.item_popupwindows_camera);
		Button bt_album = (Button) view
				.findViewById(R.id.item_popupwindows_Photo);
		Button bt_cancel = (Button) view
				.findViewById(R.id.item_popupwindows_cancel);
		// The root layout surrounds the button panel, so a tap there closes the popup the same way
		// the cancel button does.
		parent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pop.dismiss();
				ll_popup.clearAnimation();
			}
		});
		//拍照
		bt_photo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				try {
					// The name is the current time in milliseconds plus .jpg, so each capture gets
					// a fresh file under FileUtils.SDPATH.
					mFileName = System.currentTimeMillis() + ".jpg";
					mCurrentPhotoFile = new File(FileUtils.SDPATH, mFileName);
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					// EXTRA_OUTPUT makes the camera write the full image to mCurrentPhotoFile. The
					// CAMERA_WITH_DATA branch therefore reads that file instead of the result
					// intent.
					intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCurrentPhotoFile));
					startActivityForResult(intent, CAMERA_WITH_DATA);
				} catch (Exception e) {
					AbToastUtil.showToast(mAct, "未找到系统相机程序");
				}
				pop.dismiss();
				ll_popup.clearAnimation();
			}
		});
		//相册
		bt_album.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					Intent intent;
					// Below KitKat the generic GET_CONTENT chooser filtered to images is used;
					// from KitKat on, ACTION_PICK on the external image store. Either way the
					// picked image comes back as data.getData().
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
						intent = new Intent(Intent.ACTION_GET_CONTENT);
						intent.setType("image/*");
					} else {
						intent = new Intent(Intent.ACTION_PICK,
								MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					}
					startActivityForResult(intent, PHOTO_PICKED_WITH_DATA);
				} catch (ActivityNotFoundException e) {
					AbToastUtil.showToast(mAct, "没有找到照片");
				}
				pop.dismiss();
				ll_popup.clearAnimation();
			}
		});
		//取消
		bt_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pop.dismiss();
				ll_popup.clearAnimation();
			}
		});
	}


	@Override
	protected void lazyLoad() {
		// Returns early until the view exists and the fragment is visible.
		if (!isPrepared || !isVisible)
			return;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs on every start, so coming back from LoginAct or UserInfoAct refreshes the phone,
		// the avatar and the section from the current login state.
		if (app.IsLogin) {
			//当前为登录状态  获取用户名称,头像并且显示 。。。
			if (!AbStrUtil.isEmpty(preferences.getMobile())) {
				user_phone.setText(preferences.getMobile());
			}
			if (AbStrUtil.isEmpty(preferences.getHeadpic())) {
				iv_head.setImageResource(R.mipmap.icon_land);
			} else {
				Lg.i("getHeadpic",preferences.getHeadpic());
				// The stored head picture is the Base64 string that initCommit saved after a
				// successful upload, so this decode reverses bitmapToBase64; both use
				// Base64.DEFAULT.
				byte[] bytes = Base64.decode(preferences.getHeadpic(),Base64.DEFAULT);
				Bitmap b = new XfUtils().bytesToBitmap(bytes);
				iv_head.setImageBitmap(b);
			}
			// An empty level leaves the section's visibility as it was. Otherwise only the exact
			// strings proejct_level and dealers_level show it, and any other value hides it.
			if(!AbStrUtil.isEmpty(preferences.getUserLevel())){

				if("proejct_level".equals(preferences.getUserLevel())||"dealers_level".equals(preferences.getUserLevel())){
					ll_development_show.setVisibility(View.VISIBLE);
				}else{
					ll_development_show.setVisibility(View.GONE);
				}
			}

		} else {
			//当前为未登录状态
			user_phone.setText("立即登录");
			ll_development_show.setVisibility(View.GONE);
			iv_head.setImageResource(R.mipmap.icon_land);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.title://暂无点击效果
				break;
			case R.id.ll_invoice:
				if (app.IsLogin) {
					Intent intent = new Intent(getActivity(), InvoiceAct.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent(getActivity(), LoginAct.class);
					startActivity(intent);
				}
				break;
			case R.id.ll_order:
				if (app.IsLogin) {
					Intent intent = new Intent(getActivity(), OrderAct.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent(getActivity(), LoginAct.class);
					startActivity(intent);
				}
				break;
			case R.id.ll_collect:
				if (app.IsLogin) {
					Intent intent = new Intent(getActivity(), CollectAct.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent(getActivity(), LoginAct.class);
					startActivity(intent);
				}
				break;
			case R.id.ll_user_info:
				if (app.IsLogin) {
					Intent intent = new Intent(getActivity(), UserInfoAct.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent(getActivity(), LoginAct.class);
					startActivity(intent);
				}
				break;
			case R.id.ll_qrcode:
				if (app.IsLogin) {
					Intent intent = new Intent(mAct, QrCodeAct.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent(getActivity(), LoginAct.class);
					startActivity(intent);
				}
				break;
			case R.id.ll_set:
				if (app.IsLogin) {
					Intent intent = new Intent(getActivity(), SetAct.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent(getActivity(), LoginAct.class);
					startActivity(intent);
				}
				break;
			case R.id.ll_multi_address:
				if (app.IsLogin) {
					Intent intent = new Intent(getActivity(), MultipAdresMntnceAct.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent(getActivity(), LoginAct.class);
					startActivity(intent);
				}
				break;

			case R.id.ll_login:
				/**
				 *1.获取登录标志位判断是否登录
				 *2.true--获取用户名与头像 on（）初始化
				 *3.false当前未登录跳转啦登录页面
				 */
				if (!app.IsLogin) {
					Intent intent = new Intent(getActivity(), LoginAct.class);
					startActivity(intent);
				}
				break;
			case R.id.iv_head:
				if (app.IsLogin) {
					//更换头像
					ll_popup.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.activity_translate_in));
					// The panel's animation is started just before showing, so it slides in as the
					// popup appears.
					pop.showAtLocation(v, Gravity.BOTTOM, 0, 0);

				} else {
					Intent intent = new Intent(getActivity(), LoginAct.class);
					startActivity(intent);
				}

				break;
			case R.id.tv_development_member://发展会员
				if (app.IsLogin) {
					Intent intent = new Intent(getActivity(), DevelopMemberAct.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent(getActivity(), LoginAct.class);
					startActivity(intent);
				}
				break;
			case R.id.tv_my_earnings://我的收益
				if (app.IsLogin) {
					Intent intent = new Intent(getActivity(), MyEarningsAct.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent(getActivity(), LoginAct.class);
					startActivity(intent);
				}
				break;

			default:
				break;
		}
	}
//=============================== 头像的上传功能开始=======================================
	private PopupWindow pop = null;
	private Boolean isGo;
	/**
	 * Written by the camera button before the camera starts, read by the CAMERA_WITH_DATA branch,
	 * and stored in onSaveInstanceState.
	 */
	private File mCurrentPhotoFile;//照相机拍照得到的图片
	/**
	 * The four request codes only need to differ from each other, so onActivityResult can tell the
	 * camera, album and two crop results apart.
	 */
	private final static int CAMERA_WITH_DATA = 3023;
	private final static int PHOTO_PICKED_WITH_DATA = 3021;
	private static final int REQUESTCODE_CUTTING = 2;
	private String mFileName; // 照相保存的图片名称
	private static final int REQUESTCODE_PICK = 1; // 拍照后裁剪的标记
	private File PHOTO_DIR = null;//目录
	/**
	 * Sends the avatar as JSON, with imgFlow holding the Base64 PNG and suffix fixed to .png,
	 * wrapped by Submit.postSubmit1 with user. The preference and iv_head are updated only when
	 * the parsed infoCode is 888. Any other code goes to mExceptionUtils.showPresentation, and
	 * onStart keeps showing the previous picture.
	 */
	private void initCommit(final String base64Image, final Bitmap bitmap) {
		final String url = "https://203.0.113.10:8080/Led/mobile/user/edit/userimage";
		Lg.i(mAct +"url_commit", url);
		JSONObject d_params = new JSONObject();
		try {
			d_params.put("imgFlow", base64Image);
			d_params.put("suffix", ".png");
			String content = Submit.postSubmit1(user, d_params);
			Lg.i(className, content);
			Http(url, content, dialogMsg, new HttpCallBack() {
				@Override
				public void success(JSONObject jsonObject) {
					Lg.i("MyFragment", jsonObject.toString());
					JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
					JEntity.JInfoEntity jInfo = jEntity.getJInfo();
					String infoCode = jInfo.getInfoCode();
					if (infoCode.equals("888")) {
						// Storing the exact string that was uploaded lets onStart rebuild this
						// same bitmap on later starts without a network call.
						preferences.setHeadpic(base64Image);//保存图片转换的字符串
						AbToastUtil.showToast(mAct, "上传成功！");
						iv_head.setImageBitmap(bitmap);
					} else {
						mExceptionUtils.showPresentation(infoCode);
					}
				}

				@Override
				public void failed(String result) {
				}
			}, true);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// 相机返回前进程可能被回收, 保留拍照文件
		outState.putSerializable("mCurrentPhotoFile", mCurrentPhotoFile);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled camera, album or crop screen ends the chain here and leaves the current
		// avatar unchanged.
		if (resultCode != Activity.RESULT_OK) {
			Log.e("tt**", "ActivityResult resultCode error");
			return;
		}
		// Album picks are cropped under REQUESTCODE_CUTTING and camera shots under
		// REQUESTCODE_PICK, and both crop results end in setPicToView the same way.
		switch (requestCode) {
			case PHOTO_PICKED_WITH_DATA: // 相册中显示选择图片来显示
				if (data != null) {
					if (data.getData() != null) {
						Intent miniIntent = startPhotoZoom(data.getData());
						try {
							startActivityForResult(miniIntent, REQUESTCODE_CUTTING);
						} catch (ActivityNotFoundException e) {
							AbToastUtil.showToast(mAct, "未找到裁剪图片的程序");
						}
					}
				}
				break;

			case CAMERA_WITH_DATA: // 照相获取图片
				AbToastUtil.showToast(mAct, "相机进来了。");
				// The Uri is built from the saved mCurrentPhotoFile rather than from data, because
				// the camera wrote its image to the file given as EXTRA_OUTPUT.
				Intent miniIntent = startPhotoZoom(Uri.fromFile(mCurrentPhotoFile));
				try {
					startActivityForResult(miniIntent, REQUESTCODE_PICK);
				} catch (ActivityNotFoundException e) {
					AbToastUtil.showToast(mAct, "未找到裁剪图片的程序");
				}
				break;

			case REQUESTCODE_PICK:// 取得拍照裁剪后的图片
				if (data != null) {
					setPicToView(data, REQUESTCODE_PICK);
				}
				break;

			case REQUESTCODE_CUTTING:// 取得裁剪后的图片
				if (data != null) {
					setPicToView(data, REQUESTCODE_CUTTING);
				}
				break;
			default:
				break;
		}
	}

	public Intent startPhotoZoom(Uri uri) {

		// The crop action is not a public platform intent, so devices without a matching activity
		// land in the ActivityNotFoundException handlers in onActivityResult.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// 下面这个crop=true是设置在开启的Intent中设置显示的view可以剪裁
		intent.putExtra("crop", true);

		// aspectX,aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		// The 1:1 aspect ratio together with the 300 by 300 output below yields a square avatar.
		intent.putExtra("aspectY", 1);

		// outputX,outputY 是剪裁图片的宽高
		intent.putExtra("outputX", 300);
		intent.putExtra("outputY", 300);
		// Asks the crop screen to return the bitmap itself in the result extras under "data",
		// which setPicToView reads.
		intent.putExtra("return-data", true);

		intent.putExtra("noFaceDetection", true);

		return intent;
	}

	/**
	 * 保存裁剪之后的图片数据
	 *
	 * @param picdata
	 * @param type
	 */
	private void setPicToView(Intent picdata, int type) {
		// With no extras, photo stays null and nothing is uploaded.
		Bundle extras = picdata.getExtras();
		Bitmap photo = null;
		if (extras != null) {
			photo = extras.getParcelable("data");
			photo = ToolImage.compressImage(photo);
		}
		if (photo != null) {
			initCommit(bitmapToBase64(photo), photo);
			// Set as soon as the request has been sent, before the server has answered.
			isGo = true;
		}
	}

	/**
	 * Encodes the bitmap as PNG bytes and then as Base64 with DEFAULT flags, which puts line
	 * breaks into the output. onStart decodes with the same flag, and the Base64 characters are
	 * plain ASCII, so converting with the default charset keeps them intact.
	 */
	private String bitmapToBase64(Bitmap bitmap) {
		byte[] bitmapByte = AbImageUtil.bitmap2Bytes(bitmap, Bitmap.CompressFormat.PNG, false);
		byte[] simg = Base64.encode(bitmapByte,Base64.DEFAULT);//Base64编码后的数据
		return new String(simg);
	}


//=============================== 头像的上传功能结束=======================================
}
