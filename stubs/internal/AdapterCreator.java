// Stand-in for the ads SDK's mediation adapter creator; this stand-in mediates nothing.
package internal;

public final class AdapterCreator {
}
