/*
 * Stand-in for the Easemob chat SDK's EMGroupManager: there are no chat groups here, so loading
 * them succeeds with nothing to load.
 */
package com.easemob.chat;

public class EMGroupManager {

    private static EMGroupManager instance = new EMGroupManager();

    public static EMGroupManager getInstance() {
        return instance;
    }

    public void loadAllGroups() {
    }
}
