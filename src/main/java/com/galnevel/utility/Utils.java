/*
 * Static string helpers: turn "&amp;" into "&" in display text, and percent-encode spaces in URLs.
 */
package com.galnevel.utility;

public class Utils {

    public static String convertToAnd(String text) {
        return text.replace("&amp;", "&");
    }

    public static String replaceSpaceInUrl(String url) {
        return url.replace(" ", "%20");
    }
}
