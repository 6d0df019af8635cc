/*
 * Turns string status codes into toast messages. showPresentation maps each known code string to a
 * numeric message and posts it to mHandler, whose handleMessage picks the toast text. Unknown
 * codes are ignored, and 888 and 999 are only logged. A shared instance comes from init, and the
 * toasts run on the thread whose Looper backs mHandler.
 */
package com.sollebex.chontdo.utils.exception;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.sollebex.chontdo.utils.ab.AbToastUtil;
import com.sollebex.chontdo.utils.sys.Lg;

public class ExceptionUtils {

	/**
	 * Message ids for the first three handler cases. showPresentation sends ERROR for code 106 and
	 * EXIST for code 221; the other codes use their own number.
	 */
	protected static final int SUCCESS = 0;
	protected static final int EXIST = 2;
	protected static final int ERROR = 1;

	
	private static ExceptionUtils mExceptionUtils;
	private Context mContext;


	

	
	/** 初始化 */
	public static ExceptionUtils init(Context context) {
		// Lazy single instance: only the first context passed is kept, and later calls return that
		// instance regardless of their argument.
		if (mExceptionUtils == null) {
			mExceptionUtils = new ExceptionUtils(context);
		}
		return mExceptionUtils;
	}
	
	public ExceptionUtils(Context context) {
		mContext = context;
	}

	/**
	 * With no Looper argument, the Handler binds to the Looper of the thread that constructs this
	 * object, which must have one, and handleMessage runs there.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Codes 220 and 240 share a message, and any id without a case shows nothing.
			switch (msg.what) {
			case SUCCESS:
				AbToastUtil.showToast(mContext, "成功");
				break;
			case ERROR:
				AbToastUtil.showToast(mContext, "账号或密码错误");
				break;
			case EXIST:
				AbToastUtil.showToast(mContext, "账号已存在");
				break;
			case 401:
				AbToastUtil.showToast(mContext, "当前未登录");
				break;
			case 105:
				AbToastUtil.showToast(mContext, "登陆账号空、密码空");
				break;
			case 220:
				AbToastUtil.showToast(mContext, "账号密码为空");
				break;
			case 240:
				AbToastUtil.showToast(mContext, "账号密码为空");
				break;
			case 222:
				AbToastUtil.showToast(mContext, "账号只能是手机号码");
				break;
			case 223:
				AbToastUtil.showToast(mContext, "验证码错误");
				break;
			case 285:
				AbToastUtil.showToast(mContext, "帐号密码为空");
				break;
			case 286:
				AbToastUtil.showToast(mContext, "账号密码错误");
				break;
			case 287:
				AbToastUtil.showToast(mContext, "新密码为空");
				break;
			case 288:
				AbToastUtil.showToast(mContext, "新密码和确认密码不同");
				break;


			case 242:
				AbToastUtil.showToast(mContext, "账号不存在或密码错误");
				break;
			case 241:
				AbToastUtil.showToast(mContext, "帐号不存在");
				break;
			case 540:
				AbToastUtil.showToast(mContext, "内容标题为空");
				break;
			case 114:
				AbToastUtil.showToast(mContext, "详细地址为空");
				break;
			case 115:
				AbToastUtil.showToast(mContext, "地址重复");
				break;
			case 118:
				AbToastUtil.showToast(mContext, "无此记录");
				break;
			case 119:
				AbToastUtil.showToast(mContext, "商品编号为空");
				break;
			case 120:
				AbToastUtil.showToast(mContext, "商铺编号为空");
				break;
			case 121:
				AbToastUtil.showToast(mContext, "商品数量为空");
				break;
			case 201:
				AbToastUtil.showToast(mContext, "信息分类为空");
				break;
			case 202:
				AbToastUtil.showToast(mContext, "信息分类不存在");
				break;
			default:
				break;
			}
		};
	};

	/** 显示界面 */
	public void showPresentation(String msg) {
		// Switching on a String throws NullPointerException for a null msg. Codes are matched
		// exactly, so padded or reformatted variants fall to default.
		switch (msg) {
		case "401":
			mHandler.sendEmptyMessage(401);
			break;
		// Codes 888 and 999 reach only the log, never a toast.
		case "888":
			Lg.i("SUCCESS:" +msg);
			break;
		case "999":
			Lg.i("mExceptionUtils:" +msg);
			break;
		case "222":
			mHandler.sendEmptyMessage(222);
			break;
		case "120":
			mHandler.sendEmptyMessage(120);
			break;
		case "121":
			mHandler.sendEmptyMessage(121);
			break;
		case "118":
			mHandler.sendEmptyMessage(118);
			break;
		case "114":
			mHandler.sendEmptyMessage(114);
			break;
		case "115":
			mHandler.sendEmptyMessage(115);
			break;
		case "104":
			mHandler.sendEmptyMessage(104);
			break;
		case "105":
			mHandler.sendEmptyMessage(105);
			break;
		// For example, "106" sends ERROR (1), so the toast shows the account or password error
		// message; "221" sends EXIST (2), which shows the account-exists message.
		case "106":
			mHandler.sendEmptyMessage(ERROR);
			break;
		case "221":
			mHandler.sendEmptyMessage(EXIST);
			break;
		case "201":
			mHandler.sendEmptyMessage(201);
			break;
		case "202":
			mHandler.sendEmptyMessage(202);
			break;
		case "220":
			mHandler.sendEmptyMessage(220);
			break;
		case "240":
			mHandler.sendEmptyMessage(240);
			break;
		case "241":
			mHandler.sendEmptyMessage(241);
			break;
		case "242":
			mHandler.sendEmptyMessage(242);
			break;
		case "223":
			mHandler.sendEmptyMessage(223);
			break;
		case "288":
			mHandler.sendEmptyMessage(288);
			break;
		case "285":
			mHandler.sendEmptyMessage(285);
			break;
		case "286":
			mHandler.sendEmptyMessage(286);
			break;
		case "287":
			mHandler.sendEmptyMessage(287);
			break;

		case "540":
			mHandler.sendEmptyMessage(540);
			break;
		case "119":
			mHandler.sendEmptyMessage(119);
			break;

		default:
			break;
		}

	}

}
