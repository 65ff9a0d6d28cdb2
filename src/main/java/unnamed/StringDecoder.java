package unnamed;

/** Hands back the code's hidden strings as they are given. */
public final class StringDecoder {
    public static String decode(String s) {
        return s;
    }
}
