// Stand-in for AMap search (com.amap.api.services.poisearch): searches the places the app's backend knows, at <wde.host>stub/poi.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PoiSearch {
    private static final int SUCCESS = 1000;
    private static final int ERROR = 1900;
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Query mQuery;
    private OnPoiSearchListener mListener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String mKeyword;
        final String mCity;
        int mPageSize = 20;
        int mPageNum;

        /** The category is not searched by: the backend's places have none. */
        public Query(String query, String ctgr, String city) {
            mKeyword = query;
            mCity = city;
        }

        public void setPageSize(int pageSize) {
            mPageSize = pageSize;
        }

        /** Pages count from 0. */
        public void setPageNum(int pageNum) {
            mPageNum = pageNum;
        }
    }

    /** The backend's place search knows no bounds: a bound leaves the search unchanged. */
    public static class SearchBound {
        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
        }
    }

    public PoiSearch(Context context, Query query) {
        mQuery = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        mListener = listener;
    }

    public void setBound(SearchBound bound) {
    }

    /** Searches on a background thread and answers onPoiSearched on the main looper. */
    public void searchPOIAsyn() {
        if (mQuery.mKeyword == null || mQuery.mKeyword.isEmpty()) {
            // A search needs a keyword here, since the category is not searched by.
            deliver(null, ERROR);
            return;
        }
        HttpUrl url = HttpUrl.parse(System.getProperty("wde.host", "https://app.sample-service.example/") + "stub/poi")
                .newBuilder()
                .addQueryParameter("keyword", mQuery.mKeyword)
                .addQueryParameter("city", mQuery.mCity)
                .build();
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(new ArrayList<PoiItem>(), ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject body = new JSONObject(response.body().string());
                    // A status other than 1, a failed call and a malformed place all give the same
                    // code 1900 with a null result, whereas the AMap search reports its failures
                    // with different codes.
                    if (body.optInt("status") != 1) {
                        deliver(new ArrayList<PoiItem>(), ERROR);
                        return;
                    }
                    JSONArray data = body.getJSONArray("data");
                    ArrayList<PoiItem> pois = new ArrayList<>();
                    int from = mQuery.mPageNum * mQuery.mPageSize;
                    for (int i = from; i < data.length() && i < from + mQuery.mPageSize; i++) {
                        JSONObject poi = data.getJSONObject(i);
                        pois.add(new PoiItem(poi.optString("title"), poi.optString("snippet"), poi.optString("cityName"),
                                new LatLonPoint(poi.getDouble("lat"), poi.getDouble("lon"))));
                    }
                    deliver(pois, SUCCESS);
                } catch (JSONException e) {
                    deliver(new ArrayList<PoiItem>(), ERROR);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliver(final ArrayList<PoiItem> pois, final int rCode) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    // A failed search answers no result.
                    mListener.onPoiSearched(rCode == SUCCESS ? new PoiResult(pois) : null, rCode);
                }
            }
        });
    }
}
