/*
 * Each public check runs one fixed regular expression through isMatch. isMatch rejects null before
 * calling Pattern.matches, which requires the whole input to match, not just a part of it.
 */
package com.r631124414.wde.utils;

import java.util.regex.Pattern;

/**
 * Checks of phone numbers, e-mail, QQ numbers and passwords. A null input never matches.
 */
public class RegexUtils {

    /**
     * 11 digits starting with 1.
     */
    private static final String REGEX_MOBILE_SIMPLE = "^1\\d{10}$";
    /**
     * 11 digits with a mainland mobile prefix.
     */
    private static final String REGEX_MOBILE_EXACT = "^1(3\\d|4[5-9]|5[0-35-9]|6[2567]|7[0-8]|8\\d|9[0-35-9])\\d{8}$";
    private static final String REGEX_EMAIL = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";
    /**
     * Five to eleven digits with no leading zero, so 10000 matches and 01234 does not.
     */
    private static final String REGEX_QQ = "^[1-9]\\d{4,10}$";
    /**
     * 6 to 16 characters.
     */
    private static final String REGEX_PASSWORD = "^.{6,16}$";

    public static boolean isMobileSimple(CharSequence input) {
        return isMatch(REGEX_MOBILE_SIMPLE, input);
    }

    public static boolean isMobileExact(CharSequence input) {
        return isMatch(REGEX_MOBILE_EXACT, input);
    }

    public static boolean isEmail(CharSequence input) {
        return isMatch(REGEX_EMAIL, input);
    }

    public static boolean isQQ(CharSequence input) {
        return isMatch(REGEX_QQ, input);
    }

    public static boolean isPassword(CharSequence input) {
        return isMatch(REGEX_PASSWORD, input);
    }

    private static boolean isMatch(String regex, CharSequence input) {
        // Pattern.matches compiles the expression anew on every call.
        return input != null && Pattern.matches(regex, input);
    }
}
