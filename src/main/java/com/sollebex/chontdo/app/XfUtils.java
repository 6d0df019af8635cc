package com.sollebex.chontdo.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sollebex.chontdo.services.AssistService;

/**
 * desription 经常用到的工具类
 */
public class XfUtils {
    /**
     * 判断网络是否可用
     *
     * @param context 上下文
     * @return true可用,false不可用
     */
    public static boolean isNetworkAvailable(Context context) {
        // Only Wi-Fi and mobile networks are checked. Any other connection type leaves this false.
        ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetInfo = connMgr
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        boolean isWifiConn = wifiNetInfo.isConnected();
        NetworkInfo mobNetInfo = connMgr
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        boolean isMobileConn = mobNetInfo != null && mobNetInfo.isConnected();
        return isWifiConn || isMobileConn;
    }

    /**
     * 判断GPS是否打开
     *
     * @param context 上下文
     * @return true已打开, false未打开
     */
    public static boolean isGpsOpen(Context context) {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider counts. Network-based location alone returns false.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 启动服务
     *
     * @param context 上下文
     * @param flag    服务标示
     */
    public static void startAssService(Context context, int flag) {
        // Matched by action within this app's package. The flag is stored under an extra key
        // equal to the action string.
        Intent intent = new Intent(AssistService.ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra(AssistService.ACTION, flag);
        context.startService(intent);
    }

    /**
     * 带额外数据传递的启动服务
     *
     * @param context 上下文
     * @param flag    服务标示
     * @param extra   额外数据
     */
    public static void startAssService(Context context, int flag,
                                       String extra) {
        Intent intent = new Intent(AssistService.ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra(AssistService.ACTION, flag);
        // The receiving side reads the extra text under "extra_content".
        intent.putExtra("extra_content", extra);
        context.startService(intent);
    }


    /**
     * dp转为px
     *
     * @param context
     * @param val     dp值
     * @return float型的值
     */
    public static float dpToPixel(Context context, float val) {
        // The value is multiplied by screen density: 10 at density 2.0 gives 20.0, so the result
        // is in pixels.
        float density = context.getResources().getDisplayMetrics().density;
        return val * density;
    }

    /**
     * byte转bitmap
     *
     * @param bytes 传入的byte数组
     * @return
     */
    public Bitmap bytesToBitmap(byte[] bytes) {
        // An empty array yields null and a null array throws. Bytes BitmapFactory cannot decode
        // also yield null.
        if (bytes.length != 0) {
            return BitmapFactory.decodeByteArray(bytes, 0,
                    bytes.length);
        }
        return null;
    }
}
