// Stand-in for AMap location (com.amap.api.location): an Android fix with the address found for it.
package com.amap.api.location;

import android.location.Location;

import org.json.JSONException;
import org.json.JSONObject;

public class AMapLocation extends Location {
    private String mCity;
    private String mDistrict;
    private String mStreet;
    private String mPoiName;
    private String mAddress;

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public String getDistrict() {
        return mDistrict;
    }

    public void setDistrict(String district) {
        mDistrict = district;
    }

    public String getStreet() {
        return mStreet;
    }

    public void setStreet(String street) {
        mStreet = street;
    }

    public String getPoiName() {
        return mPoiName;
    }

    public void setPoiName(String poiName) {
        mPoiName = poiName;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    /** The fix as JSON; type 1 adds the address fields. */
    public JSONObject toJson(int type) {
        JSONObject json = new JSONObject();
        try {
            json.put("provider", getProvider());
            json.put("lat", getLatitude());
            json.put("lon", getLongitude());
            json.put("accuracy", getAccuracy());
            json.put("time", getTime());
            if (type == 1) {
                json.put("city", mCity);
                json.put("district", mDistrict);
                json.put("street", mStreet);
                json.put("poiName", mPoiName);
                json.put("address", mAddress);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
