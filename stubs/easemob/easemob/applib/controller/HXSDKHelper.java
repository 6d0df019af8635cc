/*
 * Stand-in for the Easemob chat UI kit's HXSDKHelper. Logging out of the chat cloud cannot be done
 * here: this one reports success on the main thread.
 */
package easemob.applib.controller;

import android.os.Handler;
import android.os.Looper;

import com.easemob.EMCallBack;

public class HXSDKHelper {

    private static HXSDKHelper instance = new HXSDKHelper();

    public static HXSDKHelper getInstance() {
        return instance;
    }

    public void logout(boolean unbindDeviceToken, final EMCallBack callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }
}
