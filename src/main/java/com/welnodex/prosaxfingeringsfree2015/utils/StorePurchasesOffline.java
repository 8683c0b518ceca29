package com.welnodex.prosaxfingeringsfree2015.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Json;
import com.welnodex.prosaxfingeringsfree2015.objects.OfflinePurchaseTracker;

/**
 * Description: Stores purchases on the device in the form of JSON.
 */
public class StorePurchasesOffline {

    /**
     * Saves purchase details to the device in JSON format, if the purchase file already exists.
     * @param adsAllowed Check - Is the user still allowed ads.
     */
    public static void savePurchaseDetailsOffline(boolean adsAllowed, boolean allUnlocked, boolean altissimoAllowed, boolean quartertonesAllowed){
        // The path is in local storage. This method never creates the file, so if it is missing
        // the call does nothing.
        String file = "stored_prev_purchases.json";

        //SETUP:
        Json json = new Json();
        OfflinePurchaseTracker offlinePurchaseTracker;


        //Only update the file if it already exists:
        if(Gdx.files.local(file).file().exists()){

            //Retrieve the offline purchase tracker:
            String load = Gdx.files.local(file).readString();
            // The stored object is read first, so any field the four setters below do not touch
            // keeps its saved value.
            offlinePurchaseTracker = json.fromJson(OfflinePurchaseTracker.class, load);

            //Set items based on parsed values:
            offlinePurchaseTracker.setAdsAllowed(adsAllowed);
            // allUnlocked is stored exactly as passed and is never derived from the altissimo or
            // quartertones flags.
            offlinePurchaseTracker.setAllUnlocked(allUnlocked);
            offlinePurchaseTracker.setAltissimoUnlocked(altissimoAllowed);
            offlinePurchaseTracker.setQuartertonesUnlocked(quartertonesAllowed);

            //Save the items to the device:
            String saveOfflinePurchases = json.toJson(offlinePurchaseTracker, OfflinePurchaseTracker.class);
            // Passing false replaces the whole file with the updated object.
            Gdx.files.local(file).writeString(saveOfflinePurchases, false);

            // Testing:
            System.out.println("*************************************************************");
            System.out.println("OFFLINE PURCHASE TRACKER SAVED");
            System.out.println("OFFLINE PURCHASE TRACKER SAVED");
            System.out.println("OFFLINE PURCHASE TRACKER SAVED");
            System.out.println("OFFLINE PURCHASE TRACKER SAVED");
            System.out.println("*************************************************************");
        }
    }

}
