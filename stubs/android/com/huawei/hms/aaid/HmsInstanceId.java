// Stand-in for Huawei's HmsInstanceId (push token), written for this project.
package com.huawei.hms.aaid;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.UUID;

/** Hands out this install's push token: made once, then kept in SharedPreferences. */
public class HmsInstanceId {
    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    public String getToken(String appId, String scope) {
        if (appId == null || appId.isEmpty()) throw new IllegalArgumentException("appId is empty");
        synchronized (HmsInstanceId.class) {
            SharedPreferences prefs = context.getSharedPreferences("hms_aaid", Context.MODE_PRIVATE);
            String token = prefs.getString("token", null);
            if (token == null) {
                // Made here from two random UUIDs, unlike Huawei's HmsInstanceId, which gets the
                // token from HMS Core.
                token = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("token", token).commit();
            }
            return token;
        }
    }
}
