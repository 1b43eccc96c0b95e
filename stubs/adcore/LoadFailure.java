// Stand-in for the ads SDK's load error.
package adcore;

public final class LoadFailure {
    public final String message;

    public LoadFailure(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadFailure: " + message;
    }
}
