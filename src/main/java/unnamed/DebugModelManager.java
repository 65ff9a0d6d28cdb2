/*
 * A process-wide registry of debug models that are looked up by tag; every method holds a lock.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

public class DebugModelManager {
    private static DebugModelManager instance;
    private final List<DebugModel> models = new ArrayList<>();

    /**
     * The context is not used; the first call creates the single instance and later calls return
     * it.
     */
    public static synchronized DebugModelManager getInstance(Context context) {
        if (instance == null) instance = new DebugModelManager();
        return instance;
    }

    public synchronized void register(DebugModel model) {
        models.add(model);
    }

    /**
     * Linear scan: with duplicate tags the first registered model wins, and null means no match.
     */
    public synchronized DebugModel find(long tag) {
        for (DebugModel model : models) if (model.getDebugModelTag() == tag) return model;
        return null;
    }
}
