/*
 * Stand-in for an Audience Network interstitial; no ad service is reached. A load is answered as
 * loaded on the main thread, show() logs the placement and reports the ad displayed, and destroy()
 * drops the ad.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {

    private final String placement;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placement) {
        this.placement = placement;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener != null) {
                    loaded = true;
                    listener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        Log.i("ads", "Audience Network shows " + placement);
        listener.onInterstitialDisplayed(this);
        return true;
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }
}
