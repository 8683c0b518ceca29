/*
 * Holds four purchase flags as plain fields with a getter and setter each; all start false because
 * the constructor sets nothing, and no setter changes any other flag.
 */
package com.welnodex.prosaxfingeringsfree2015.objects;

public class OfflinePurchaseTracker {

	private boolean adsAllowed;
	/**
	 * Setting this true leaves the altissimo and quartertones flags as they were.
	 */
	private boolean allUnlocked;
	private boolean altissimoUnlocked;
	private boolean quartertonesUnlocked;
	
	public OfflinePurchaseTracker(){}

	public void setAdsAllowed(boolean adsAllowed){ this.adsAllowed=adsAllowed;}
	public boolean getAdsAllowed(){ return this.adsAllowed;}

	public void setAllUnlocked(boolean allUnlocked){ this.allUnlocked=allUnlocked;}
	public boolean getAllUnlocked(){ return this.allUnlocked;}
	
	public void setAltissimoUnlocked(boolean altissimoUnlocked){ this.altissimoUnlocked=altissimoUnlocked;}
	public boolean getAltissimoUnlocked(){ return this.altissimoUnlocked;}

	public void setQuartertonesUnlocked(boolean quartertonesUnlocked){ this.quartertonesUnlocked=quartertonesUnlocked;}
	public boolean getQuartertonesUnlocked(){ return this.quartertonesUnlocked;}

	
	
}//END OF CLASS
