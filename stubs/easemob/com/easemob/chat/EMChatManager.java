/*
 * Stand-in for the Easemob chat SDK's EMChatManager. The real SDK logs in to a chat cloud that
 * cannot be reached here: this one reports every login as a success, asynchronously on the main
 * thread as the SDK's callback would arrive, and keeps no conversations.
 */
package com.easemob.chat;

import android.os.Handler;
import android.os.Looper;

import com.easemob.EMCallBack;
import com.easemob.exceptions.EaseMobException;

public class EMChatManager {

    private static EMChatManager instance = new EMChatManager();

    public static EMChatManager getInstance() {
        return instance;
    }

    public void login(String username, String password, final EMCallBack callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    public void loadAllConversations() {
    }

    public void createAccountOnServer(String username, String password) throws EaseMobException {
    }
}
