// Stand-in for the ads SDK's ad request and its builder; a plain request has no options.
package request;

public final class AdLoadRequest {
    public AdLoadRequest(Builder builder) {
    }

    public static final class Builder {
    }
}
