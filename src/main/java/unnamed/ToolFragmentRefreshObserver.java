/*
 * Refreshes the tool page fragment whenever the observed Long changes, calling refreshData on the
 * fragment given to the constructor; the new value is not passed to it.
 */
package unnamed;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

import com.gmiles.cleaner.cleanbox.toolpage.fragment.NewHomeToolFragment;

/**
 * 数据变化时刷新工具页 Fragment
 */
public final class ToolFragmentRefreshObserver implements Observer<Long> {
    public final NewHomeToolFragment fragment;

    public ToolFragmentRefreshObserver(NewHomeToolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Long aLong) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.refreshData();
    }
}
