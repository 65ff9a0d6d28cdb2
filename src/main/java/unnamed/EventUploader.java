/*
 * Process-wide uploader for analytics events, built around one network controller created from
 * AdConfigManager's context. sendJson nests the event in a wrapper object and posts it.
 * uploadEncrypted posts the event name with an AES-encrypted copy of the event, or the plain event
 * if building that body fails. sendJsonWithDefaults hands the event straight to the controller's
 * upload method. The two methods that take callbacks accept null and supply their own.
 */
package unnamed;

import android.os.Build;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.utils.JSONUtils;
import com.xm.ark.encode.AESUtils;
import com.xm.ark.sensorsdata.SensorsDataUploadNetController;

import org.json.JSONException;
import org.json.JSONObject;

public class EventUploader {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    public static volatile EventUploader instance;
    /**
     * Built when the singleton is first created, so AdConfigManager's context is read at that
     * moment.
     */
    public SensorsDataUploadNetController netController = new SensorsDataUploadNetController(AdConfigManager.getContext());

    public static EventUploader getInstance() {
        // The first check avoids locking once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (EventUploader.class) {
                if (instance == null) {
                    instance = new EventUploader();
                }
            }
        }
        EventUploader result = instance;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }


    /**
     * 发送json埋点
     */
    public void sendJson(JSONObject jsonObject, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        // Null callbacks are swapped for shared default listeners, so the request builder never
        // gets null.
        if (null == successListener) {
            successListener = DefaultSuccessListener.instance;
        }

        if (null == errorListener) {
            errorListener = DefaultErrorListener.instance;
        }
        BaseNetController controller = netController;
        String url = controller.getHostCommerceNew(StringHelper.decode(""));
        JSONObject body = new JSONObject();
        try {
            // The event becomes one field of a new wrapper object rather than the body itself. If
            // this put fails, the wrapper stays empty and the request is still sent.
            body.put(StringHelper.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONUtils.formatJson(body.toString());
        // 15 s timeout and one retry. Volley adds timeout times multiplier on each retry, so with
        // 1.0 the retry waits up to 30 s.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(15000, 1, 1.0F);
        // Method 1 is POST in Volley's Request.Method constants.
        controller.requestBuilder().Url(url).Json(body).retryPolicy(policy).Success(successListener)
                .Fail(errorListener).Method(1).build().request();
        for (int i = 0; i < 10; i++) {}
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void sendJsonWithDefaults(JSONObject jsonObject,
                                     Response.Listener<JSONObject> successListener,
                                     Response.ErrorListener errorListener) {
        if (null == successListener) {
            // Null callbacks are replaced with local lambdas that do not act on the response or
            // error.
            successListener = response -> {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            };
        }

        if (errorListener == null) {
            errorListener = error -> {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            };
        }

        // Unlike sendJson, the event goes to the controller's upload method as is, with no wrapper
        // object.
        netController.upload(jsonObject, successListener, errorListener);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 发送加密埋点
     */
    public void uploadEncrypted(String eventName, JSONObject jsonObject) {
        BaseNetController controller = netController;
        // These listeners do not act on the outcome, so callers of this method get no success or
        // failure signal.
        Response.Listener<JSONObject> successListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                if (Build.BRAND.equals("examplebrand") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                for (int i = 0; i < 10; i++) {}
            }
        };
        String url = controller.getHostCommerceNew(StringHelper.decode(""));
        JSONObject body = new JSONObject();
        try {
            body.put(StringHelper.decode(""), eventName);
            // Encrypts the string form of the whole event; if this throws, the catch below adds
            // the plain object to the body instead.
            String encrypted = AESUtils.encrypt(jsonObject.toString());
            body.put(StringHelper.decode(""), encrypted);
            // The boolean field is set only after the name and ciphertext are stored, so the
            // fallback path never sets it.
            body.put(StringHelper.decode(""), true);
        } catch (Exception e) {
            e.printStackTrace();
            // fall back to sending the plain data
            try {
                body.put(StringHelper.decode(""), jsonObject);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        // In debug builds, a readable copy of the name and plain event is built and passed to
        // formatJson. It is never sent, and its errors are ignored.
        if (AdConfigManager.isDebug()) {
            try {
                JSONObject debugBody = new JSONObject();
                debugBody.put(StringHelper.decode(""), eventName);
                debugBody.put(StringHelper.decode(""), jsonObject);
                JSONUtils.formatJson(debugBody.toString());
            } catch (Exception ignored) {
            }
        }
        // Same policy as sendJson: a 15 s timeout, one retry, and the request sent as a POST.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(15000, 1, 1.0F);
        controller.requestBuilder().Url(url).Json(body).retryPolicy(policy).Success(successListener)
                .Fail(errorListener).Method(1).build().request();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


}
