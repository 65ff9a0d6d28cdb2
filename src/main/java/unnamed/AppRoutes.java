/*
 * Holds a single route path for the junk-clean screen.
 */
package unnamed;

public final class AppRoutes {
    public static final String cleanRoute = "/clean/JunkCleanActivity";
}
