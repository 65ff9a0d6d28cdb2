package unnamed;

/** Hands back the code's hidden strings as they are given. */
public final class StringHelper {
    public static String decode(String s) {
        return s;
    }

    public static String text(String s) {
        return s;
    }

    public static String format(String s) {
        return s;
    }

    public static String of(String s) {
        return s;
    }
}
