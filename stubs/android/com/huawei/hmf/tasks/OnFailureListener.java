// Stand-in for Huawei HMF's OnFailureListener, written for this project.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
