/*
 * Collapses the VIP banner on the result screen and enlarges the list to use the freed space. On a
 * click it shrinks export_image_view to cpt_76dp, hides ll_vip_info, sets fl_container's bottom
 * margin to 95dp and grows rv, then reports the click to Sensors Analytics. Each layoutParams
 * object is edited and then assigned back, which makes the view request a new layout.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.dorvivio.activity.DigDeeperActivity
import com.dorvivio.diskdiggerpro.R
import com.dorvivio.diskdiggerpro.views.ExportImageView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class ResultLayoutClickListener (private val activity: DigDeeperActivity) : View.OnClickListener {
    override fun onClick(view: View) {
            // 收起VIP横幅
            val lp = activity.findViewById<ExportImageView>(R.id.export_image_view).layoutParams
            // 76dp
            lp.height = activity.resources.getDimension(R.dimen.cpt_76dp).toInt()
            // Assigning the params back is what applies the new height, because editing the
            // fetched object alone does not trigger a relayout.
            activity.findViewById<ExportImageView>(R.id.export_image_view).layoutParams = lp
            activity.findViewById<LinearLayout>(R.id.ll_vip_info).visibility = View.GONE
            // 调整 CoordinatorLayout 底部边距
            val clLp = activity.findViewById<FrameLayout>(R.id.fl_container).layoutParams
                as CoordinatorLayout.LayoutParams
            // The cast above throws ClassCastException unless fl_container's parent is a
            // CoordinatorLayout.
            clLp.bottomMargin = SizeUtils.dp2px(95f)
            activity.findViewById<FrameLayout>(R.id.fl_container).layoutParams = clLp
            // 调整 RecyclerView 高度
            val rvLp = activity.findViewById<RecyclerView>(R.id.rv).layoutParams
            // Adds to rv's current laid-out height, so each click grows it again. For example,
            // 1000px with cpt_42dp at 126px becomes 1126px, and a second click makes 1252px.
            rvLp.height = activity.findViewById<RecyclerView>(R.id.rv).height + activity.resources.getDimension(R.dimen.cpt_42dp).toInt()
            activity.findViewById<RecyclerView>(R.id.rv).layoutParams = rvLp
            // Tells the Sensors Analytics auto-track helper about this click.
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

}
