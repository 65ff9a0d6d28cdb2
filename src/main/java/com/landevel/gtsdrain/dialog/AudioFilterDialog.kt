/*
 * On confirm, reads two radio groups and turns them into size bounds and a start time on the
 * activity's view model. It then asks the activity to filter model.audioList again with those
 * values.
 */
package com.landevel.gtsdrain.dialog

import android.app.Dialog
import android.text.format.DateUtils
import android.view.View
import android.widget.RadioGroup
import com.landevel.gtsdrain.R
import com.mc.filemanager.activity.AudioListActivity
import com.mediastore.core.bean.MediaFileBean

/** Size and age bounds for the audio list, applied to the whole scan on confirm. */
class AudioFilterDialog(private val activity: AudioListActivity) : Dialog(activity, R.style.Transparent_Dialog) {
    init {
        setContentView(R.layout.dialog_audio_filter)
        requireViewById<View>(R.id.tv_confirm).setOnClickListener { apply() }
    }

    private fun apply() {
        dismiss()
        // 1,048,576 bytes, so medium covers 1,048,576 to 10,485,760 bytes.
        val mb = 1024L * 1024
        val model = activity.viewModel
        // With no button checked, checkedRadioButtonId is -1 and both bounds become null.
        val (min, max) = when (requireViewById<RadioGroup>(R.id.rg_size).checkedRadioButtonId) {
            R.id.rb_size_small -> null to mb
            R.id.rb_size_medium -> mb to 10 * mb
            R.id.rb_size_large -> 10 * mb to null
            else -> null to null
        }
        val days = when (requireViewById<RadioGroup>(R.id.rg_time).checkedRadioButtonId) {
            R.id.rb_time_week -> 7
            R.id.rb_time_month -> 30
            else -> null
        }
        model.minSize = min
        model.maxSize = max
        // For example, a week gives now minus 7 × 86,400,000 = 604,800,000 ms; the Int times Long
        // is computed as a Long.
        model.startTime = days?.let { System.currentTimeMillis() - it * DateUtils.DAY_IN_MILLIS }
        activity.filterList(model.audioList as ArrayList<MediaFileBean>?, model.minSize, model.maxSize, model.startTime)
    }
}
