/*
 * Wraps an AMap location client in a lazily created shared instance that asks for a single
 * high-accuracy fix with address information and allows mock locations. start builds a fresh
 * client through getLocationClient and starts it. onStop, unRegisterLocationListener and onDestroy
 * act on the client and listener from the most recent getLocationClient call, and do nothing until
 * one exists. Each getLocationClient call replaces mLocationClient, so those methods reach only
 * the latest client.
 */
package com.r631124414.wde.utils;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.r631124414.wde.app.App;

public class LocationUtils {
    private AMapLocationListener mLocationListener;
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    private static LocationUtils sLocationUtils;

    public static LocationUtils getIns() {
        if (sLocationUtils == null) {
            synchronized (LocationUtils.class) {
                if (sLocationUtils == null) {
                    sLocationUtils = new LocationUtils();
                }
            }
        }
        return sLocationUtils;
    }


    public AMapLocationClient getLocationClient(AMapLocationListener locationListener) {
        // Kept so that unRegisterLocationListener can later remove this same listener from the
        // client.
        mLocationListener = locationListener;
        mLocationClient = new AMapLocationClient(App.getInstance());
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
//设置定位模式为Hight_Accuracy高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//设置定位监听
        mLocationClient.setLocationListener(locationListener);
        //只获取一次定位结果
        mLocationOption.setOnceLocation(true);

        //设置定位参数
        mLocationOption.setNeedAddress(true);//是否返回地址信息
        //允许模拟位置
        mLocationOption.setMockEnable(true);
        mLocationClient.setLocationOption(mLocationOption);
        return mLocationClient;
    }

    public void  start(AMapLocationListener locationListener) {
        // Each start builds a new client through getLocationClient, so later onStop or onDestroy
        // calls act on this one.
        getLocationClient(locationListener).startLocation();
    }

    /**
     * 停止定位
     */
    public void onStop() {
        if (mLocationClient != null)
            mLocationClient.stopLocation();
    }

    /**
     * 移除回调监听对象
     */
    public void unRegisterLocationListener() {
        if (mLocationClient != null)
            mLocationClient.unRegisterLocationListener(mLocationListener);
    }

    /**
     * 销毁定位
     */
    public void onDestroy() {
        // The null check makes this a no-op before the first start; the listener is unregistered
        // after the client is destroyed.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            unRegisterLocationListener();
        }
    }

}
