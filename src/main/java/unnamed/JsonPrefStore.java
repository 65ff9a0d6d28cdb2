/*
 * Reads one JSON object kept as a string in a shared-preferences store.
 */
package unnamed;

import android.text.TextUtils;

import com.xm.ark.base.utils.sp.SharePrefenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SharedPreference JSON对象读取
 *
  */
public class JsonPrefStore {
    public final SharePrefenceUtils prefUtils = new SharePrefenceUtils(AdConfigManager.getContext(), StringHelper.decode(""));

    /**
     * 读取配置文件中的JSON内容
     */
    public JSONObject readJsonPrefs() {
        // Missing or empty content yields a new empty JSONObject. Content that fails to parse is
        // logged and null is returned, so callers must handle null.
        String content = prefUtils.getString(StringHelper.decode(""));
        JSONObject jsonObject = null;
        if (TextUtils.isEmpty(content)) {
            jsonObject = new JSONObject();
        } else {
            try {
                jsonObject = new JSONObject(content);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }
}
