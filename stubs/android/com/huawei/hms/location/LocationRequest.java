// Stand-in for Huawei Location Kit's LocationRequest, written for this project.
package com.huawei.hms.location;

/** What a location request asks for: here, whether to look up the address of the fix. */
public class LocationRequest {
    private boolean needAddress;

    public boolean getNeedAddress() {
        return needAddress;
    }

    public LocationRequest setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }
}
