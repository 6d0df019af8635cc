/*
 * Stand-in for the Easemob chat SDK's callback interface (com.easemob.EMCallBack). The real SDK, a
 * chat and sign-in service, cannot be had here; only the members the app calls are written.
 */
package com.easemob;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
