// Stand-in for the ads SDK's client: holds its flag values by key.
package client;

import java.util.HashMap;
import java.util.Map;

public final class AdsClient {
    public static final AdsClient INSTANCE = new AdsClient();
    public final Map<String, Object> flags = new HashMap<>();
}
