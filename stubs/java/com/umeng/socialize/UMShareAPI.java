// Stand-in for Umeng share (com.umeng.socialize): sharing goes through Android's share sheet, which answers nothing back.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * Empty here; Umeng hands this result on to its share handlers.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
