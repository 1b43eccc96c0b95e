// Stand-in for the ads SDK's listener told when the SDK has started.
package listener;

public interface CompletionListener {
    void onComplete();
}
