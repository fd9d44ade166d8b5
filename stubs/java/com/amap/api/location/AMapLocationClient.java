// Stand-in for AMap location (com.amap.api.location): delivers Android's last known fix, with its Geocoder address, on the main looper.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public class AMapLocationClient {
    private static final long INTERVAL_MS = 2000;
    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener mListener;
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private boolean mStarted;
    private static Geocoder sGeocoder;
    private static Context sGeocoderContext;

    private final Runnable mLocate = new Runnable() {
        @Override
        public void run() {
            if (!mStarted || mListener == null) {
                return;
            }
            AMapLocation location = locate();
            if (mOption.mOnceLocation) {
                mStarted = false;
            } else {
                mHandler.postDelayed(this, INTERVAL_MS);
            }
            // With no fix the listener is not called at all, whereas the AMap client still
            // delivers an AMapLocation that carries an error code.
            if (location != null) {
                mListener.onLocationChanged(location);
            }
        }
    };

    public AMapLocationClient(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void startLocation() {
        mStarted = true;
        mHandler.removeCallbacks(mLocate);
        mHandler.post(mLocate);
    }

    public void stopLocation() {
        mStarted = false;
        mHandler.removeCallbacks(mLocate);
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (mListener == listener) {
            mListener = null;
        }
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }

    /** The one Geocoder that the clients of this application ask for addresses. */
    public static synchronized Geocoder getGeocoder(Context context) {
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sGeocoder == null || sGeocoderContext != application) {
            sGeocoder = new Geocoder(application);
            sGeocoderContext = application;
        }
        return sGeocoder;
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        // Only fixes that Android already holds are read, and the newest one wins, so nothing is
        // found when no provider has a stored fix; the AMap client works out a fresh position
        // itself.
        for (String provider : providers()) {
            Location fix;
            try {
                fix = manager.getLastKnownLocation(provider);
            } catch (SecurityException | IllegalArgumentException e) {
                continue;
            }
            if (fix != null && (mOption.mMockEnable || !fix.isFromMockProvider())
                    && (best == null || fix.getTime() > best.getTime())) {
                best = fix;
            }
        }
        if (best == null) {
            return null;
        }
        AMapLocation location = new AMapLocation(best);
        if (mOption.mNeedAddress) {
            fillAddress(location);
        }
        return location;
    }

    private String[] providers() {
        switch (mOption.mLocationMode) {
            case Battery_Saving:
                return new String[]{LocationManager.NETWORK_PROVIDER};
            case Device_Sensors:
                return new String[]{LocationManager.GPS_PROVIDER};
            default:
                return new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER,
                        LocationManager.PASSIVE_PROVIDER, "fused"};
        }
    }

    /**
     * Addresses come from Android's Geocoder rather than from the AMap service, so the fields stay
     * null when no Geocoder is present or it gives no answer.
     */
    private void fillAddress(AMapLocation location) {
        if (!Geocoder.isPresent()) {
            return;
        }
        try {
            List<Address> addresses = getGeocoder(mContext).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses == null || addresses.isEmpty()) {
                return;
            }
            Address address = addresses.get(0);
            location.setCity(address.getLocality());
            location.setDistrict(address.getSubLocality());
            location.setStreet(address.getThoroughfare());
            location.setPoiName(address.getFeatureName());
            if (address.getMaxAddressLineIndex() >= 0) {
                location.setAddress(address.getAddressLine(0));
            }
        } catch (IOException | RuntimeException e) {
            // No geocoding service answered: the fix goes out without an address.
        }
    }
}
