// Stand-in for the ad service's listener (the real service can't be had here): only what MainActivity calls.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
