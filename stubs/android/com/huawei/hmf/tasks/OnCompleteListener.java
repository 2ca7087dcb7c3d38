// Stand-in for Huawei HMF's OnCompleteListener, written for this project.
package com.huawei.hmf.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
