package com.landevel.gtsdrain.viewmodel

import androidx.lifecycle.ViewModel
import com.landevel.gtsdrain.model.LayoutStyle
import com.mediastore.core.bean.MediaFileBean

class AudioViewModel : ViewModel() {
    /** The whole scan, before filtering. */
    var audioList: List<MediaFileBean>? = null
    var minSize: Long? = null
    var maxSize: Long? = null
    /** Milliseconds; files modified earlier are filtered out. */
    var startTime: Long? = null
    var isEditMode = false
    var layoutStyle = LayoutStyle.List
}
