package com.welnodex.prosaxfingeringsfree2015.desktop;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the app store's billing service, which is not rebuilt on the desktop. Every
 * product answers unpaid; only a test's own call to setBought marks one bought.
 */
public class BillingService {

    private final Set<String> bought = new HashSet<String>();

    public void setBought(String productId) {
        bought.add(productId);
    }

    public boolean isBought(String productId) {
        return bought.contains(productId);
    }
}
