/*
 * Appends prefix, then value, to the builder and returns its full text; the builder itself is
 * changed.
 */
package unnamed;

public final class StringConcatHelper {
    public static String concat(String prefix, StringBuilder builder, String value) {
        return StringBuilderHelper.appendAndBuild(builder, prefix, value);
    }
}
