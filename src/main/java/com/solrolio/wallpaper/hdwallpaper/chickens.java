/*
 * Loads and shows full-screen interstitial ads from one of three networks: Google Mobile Ads,
 * Facebook Audience Network or Unity Ads. The network is chosen by comparing nextag, set by
 * setNetwork, with three names that init reads from the "volumes" preferences. The calls go in
 * this order: init and setNetwork, then preload or loadAndShow, then isPreloaded and showPreloaded
 * or showLoaded, which reach show() either at once or through onActivityResult. All state is
 * static and shared, including the stored activity, the ad slots and the dance flag. Per-day
 * "saturated" (show) and "sticky" (click or finish) counters, plus a lifetime "guess" counter, are
 * kept in the same preferences file.
 */
package com.solrolio.wallpaper.hdwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * Has no instance members, so every caller in the process shares one set of slots, flags and key
 * names, and each call overwrites what the previous caller stored.
 */
public class chickens {
	
	 /**
	  * Network name read from "silicone" in init. A matching nextag selects the Unity branches.
	  */
	 private static String hemachandra;
	 /**
	  * Network name read from "commonly". A matching nextag selects the Google Mobile Ads
	  * branches.
	  */
	 private static String jays;
	 /**
	  * nextag holds the lowered name from setNetwork. blake is read from "tarun", selects the
	  * Facebook branches, and doubles as init's already-ran flag.
	  */
	 private static String nextag,blake;
	 /**
	  * Incremented by preload and loadAndShow. Only isPreloaded reads it.
	  */
	 private static int achieved;
	 /**
	  * diplomatic is the application context stored by showPreloaded and used for toasts in
	  * isPreloaded and show. divine is the activity from the last preload or loadAndShow.
	  */
	 private static Context diplomatic,divine;
	 /**
	  * Request code passed to startActivityForResult and matched in onActivityResult.
	  */
	 private static int spring;
	 /**
	  * True after showLoaded and false after showPreloaded. show() uses it to choose between the
	  * two sets of slots.
	  */
	 private static boolean dance;
	 /**
	  * marcel is the activity given to showPreloaded. actually is the one given to preload or
	  * loadAndShow, and later calls compare their activity against it by local class name.
	  */
	 private static Activity marcel,actually;

	 /**
	  * Google slot filled by preload. It is shown when dance is false.
	  */
	 public static InterstitialAd bending;
	 /**
	  * Google slot filled by loadAndShow. It is shown when dance is true.
	  */
	 private static InterstitialAd ever;
	 /**
	  * Request built anew by each Google load in preload or loadAndShow and passed at once to
	  * loadAd.
	  */
	 private static AdRequest hasmukh;

	 /**
	  * Key of the most recent showPreloaded or showLoaded call.
	  */
	 public static String jignesh;
	 /**
	  * Key from the last preload. Click and finish callbacks of preloaded ads read it when they
	  * fire, so a newer preload changes which key those counts go to.
	  */
	 public static String utpal;
	 public static String sudarshan;
	 /**
	  * Key from the last loadAndShow, read the same way by its callbacks.
	  */
	 public static String koormadhi;
	 private static String yatin;
	 /**
	  * Set in init and used as the default for every getString lookup and as the replacement when
	  * the date separator is removed.
	  */
	 private static String reminded;
	 /**
	  * Read from "prior" and appended to logged and toasted load errors.
	  */
	 private static String steady;
	 /**
	  * Read from "failures". Its only use is as the fallback text for spring.
	  */
	 private static String santiago;
	 /**
	  * Handle to the "volumes" file. Nearly every method and callback reassigns it, so callbacks
	  * use whatever handle is current when they fire.
	  */
	 private static SharedPreferences mahabahu;
	 /**
	  * Facebook slot filled by preload.
	  */
	 private static com.facebook.ads.InterstitialAd lansing;
	 /**
	  * Facebook slot filled by loadAndShow.
	  */
	 private static com.facebook.ads.InterstitialAd buddhist;
	 
	 /**
	  * Unity game id and placement id that loadAndShow split from its "game#placement" argument.
	  */
	 public static String leveraging="";
	 public static String dudley="";
	 
	 /**
	  * The same pair, filled by preload.
	  */
	 public static String tukaram="";
	 public static String drainage="";
	
	/**
	 * Must run before loadAndShow, preload, isPreloaded or show(). Those compare nextag with equals
	 * and would throw on null, and the matching is case-insensitive only on this side.
	 */
	public static void setNetwork(final String type) {
		// toLowerCase() with no argument uses the device's default locale.
		nextag = type.toLowerCase();
	}
	/**
	 * The body runs once per process. getString never returns null when its default is non-null,
	 * so after the first pass blake is set and later calls skip everything.
	 */
	public static void init(Activity abc){
		if(blake == null){
				mahabahu = abc.getSharedPreferences("volumes",0);
				achieved=0;
				reminded="";
				steady=mahabahu.getString("prior", reminded);
				santiago = mahabahu.getString("failures", reminded);
				blake=mahabahu.getString("tarun",reminded);
				jays=mahabahu.getString("commonly",reminded);
				hemachandra=mahabahu.getString("silicone",reminded);
				// If "unfair" is missing, the "failures" text is parsed instead. parseInt throws
				// NumberFormatException on non-digit text, and init has no catch.
				spring=Integer.parseInt(mahabahu.getString("unfair", santiago));
				// The day keys below remove this separator from java.sql.Date text, which is
				// yyyy-mm-dd, so each key holds an eight-digit day. Until init has run, yatin
				// is null and every key build throws.
				yatin="-";
			}
			}
	/**
	 * Returns today's "saturated" counter for name. showPreloaded and showLoaded add one to it each
	 * time they start a show. Yesterday's keys are never read again.
	 */
	public static long showsToday(Activity abc,String name){
		// The key is "saturated" followed by the eight date digits and then name, so the same name
		// gets a fresh counter each day.
		String temp = "saturated"+new Date(System.currentTimeMillis()).toString().replace(yatin, reminded)+name;
		mahabahu = abc.getSharedPreferences("volumes",0);
		// getLong yields 0 for a day with no shows.
		return Long.valueOf(mahabahu.getLong(temp,0));
	}
	
	/**
	 * Reads the day's "sticky" counter, which the Google leave-app, Facebook click and Unity
	 * completed-or-error callbacks increase.
	 */
	public static long clicksToday(Activity abc,String name){
		String temp = "sticky"+new Date(System.currentTimeMillis()).toString().replace(yatin, reminded)+name;
		mahabahu = abc.getSharedPreferences("volumes",0);
		return Long.valueOf(mahabahu.getLong(temp,0));
	}
	/**
	 * Counts every call under "guess"+name, even calls that return false. It returns true once the
	 * count passes after, then every showfrequency calls, while the "size"+name value stays below
	 * maximum. With after=2 and showfrequency=3, calls 1 and 2 give false, call 3 gives nth=0 and
	 * true, calls 4 and 5 give false, and call 6 gives true. A showfrequency of 0 throws
	 * ArithmeticException at the modulo, and a null argument throws on unboxing.
	 */
	public static Boolean isDue(Activity abc,String name,Long after,Long showfrequency, Long maximum) {
		mahabahu = abc.getSharedPreferences("volumes",0);
		SharedPreferences.Editor edit = mahabahu.edit();	
		String temp = "guess"+name;
		Long totalcount = Long.valueOf(mahabahu.getLong(temp,0))+1;
		edit.putLong(temp,totalcount);
		// apply() writes to disk in the background but updates the in-memory values at once, so
		// the next read sees the new count.
		edit.apply();
		mahabahu = abc.getSharedPreferences("volumes",0);
		Long impress = mahabahu.getLong("size"+name,0);
		// nth is the number of calls since the first eligible one, so the first eligible call
		// always matches.
		Long nth = totalcount-after-1;
		if(totalcount > after && nth%(showfrequency) == 0 && impress < maximum)
			return true;
		else
			return false;
	}

	/**
	 * Loads an ad and shows it as soon as it is ready. It uses the ever, buddhist and
	 * leveraging/dudley slots, which are separate from the preloaded ones in preload.
	 */
	public static void loadAndShow(final String adId, Activity actually,Long delay, final String jennings) {
		// Assigned before the try so the catch block can read the "bijal" flag, which gates every
		// toast in this class.
		mahabahu = actually.getSharedPreferences("volumes",0);
		try {
			chickens.actually=actually;
			divine = actually;
			// Both key fields are overwritten, so the keys of an earlier ad that is still pending
			// are lost.
			koormadhi = sudarshan = jennings;
			// achieved only counts calls. isPreloaded treats 0 as never initialised.
			achieved++;
			if (nextag.equals(jays)) {
				ever = new InterstitialAd(actually);
				ever.setAdUnitId(adId);
				hasmukh = new AdRequest.Builder().build();
				ever.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						// Google ads from this method go through showLoaded, so they count as a
						// show and can wait behind the delay screen.
						if (ever != null) {
							// An AdMob ad goes through showLoaded, which sets dance, so show() shows
							// ever rather than bending.
							showLoaded(chickens.actually,delay,jennings);
						}
					}

					@Override
					public void onAdFailedToLoad(int errorCode) {
						System.out.println(errorCode + steady);
						if(mahabahu.getBoolean("bijal",false)) {
							Toast.makeText(divine, errorCode + steady,Toast.LENGTH_LONG).show();
						}
					}
					@Override
					public void onAdOpened() {
						
					}
					@Override
					public void onAdLeftApplication() 
					{
						// Adds one to two keys: one for koormadhi and one for the name stored
						// under "dwight". If the two names are equal, both puts read the old
						// stored value, so the counter rises by one, not two.
						SharedPreferences.Editor edit = mahabahu.edit();
						String temp = new Date(System.currentTimeMillis()).toString();
						String counter="sticky" + temp.replace(yatin, reminded)+koormadhi;
						edit.putLong(counter, 1+mahabahu.getLong(counter, 0));
						counter="sticky" + temp.replace(yatin, reminded)+mahabahu.getString("dwight", reminded);
						edit.putLong(counter, 1+mahabahu.getLong(counter, 0));
						edit.apply();
						// Re-fetched from the activity stored by the latest call, which may be a
						// different one from the activity this ad was loaded on.
						mahabahu = chickens.actually.getSharedPreferences("volumes",0);
					}
					@Override
					public void onAdClosed() {
						

					}
				});

				ever.loadAd(hasmukh);

			} else if(nextag.equals(blake)) {
				// A Facebook ad from this method is shown directly in onAdLoaded. It bypasses
				// showLoaded, so it adds no "saturated" count, has no delay screen and leaves
				// dance unchanged.
				buddhist = new com.facebook.ads.InterstitialAd(actually,adId);
					buddhist.setAdListener((new InterstitialAdListener() {
					@Override
					public void onAdLoaded(Ad ad) {
						if (buddhist != null) {
							buddhist.show();
						}

					}

					@Override
					public void onError(Ad ad, AdError adError) {
						System.out.println(adError.getErrorMessage());
						if(mahabahu.getBoolean("bijal",false)) {
							Toast.makeText(divine, adError.getErrorMessage(),Toast.LENGTH_LONG).show();
						}
					}
					public void onInterstitialDisplayed(Ad ad) {
						
					}
					public void onInterstitialDismissed(Ad ad) {
						
					}
					@Override
					public void onAdClicked(Ad ad) 
					{
						SharedPreferences.Editor edit = mahabahu.edit();
						String temp = new Date(System.currentTimeMillis()).toString();
						String counter="sticky" + temp.replace(yatin, reminded)+koormadhi;
						edit.putLong(counter, 1+mahabahu.getLong(counter, 0));
						counter="sticky" + temp.replace(yatin, reminded)+mahabahu.getString("dwight", reminded);
						edit.putLong(counter, 1+mahabahu.getLong(counter, 0));
						edit.apply();
						mahabahu = chickens.actually.getSharedPreferences("volumes",0);
					}

					@Override
					public void onLoggingImpression(Ad ad) {
					
					}
				}));

				buddhist.loadAd();
			}
			
			else if(nextag.equals(hemachandra))
			{
				// The id must split into exactly two parts. "a#b#c" gives three parts, and "a#"
				// gives one because split drops trailing empty strings, so both cases fall through
				// to the "stern" toast.
				String[] elements = adId.split("#");
				leveraging="";
				dudley="";
				if(elements.length == 2){
					leveraging = elements[0];
					dudley = elements[1];
					// If the placement is already ready, initialize is skipped and it is shown
					// at once.
					if(!UnityAds.isReady(dudley)) {
	
						// The last argument passes the "bijal" flag as Unity's test-mode switch.
						UnityAds.initialize(actually, leveraging, new IUnityAdsListener() {
							@Override
							public void onUnityAdsReady(String placementId) {
								// Ready events for other placements are ignored, so only this
								// call's placement is shown.
								if(placementId.equals(dudley))
									UnityAds.show(chickens.actually, dudley);
							}
							@Override
							public void onUnityAdsStart(String placementId) {
	
							}
							@Override
							public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
								// Completed and errored plays both count as "sticky". Skipped
								// plays add nothing.
								if (result == UnityAds.FinishState.COMPLETED) {
									 SharedPreferences.Editor edit = mahabahu.edit();
									 String temp = new Date(System.currentTimeMillis()).toString();
									 String counter="sticky" + temp.replace(yatin, reminded)+koormadhi;
									 edit.putLong(counter, 1+mahabahu.getLong(counter, 0));
									 counter="sticky" + temp.replace(yatin, reminded)+mahabahu.getString("dwight", reminded);
									 edit.putLong(counter, 1+mahabahu.getLong(counter, 0));
									 edit.apply();
									 mahabahu = chickens.actually.getSharedPreferences("volumes",0);
								} else if (result == UnityAds.FinishState.SKIPPED) {
									//Do Nothing
								} else if (result == UnityAds.FinishState.ERROR) {
									SharedPreferences.Editor edit = mahabahu.edit();
									 String temp = new Date(System.currentTimeMillis()).toString();
									 String counter="sticky" + temp.replace(yatin, reminded)+koormadhi;
									 edit.putLong(counter, 1+mahabahu.getLong(counter, 0));
									 counter="sticky" + temp.replace(yatin, reminded)+mahabahu.getString("dwight", reminded);
									 edit.putLong(counter, 1+mahabahu.getLong(counter, 0));
									 edit.apply();
									 mahabahu = chickens.actually.getSharedPreferences("volumes",0);
								}
							}
							@Override
							public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
								System.out.println(message);
								if(mahabahu.getBoolean("bijal",false)) {
									Toast.makeText(divine, message, Toast.LENGTH_LONG).show();
								}
							}
						},mahabahu.getBoolean("bijal",false));
					}
					else
						UnityAds.show(chickens.actually, dudley);
				}
				else {

					if (mahabahu.getBoolean("bijal", false)) {
						Toast.makeText(divine, mahabahu.getString("stern", reminded), Toast.LENGTH_LONG).show();
					}
				}
			}
		} catch (Exception e) {
			// Only exceptions thrown while the load is being set up land here. Listener callbacks
			// run later, outside this try.
			System.out.println(e.getMessage());
			if(mahabahu.getBoolean("bijal",false)) {
				Toast.makeText(divine, e.getMessage(),Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Preloads an ad without showing it. The ad is shown later by showPreloaded through show, after
	 * isPreloaded reports it is loaded. It fills bending, lansing and tukaram/drainage.
	 */
	public static void preload( final String adId,Activity actually, final String utpal) {
		mahabahu = actually.getSharedPreferences("volumes",0);
		try {
			chickens.actually=actually;
			divine = actually;
			chickens.utpal=utpal;
			sudarshan = utpal;
			achieved++;
			if (nextag.equals(jays)) {
				bending = new InterstitialAd(actually);
				bending.setAdUnitId(adId);
				hasmukh = new AdRequest.Builder().build();
				// The loaded state is not recorded here. isPreloaded asks the slot itself through
				// isLoaded.
				bending.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						
					}

					@Override
					public void onAdFailedToLoad(int errorCode) {
						Log.e("aadi",errorCode + steady);
						if (mahabahu.getBoolean("bijal", false)) {
							Toast.makeText(divine, errorCode + steady, Toast.LENGTH_LONG).show();
						}
					}
					@Override
					public void onAdOpened() {
						
					}
					@Override
					public void onAdLeftApplication() 
					{
						SharedPreferences.Editor edit = mahabahu.edit();
						String temp = new Date(System.currentTimeMillis()).toString();
						String counter="sticky" + temp.replace(yatin, reminded)+chickens.utpal;
						edit.putLong(counter, 1+mahabahu.getLong(counter, 0));
						counter="sticky" + temp.replace(yatin, reminded)+mahabahu.getString("dwight", reminded);
						edit.putLong(counter, 1+mahabahu.getLong(counter, 0));
						edit.apply();
						mahabahu = chickens.actually.getSharedPreferences("volumes",0);
					}
					@Override
					public void onAdClosed() {
						

					}
				});
			
				bending.loadAd(hasmukh);

			} else if(nextag.equals(blake)) {
				lansing = new com.facebook.ads.InterstitialAd(actually,
						adId);
				lansing.setAdListener((new InterstitialAdListener() {
					@Override
					public void onAdLoaded(Ad ad) {

					}

					@Override
					public void onError(Ad ad, AdError adError) {
						Log.e("aadi",adError.getErrorMessage() + steady);
						if (mahabahu.getBoolean("bijal", false)) {
							Toast.makeText(divine, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
						}
					}

					public void onInterstitialDisplayed(Ad ad) {

					}

					public void onInterstitialDismissed(Ad ad) {

					}

					@Override
					public void onAdClicked(Ad ad) {
						SharedPreferences.Editor edit = mahabahu.edit();
						String temp = new Date(System.currentTimeMillis()).toString();
						String counter="sticky" + temp.replace(yatin, reminded)+chickens.utpal;
						edit.putLong(counter, 1+mahabahu.getLong(counter, 0));
						counter="sticky" + temp.replace(yatin, reminded)+mahabahu.getString("dwight", reminded);
						edit.putLong(counter, 1+mahabahu.getLong(counter, 0));
						edit.apply();
						mahabahu = chickens.actually.getSharedPreferences("volumes",0);
					}

					@Override
					public void onLoggingImpression(Ad ad) {

					}
				}));

			

				lansing.loadAd();

			}
			else if(nextag.equals(hemachandra))
			{
				String[] elements = adId.split("#");
				tukaram = "";
				drainage = "";
				if(elements.length == 2){
					tukaram = elements[0];
					drainage = elements[1];
				// If the placement is already ready, nothing is done, and isPreloaded will report
				// it as loaded.
				if(!UnityAds.isReady(drainage)) {

					UnityAds.initialize(actually, tukaram, new IUnityAdsListener() {
						@Override
						public void onUnityAdsReady(String placementId) {
							
						}
						@Override
						public void onUnityAdsStart(String placementId) {
	
						}
						@Override
						public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
							if (result == UnityAds.FinishState.COMPLETED) {
								 SharedPreferences.Editor edit = mahabahu.edit();
								 String temp = new Date(System.currentTimeMillis()).toString();
								 String counter="sticky" + temp.replace(yatin, reminded)+chickens.utpal;
								 edit.putLong(counter, 1+mahabahu.getLong(counter, 0));
								 counter="sticky" + temp.replace(yatin, reminded)+mahabahu.getString("dwight", reminded);
								 edit.putLong(counter, 1+mahabahu.getLong(counter, 0));
								 edit.apply();
								 mahabahu = chickens.actually.getSharedPreferences("volumes",0);
							} else if (result == UnityAds.FinishState.SKIPPED) {
								//Do Nothing
							} else if (result == UnityAds.FinishState.ERROR) {
								SharedPreferences.Editor edit = mahabahu.edit();
								 String temp = new Date(System.currentTimeMillis()).toString();
								 String counter="sticky" + temp.replace(yatin, reminded)+chickens.utpal;
								 edit.putLong(counter, 1+mahabahu.getLong(counter, 0));
								 counter="sticky" + temp.replace(yatin, reminded)+mahabahu.getString("dwight", reminded);
								 edit.putLong(counter, 1+mahabahu.getLong(counter, 0));
								 edit.apply();
								 mahabahu = chickens.actually.getSharedPreferences("volumes",0);
							}
						}
						@Override
						public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
							System.out.println(message);
							if(mahabahu.getBoolean("bijal",false)) {
								Toast.makeText(divine, message, Toast.LENGTH_LONG).show();
							}
						}
					},mahabahu.getBoolean("bijal",false));
				   }
				}

			}
			else {
				if (mahabahu.getBoolean("bijal", false)) {
					Toast.makeText(divine, divine.getSharedPreferences("volumes",0).getString("stern", reminded), Toast.LENGTH_LONG).show();
				}

			}
		} catch (Exception e) {
			System.out.println(e.getMessage());
			Log.e("aadi",e.getMessage() + steady);
			if (mahabahu.getBoolean("bijal", false)) {
				Toast.makeText(divine, e.getMessage(), Toast.LENGTH_LONG).show();
			}
		}
	}



	/**
	 * Returns false unless preload or loadAndShow ran first, and unless the caller has the same local
	 * class name as the activity stored then.
	 */
	public static boolean isPreloaded(Activity actually) {
		//if Activity is null
		if (chickens.actually == null) {
			return false;
		}
		// again if Activity is null
		if (actually == null) {
			return false;
		}
		mahabahu = actually.getSharedPreferences("volumes",0);
		// check if the show method was called from parent Activity
		if (!chickens.actually.getLocalClassName().equals(actually.getLocalClassName())) {
			return false;
		}
		try {
			// checks if called without initialize
			if (achieved == 0 ) {
				return false;
			}
			if (nextag.equals(jays)) {
				if (bending == null) {
					return false;
				}
				return bending.isLoaded();
			}
			else if(nextag.equals(blake)) {
				if (lansing == null) {
					return false;
				}
				return lansing.isAdLoaded();
			}
			else if(nextag.equals(hemachandra))
			{
				// No null check is needed here because readiness is asked of Unity for the
				// placement from the last preload.
				return UnityAds.isReady(drainage);
			}

			else
			{
				// diplomatic is set only by showPreloaded, so this toast uses the context stored
				// by that call.
				if(mahabahu.getBoolean("bijal",false)) {
					Toast.makeText(diplomatic, mahabahu.getString("stern", reminded), Toast.LENGTH_LONG).show();
				}
				return false;
			}
			
		} catch (Exception e) {
			Log.e("aadi",e.getMessage() + steady);
			if(mahabahu.getBoolean("bijal",false)) {
				Toast.makeText(diplomatic, e.getMessage(), Toast.LENGTH_LONG).show();
			}
		}
		// Reached only after an exception has been caught above.
		return false;
	}

	/**
	 * Shows the ad preloaded by preload. dance=false makes show() pick bending,
	 * lansing or drainage.
	 */
	public static void showPreloaded(Activity abc, long millis,final String key) {
		mahabahu = abc.getSharedPreferences("volumes",0);
		// Set before the activity check, so an early return still points a pending show() at the
		// preloaded slots.
		dance = false;

		try {
			marcel = abc;
			diplomatic = marcel.getApplicationContext();
			// This throws if no activity was stored by preload or loadAndShow. The exception is caught
			// below and only logged.
			if (!chickens.actually.getLocalClassName().equals(marcel.getLocalClassName())) {
				if(mahabahu.getBoolean("bijal",false)){
					Toast.makeText(diplomatic,mahabahu.getString("comedy",reminded), Toast.LENGTH_LONG).show();
				}
				return;
			}
				jignesh = key;
				SharedPreferences.Editor edit = mahabahu.edit();
				String temp = new Date(System.currentTimeMillis()).toString();
				// The show is counted before show() runs, even if the slot later turns out to be
				// null and nothing appears.
				String counter="saturated" + temp.replace(yatin, reminded)+key;
				edit.putLong(counter, 1+mahabahu.getLong(counter, 0));
				counter="saturated" + temp.replace(yatin, reminded)+mahabahu.getString("dwight", reminded);
				edit.putLong(counter, 1+mahabahu.getLong(counter, 0));
				edit.apply();
				mahabahu = abc.getSharedPreferences("volumes",0);
			// A non-zero millis shows kelley first, and the ad appears only when onActivityResult receives
			// RESULT_OK for request code spring. Zero shows the ad at once.
			if (millis != 0) {		
				// The kelley activity receives the delay under "wwii" and the stored "disturbed"
				// text.
				Intent intent = new Intent(diplomatic, kelley.class);
				intent.putExtra("wwii", millis);
				intent.putExtra("disturbed", mahabahu.getString("disturbed",reminded));
				// show() runs only when this result reaches chickens.onActivityResult with request
				// code spring and RESULT_OK.
				marcel.startActivityForResult(intent, spring);
			} else {
				show();
				
			}
		} catch (Exception e) {
				Log.e("aadi",e.getMessage() + steady);
				if(mahabahu.getBoolean("bijal",false)) {
					Toast.makeText(diplomatic, e.getMessage(), Toast.LENGTH_LONG).show();
				}
			}

	}

	/**
	 * Same as showPreloaded, but it sets dance=true so show() uses the slots filled by loadAndShow.
	 * It performs no activity-name check.
	 */
	public static void showLoaded(Activity actually,long millis,final String key){
		// There is no local catch around this line, so a null activity throws to the caller.
		mahabahu = actually.getSharedPreferences("volumes",0);
		dance = true;

		try {
				jignesh=key;
				SharedPreferences.Editor edit = mahabahu.edit();
				String temp = new Date(System.currentTimeMillis()).toString();
				String counter="saturated" + temp.replace(yatin, reminded)+key;
				edit.putLong(counter, 1+mahabahu.getLong(counter, 0));
				counter="saturated" + temp.replace(yatin, reminded)+mahabahu.getString("dwight", reminded);
				edit.putLong(counter, 1+mahabahu.getLong(counter, 0));
				edit.apply();
				mahabahu = actually.getSharedPreferences("volumes",0);
			if (millis != 0) {
				
				// Here "mediated" takes the "thread" value before the kelley screen, while show()
				// writes "safe" just before showing.
				mahabahu.edit().putString("mediated",mahabahu.getString("thread",reminded)).apply();
				// The intent and launch use divine and the stored activity, not this method's
				// parameter.
				Intent intent = new Intent(divine, kelley.class);
				intent.putExtra("wwii", millis);
				intent.putExtra("disturbed", mahabahu.getString("disturbed",reminded));
				chickens.actually.startActivityForResult(intent, spring);
			} else {
				show();
			}		
		} catch (Exception e) {
			
			// Unlike showPreloaded, failures here are not logged, only toasted when "bijal" is
			// set.
			if(mahabahu.getBoolean("bijal",false)) {
				Toast.makeText(divine, e.getMessage(), Toast.LENGTH_LONG).show();
			}
		}


	}

	/**
	 * Google slots are only dropped. Facebook slots are destroyed but the fields still hold them.
	 * For Unity no branch runs and nothing is released.
	 */
	public static void destroy(Activity actually) {
		try {
			if (nextag != null) {
				if (nextag.equals(jays)) {
					if (bending != null) {
						bending = null;
					}
					
					if(ever!=null)
					{
						ever = null;
					}
				} else if(nextag.equals(blake)) {
					if (lansing != null) {
						lansing.destroy();
					}
					if (buddhist != null) {
						buddhist.destroy();
					}
				}
				else if(!nextag.equals(hemachandra))
				{
					if(mahabahu.getBoolean("bijal",false)) {
						Toast.makeText(actually, mahabahu.getString("stern",reminded), Toast.LENGTH_LONG).show();
					}
				}
			}
		}
		catch (Exception e) {
			Log.e("aadi",e.getMessage());
			if(mahabahu.getBoolean("bijal",false)) {
				Toast.makeText(actually, e.getMessage(), Toast.LENGTH_LONG).show();
			}
		}
	}
	/**
	 * Any other request code or result, such as a cancelled delay screen, means no ad is shown.
	 * The data intent is ignored.
	 */
	static void onActivityResult(int requestcode, int resultcode, Intent data){
		if(requestcode==spring && resultcode==Activity.RESULT_OK){
			show();
		}
	}
	/**
	 * Which slot is shown depends on dance, set by the last showPreloaded or showLoaded call. Null slots are
	 * skipped silently.
	 */
	static void show(){
		try {
				String credentials = mahabahu.getString("safe",reminded);
			if(nextag.equals(jays)){
				if(dance){
					if(ever!=null){
						mahabahu.edit().putString("mediated",credentials).apply();
						ever.show();
					}
				}
				else{
					if(bending!=null){
						mahabahu.edit().putString("mediated",credentials).apply();
						bending.show();
					}
				}
			}
			else if(nextag.equals(blake)){
				if(dance){
					if(buddhist!=null){
						mahabahu.edit().putString("mediated",credentials).apply();
						buddhist.show();
					}
				}
				else{
					if(lansing!=null){
						mahabahu.edit().putString("mediated",credentials).apply();
						lansing.show();
					}
				}
			}
			else if(nextag.equals(hemachandra)){
				if(dance){
						mahabahu.edit().putString("mediated",credentials).apply();
						// Unity shows on the activity stored by the last loadAndShow or preload call,
						// not on the one passed to showPreloaded.
						UnityAds.show(actually, dudley);
				}
				else{
						mahabahu.edit().putString("mediated",credentials).apply();
						UnityAds.show(actually, drainage);	
				}			
			}
		
			else {
				// This toast appears when nextag matches none of the three network names.
				if(mahabahu.getBoolean("bijal",false)) {
					Toast.makeText(diplomatic, mahabahu.getString("stern",reminded), Toast.LENGTH_LONG).show();
				}
			}
		} catch (Exception e) {
			Log.e("aadi",e.getMessage());
			if(mahabahu.getBoolean("bijal",false)) {
				Toast.makeText(diplomatic, e.getMessage(), Toast.LENGTH_LONG).show();
			}
		}
	}

}
