/*
 * Holds one feature entry: icon resource, title, type and a mutable styled description.
 */
package unnamed

import android.text.SpannableStringBuilder

class FeatureItem (
    val icon: Int,
    val title: String,
    val type: String,
    var desc: SpannableStringBuilder?
)
