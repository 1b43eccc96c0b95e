// Stand-in for the ads SDK's switches that choose the thread it starts on; both are off unless set.
package internal;

public enum InitSwitches {
    BG_THREAD, ALT_THREAD;

    public boolean on;

    public Object value() {
        return on;
    }
}
