// Stand-in for the ads SDK's full-screen content callback: b() is called when the ad is dismissed.
package androidx.activity.result;

public abstract class c_2 {
    public abstract void b();
}
