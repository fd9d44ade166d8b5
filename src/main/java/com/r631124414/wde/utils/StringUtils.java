/*
 * Builds display strings: a tag wrapped in 【】 ahead of content, price texts as Spannables with
 * size and colour spans, and a struck-through price labelled 门市价. It also checks a phone-number
 * format by regex. Span sizes come from SystemUtil.dp2px, so they are pixel values.
 */
package com.r631124414.wde.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class StringUtils {

    public static String getTitle(String tag, String content) {
        StringBuffer sb = new StringBuffer();
        sb.append("【").append(tag).append("】").append(content);
        return sb.toString();
    }

    /**
     * For "99" the text is "￥99": index 0 (the ￥) gets the 12dp size, indices 1 to 3 get 16dp, and
     * the whole string gets the pink colour.
     */
    public static Spannable getMoney(String money) {
        String mone = new StringBuffer().append("￥").append(money).toString();
        Spannable spannable = new SpannableString(mone);
        spannable.setSpan(new AbsoluteSizeSpan(SystemUtil.dp2px(12f)), 0, 1, 0);
        spannable.setSpan(new AbsoluteSizeSpan(SystemUtil.dp2px(16f)), 1, spannable.length(), 1);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6283")), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static  Spannable getBulkMoney(String prefix,String money) {
        StringBuffer buffer = new StringBuffer();
        String s = buffer.append(prefix).append("￥").append(money).toString();
        Spannable spannable = new SpannableString(s);
        // The offsets assume a four-character prefix. With prefix "ABCD" and money "50", s is
        // "ABCD￥50": indices 0 to 5 ("ABCD￥") are 12dp and 5 to 7 ("50") are 18dp. The colour span
        // needs at least 6 characters, or setSpan throws.
        spannable.setSpan(new AbsoluteSizeSpan(SystemUtil.dp2px(12f)), 0, 5, 0);
        spannable.setSpan(new AbsoluteSizeSpan(SystemUtil.dp2px(18f)), 5, spannable.length(), 1);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6283")), 6, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static Spannable getLineMoney(String money) {
        // The strikethrough covers the label and the price alike.
        Spannable spanStrikethrough = new SpannableString("门市价 "+money);
        StrikethroughSpan stSpan = new StrikethroughSpan();
        spanStrikethrough.setSpan(stSpan, 0, spanStrikethrough.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanStrikethrough;
    }

    public static boolean isChinaPhoneLegal(String phone)
            throws PatternSyntaxException {
        // Matches exactly 11 digits: a three-digit prefix from the 13x, 15x (not 154), 18x, 17x (0
        // to 8) or 147 groups, then 8 more digits. For example "13800000000" matches and
        // "15400000000" does not; a null phone makes matcher throw NullPointerException.
        String regExp = "^((13[0-9])|(15[^4])|(18[0,1,2,3,5-9])|(17[0-8])|(147))\\d{8}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(phone);
        return m.matches();
    }


}
