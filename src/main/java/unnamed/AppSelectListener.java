/*
 * Keeps an AppInfoBean's selected flag in step with a compound button that carries the bean as its
 * tag, and reports each change to Sensors analytics as a click.
 */
package unnamed;

import android.widget.CompoundButton;

import com.gmiles.base.bean.appinfo.AppInfoBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class AppSelectListener implements CompoundButton.OnCheckedChangeListener {
    public static final AppSelectListener INSTANCE = new AppSelectListener();

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Object tag = buttonView.getTag();
        // If the tag is null or is not an AppInfoBean, the change is only tracked and no bean is
        // updated.
        if (tag != null && tag instanceof AppInfoBean) {
            ((AppInfoBean) tag).setSelect(isChecked);
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            return;
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }
}
