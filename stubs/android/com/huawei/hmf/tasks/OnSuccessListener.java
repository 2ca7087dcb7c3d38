// Stand-in for Huawei HMF's OnSuccessListener, written for this project.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
