// Stand-in for AMap location (com.amap.api.location): how a client looks for fixes.
package com.amap.api.location;

public class AMapLocationClientOption {
    AMapLocationMode mLocationMode = AMapLocationMode.Hight_Accuracy;
    boolean mOnceLocation;
    boolean mNeedAddress = true;
    boolean mMockEnable;

    public enum AMapLocationMode {
        /** Network-based fixes only. */
        Battery_Saving,
        /** GPS fixes only. */
        Device_Sensors,
        /** Any provider. */
        Hight_Accuracy
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        mLocationMode = mode;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        mOnceLocation = once;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        mNeedAddress = needAddress;
        return this;
    }

    public AMapLocationClientOption setMockEnable(boolean mockEnable) {
        mMockEnable = mockEnable;
        return this;
    }
}
