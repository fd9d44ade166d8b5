// Stand-in for AMap search (com.amap.api.services.core): one place a POI search found.
package com.amap.api.services.core;

public class PoiItem {
    private final String mTitle;
    private final String mSnippet;
    private final String mCityName;
    private final LatLonPoint mLatLonPoint;

    public PoiItem(String title, String snippet, String cityName, LatLonPoint latLonPoint) {
        mTitle = title;
        mSnippet = snippet;
        mCityName = cityName;
        mLatLonPoint = latLonPoint;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSnippet() {
        return mSnippet;
    }

    public String getCityName() {
        return mCityName;
    }

    public LatLonPoint getLatLonPoint() {
        return mLatLonPoint;
    }

    @Override
    public String toString() {
        return mTitle;
    }
}
