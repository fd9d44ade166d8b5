/*
 * Checks RxUtil.handleMMTCResult on JSON bodies that Gson parses into BaseRseponse<String>. A
 * status of 1 lets data through as the stream's only item. A status of 0 ends the stream with an
 * ApiException whose message is the server's msg.
 */
package com.r631124414.wde.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.r631124414.wde.mvp.model.http.exception.ApiException;
import com.r631124414.wde.mvp.model.http.response.BaseRseponse;

import org.junit.Test;

import io.reactivex.Flowable;
import io.reactivex.subscribers.TestSubscriber;

public class RxUtilTest {

    private static TestSubscriber<String> unwrap(String json) {
        // The anonymous TypeToken subclass keeps the String type argument, so Gson knows what type
        // data has.
        BaseRseponse<String> response = new Gson().fromJson(json, new TypeToken<BaseRseponse<String>>() {}.getType());
        return Flowable.just(response).compose(RxUtil.<String>handleMMTCResult()).test();
    }

    @Test
    public void successHandsOnTheData() {
        unwrap("{\"status\":1,\"msg\":\"\",\"data\":\"ok\"}").assertResult("ok");
    }

    @Test
    public void anyOtherStatusEndsInAnApiExceptionWithTheServersMsg() {
        TestSubscriber<String> subscriber = unwrap("{\"status\":0,\"msg\":\"请先登录\",\"data\":null}");
        subscriber.assertError(ApiException.class);
        subscriber.assertErrorMessage("请先登录");
    }
}
