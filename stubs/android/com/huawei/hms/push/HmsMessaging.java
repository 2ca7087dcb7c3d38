// Stand-in for Huawei Push Kit's HmsMessaging, written for this project.
package com.huawei.hms.push;

import android.content.Context;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;

/** Keeps the push switch of this install in SharedPreferences (there is no HMS Core to tell). */
public class HmsMessaging {
    private final Context context;

    private HmsMessaging(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static HmsMessaging getInstance(Context context) {
        return new HmsMessaging(context);
    }

    public Task<Void> turnOnPush() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        context.getSharedPreferences("hms_push", Context.MODE_PRIVATE).edit().putBoolean("push_enabled", true).apply();
        source.setResult(null);
        return source.getTask();
    }
}
