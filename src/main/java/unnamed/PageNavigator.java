package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;

public final class PageNavigator {
    /** Opens the ARouter page at path; the caller's text and flags mean nothing to this app's pages. */
    public static void navigate(String path, String text, boolean flag1, boolean flag2, boolean flag3) {
        ARouter.getInstance().build(path).navigation();
    }
}
