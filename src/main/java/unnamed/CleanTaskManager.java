/*
 * Receives numbered messages from ProcessNotifier on the main thread and reacts to each one.
 * Depending on the code, it marks the notifier finished, has CleanRecorder send a guide message,
 * launches an animation service or activity with the cleaned package names and their summed
 * memory, or schedules a delayed guide. getInstance lazily builds one shared instance, and that
 * instance registers its handler with the notifier while it is being constructed. Most branches
 * act only while state is 1.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.gmiles.cleaner.anim.AnimateActivity;
import com.gmiles.cleaner.anim.AnimateService;
import com.gmiles.cleaner.module.home.boost.data.BoostAppInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class CleanTaskManager {
    public static CleanTaskManager instance;
    /**
     * Starts at 1, which is the value most handler branches require; the delayed-guide branch also
     * accepts 5.
     */
    public int state = 1;
    public Context context;
    public MessageHandler handler;

    public CleanTaskManager(Context context) {

        // Holds the application context, so this long-lived singleton keeps no reference to a
        // caller's activity.
        this.context = context.getApplicationContext();
        // Bound to the main looper, so every message is handled on the UI thread whatever thread
        // sent it.
        handler = new MessageHandler(Looper.getMainLooper());
        // Registration happens during construction, so messages can arrive as soon as the instance
        // exists.
        ProcessNotifier.getInstance(this.context).addHandler(handler);
    }

    /**
     * Double-checked locking: only the context from the first successful call is used, and
     * contexts passed later are ignored.
     */
    public static CleanTaskManager getInstance(Context context) {

        if (null == instance) {
            synchronized (CleanTaskManager.class) {
                if (null == instance) {
                    instance = new CleanTaskManager(context);
                }
            }
        }
        return instance;
    }

    public class MessageHandler extends Handler {

        public MessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (getContext() == null) {
                return;
            }
            switch (msg.what) {
                case 30507:
                    ProcessNotifier.getInstance(getContext()).finished = true;
                    break;
                // Sends a new message with code 50101 through CleanRecorder only while state is 1.
                case 30201: {
                    if (state != 1) {
                        break;
                    }
                    MessageSender sender = CleanRecorder.getInstance(getContext());
                    Objects.requireNonNull(sender);
                    Message guideMessage = new Message();
                    guideMessage.what = 50101;
                    sender.sendMessage(guideMessage);
                    break;
                }
                // msg.arg1 picks how the animation starts, and msg.obj must be an ArrayList of
                // BoostAppInfo.
                case 30200: {
                    long total = 0;
                    int from = msg.arg1;
                    ArrayList<BoostAppInfo> tempList = (ArrayList<BoostAppInfo>) msg.obj;
                    List<String> mList = new ArrayList<String>();
                    // For example, two apps using 100 and 250 give total 350 and a list of their
                    // two package names.
                    for (BoostAppInfo info : tempList) {
                        mList.add(info.getPackageName());
                        total += info.getMemory();
                    }
                    // The list and total are built before this check, so when state is not 1 they
                    // are simply dropped.
                    if (state != 1) {
                        break;
                    }
                    // A from value of 1 starts AnimateService; any other value starts
                    // AnimateActivity.
                    boolean useServiceToStart = from == 1 ? true : false;

                    try {
                        JSONObject event = new JSONObject();
                        event.put("clean_ram", 0);
                        event.put("clean_resule", "\u72b6\u6001\u826f\u597d");
                        event.put("clean_time", 0);
                        event.put("clean_type", "\u624b\u673a\u52a0\u901f");
                        event.put("doing_state", "\u5df2\u5b8c\u6210");

                        event.put("open_entrance", EntranceConfig.getOpenEntrance());
                        // Runs inside the try after the puts, so a JSONException from put would
                        // skip it.
                        EntranceConfig.onCleanFinished();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    if (useServiceToStart) {
                        final Intent animateIntetnt = new Intent();
                        animateIntetnt.setClass(getContext(), AnimateService.class);
                        animateIntetnt.setAction(StringDecoder.decode(""));
                        animateIntetnt.putExtra(StringDecoder.decode(""), 1);
                        animateIntetnt.putStringArrayListExtra(StringDecoder.decode(""), (ArrayList<String>) mList);
                        animateIntetnt.putExtra(StringDecoder.decode(""), total);
                        getContext().startService(animateIntetnt);

                    } else {
                        final Intent animateIntetnt = new Intent();
                        animateIntetnt.setClass(getContext(), AnimateActivity.class);
                        animateIntetnt.setAction(StringDecoder.decode(""));
                        animateIntetnt.putExtra(StringDecoder.decode(""), 1);
                        animateIntetnt.putStringArrayListExtra(StringDecoder.decode(""), (ArrayList<String>) mList);
                        animateIntetnt.putExtra(StringDecoder.decode(""), total);
                        // NEW_TASK is required because the activity is started from the
                        // application context rather than from an activity.
                        animateIntetnt.setFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                        getContext().startActivity(animateIntetnt);
                    }
                    break;
                }
                case 30202: {
                    // Reads the same state field the other branches test directly.
                    int state = getState();
                    if (state != 1 && state != 5)
                        break;

                    int guideId = msg.arg1;
                    // Unboxing cast: msg.obj must be a Long, or a ClassCastException is thrown.
                    long delayTime = (long) msg.obj;
                    int type = msg.arg2;
                    // Guide id, delay and type are passed unchanged to CleanRecorder, which does
                    // the scheduling.
                    CleanRecorder.getInstance(getContext()).showGuideDelayed(guideId, delayTime, type);
                    break;
                }
                default:
                    break;
            }
        }
    }

    public Context getContext() {
        return context;
    }

    public int getState() {
        return state;
    }
}
