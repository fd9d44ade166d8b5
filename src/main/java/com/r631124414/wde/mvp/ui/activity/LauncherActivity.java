/*
 * Start-up screen that asks for location and storage permissions and always moves to the login
 * screen 3 seconds after onStart. When location is granted, LocationUtils runs with a listener
 * that stores the first fix with a city in Constants.AMAPLOCATION for other screens, then stops
 * location.
 */
package com.r631124414.wde.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.r631124414.wde.R;
import com.r631124414.wde.app.Constants;
import com.r631124414.wde.base.SimpleActivity;
import com.r631124414.wde.utils.LocationUtils;
import com.r631124414.wde.utils.RxTimerUtil;
import com.r631124414.wde.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class LauncherActivity extends SimpleActivity {
    private AMapLocationListener mLocationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Fixes with no city are ignored and updates keep arriving. The first fix with a city
            // is stored and location is stopped, so a single value is kept.
            if (aMapLocation != null && !TextUtils.isEmpty(aMapLocation.getCity())) {
                Log.e("AMapLocation", aMapLocation.toString());
                //当前location 存入全局变量 便于使用
                Constants.AMAPLOCATION = aMapLocation;
                LocationUtils.getIns().onDestroy();
            }
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initEventAndData() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits one Boolean for the pair, true only when both location permissions
        // are granted.
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(//定位
                new Consumer<Boolean>() {
                    @Override
                    public void accept(final Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            LocationUtils.getIns().start(mLocationListener);
                        } else {
                            ToastUtil.show("没有位置权限");
                        }
                    }
                });

        // The storage result is not used; this request only shows the permission prompt.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(
                new Consumer<Boolean>() {
                    @Override
                    public void accept(final Boolean aBoolean) throws Exception {
                    }
                });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The timer does not wait for permission or location results, so login may open before any
        // location is stored.
        RxTimerUtil.timer(3000, new RxTimerUtil.IRxNext() {
            @Override
            public void doNext(final long number) {
                Intent intent = new Intent(LauncherActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location here as well, in case no fix with a city arrived before the screen
        // closed.
        LocationUtils.getIns().onDestroy();
        if (mLocationListener != null) {
            mLocationListener = null;
        }
    }
}
