// Stand-in for Tencent IM SDK's V2TIMManager, written for this project.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

/** The IM session of this process: logout ends it locally (there is no IM server here). */
public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGOUT = 3;
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private volatile int loginStatus = V2TIM_STATUS_LOGOUT;

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    /** Marks the session logged out, then reports success on the main thread. */
    public void logout(V2TIMCallback callback) {
        loginStatus = V2TIM_STATUS_LOGOUT;
        if (callback != null) new Handler(Looper.getMainLooper()).post(callback::onSuccess);
    }
}
