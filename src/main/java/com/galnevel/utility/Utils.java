package com.galnevel.utility;

public class Utils {

    /**
     * Names come HTML-escaped from the server: "Fruits &amp; Nuts" becomes "Fruits & Nuts".
     */
    public static String convertToAnd(String text) {
        return text.replace("&amp;", "&");
    }

    public static String replaceSpaceInUrl(String url) {
        return url.replace(" ", "%20");
    }
}
