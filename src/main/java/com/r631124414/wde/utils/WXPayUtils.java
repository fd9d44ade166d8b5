package com.r631124414.wde.utils;

import com.tencent.mm.opensdk.modelpay.PayReq;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

/**
 * Builds the WeChat pay request for a prepay id. The app id, merchant id and signing key are
 * placeholders for the merchant's own.
 */
public class WXPayUtils {

    private static final String APP_ID = "YOUR_WX_APP_ID";
    private static final String PARTNER_ID = "YOUR_WX_PARTNER_ID";
    private static final String API_KEY = "YOUR_WX_API_KEY";

    public static PayReq genPayReq(String prepayId) {
        PayReq req = new PayReq();
        req.appId = APP_ID;
        req.partnerId = PARTNER_ID;
        req.prepayId = prepayId;
        // The fixed package value that WeChat expects for app pay.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = genNonceStr();
        // In seconds, not milliseconds.
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        // The fields in the order of their names, then the key, as WeChat signs them.
        String signStr = "appid=" + req.appId
                + "&noncestr=" + req.nonceStr
                + "&package=" + req.packageValue
                + "&partnerid=" + req.partnerId
                + "&prepayid=" + req.prepayId
                + "&timestamp=" + req.timeStamp
                + "&key=" + API_KEY;
        // The signature is the MD5 of signStr in upper-case hex.
        req.sign = md5(signStr).toUpperCase();
        return req;
    }

    private static String genNonceStr() {
        // 32 hex characters from a random number and the current time, so two requests get
        // different nonces.
        return md5(String.valueOf(new Random().nextInt(10000)) + System.nanoTime());
    }

    private static String md5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff keeps a negative byte from printing as ffffffxx. %02x pads to
                // two digits, so the 16 bytes give 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
