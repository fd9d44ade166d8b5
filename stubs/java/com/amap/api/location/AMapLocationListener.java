// Stand-in for AMap location (com.amap.api.location): receives the fixes a client delivers.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
