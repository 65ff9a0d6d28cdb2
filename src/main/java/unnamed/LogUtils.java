package unnamed;

public final class LogUtils {
    /** The start of a failure message: the error code. */
    public static StringBuilder getErrorInfo(int code) {
        return new StringBuilder().append(code);
    }
}
