// Stand-in for the ads SDK's ad request and its builder; a plain request has no options.
package com.google.android.gms.ads;

public final class AdRequest {
    /**
     * Ignores the builder; the SDK's request keeps its settings.
     */
    public AdRequest(Builder builder) {
    }

    public static final class Builder {
    }
}
