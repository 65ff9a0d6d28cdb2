/*
 * Typed static getters and setters over one private preferences file, sp_store, obtained from the
 * app instance on every call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.gmiles.base.CommonApp;

/** The app's key-value store (SharedPreferences); ConfigStore reads and writes through it. */
public final class SpStore {
    /**
     * Looked up on each call rather than cached; for a given name the platform hands back the same
     * SharedPreferences object.
     */
    private static SharedPreferences sp() {
        return CommonApp.getInstance().getSharedPreferences("sp_store", Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        // apply writes to disk in the background, while a read right after still sees the new
        // value through the in-memory copy.
        sp().edit().putInt(key, value).apply();
    }

    public static long getLong(String key) {
        // A missing key reads as 0.
        return getLong(key, 0L);
    }

    public static long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}
