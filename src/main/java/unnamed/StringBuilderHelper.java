/*
 * Appends two strings to the given builder, which keeps them, and returns the builder's whole
 * text.
 */
package unnamed;

public final class StringBuilderHelper {

    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
