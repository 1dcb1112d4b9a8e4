// Stand-in for the ad service's request (the real service can't be had here): only what MainActivity calls.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
