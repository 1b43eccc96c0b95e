// Stand-in for the ads SDK's load error.
package com.google.android.gms.ads;

public final class LoadAdError {
    public final String message;

    /**
     * The SDK's error also holds a code and a domain.
     */
    public LoadAdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadAdError: " + message;
    }
}
