package com.welnodex.prosaxfingeringsfree2015.utils;

/**
 * Description: Stores the product details for the in app billing.
 */
public class InAppBillingProductList {

    //Items:
    public static String REMOVE_ADS = "remove_ads";
    /**
     * These are plain static strings, not final, so reassigning one changes the id seen by every
     * later reader.
     */
    public static String ALTISSIMO = "altissimo";
    public static String QUARTERTONES = "quartertones";
    public static String UNLOCK_ALL = "unlock_all";
}
