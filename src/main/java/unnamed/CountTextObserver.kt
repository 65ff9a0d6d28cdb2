/*
 * Observers that write each posted count string into one text view of the home fragment. The four
 * subclasses only choose which view: documents, video, audio or images.
 */
package unnamed

import android.widget.TextView
import androidx.lifecycle.Observer
import com.landevel.gtsdrain.R
import com.landevel.gtsdrain.home.NatureHomeFragment

/** Writes each count into the home screen's text [textId]. */
open class CountTextObserver(private val fragment: NatureHomeFragment, private val textId: Int) : Observer<String> {
    override fun onChanged(count: String) {
        // The view is looked up on every change; if rootView is null or has no view with textId,
        // the update is dropped.
        fragment.rootView?.findViewById<TextView>(textId)?.text = count
    }
}

class DocumentCountObserver(fragment: NatureHomeFragment) : CountTextObserver(fragment, R.id.tv_document_count)

class VideoCountObserver(fragment: NatureHomeFragment) : CountTextObserver(fragment, R.id.tv_video_count)

class AudioCountObserver(fragment: NatureHomeFragment) : CountTextObserver(fragment, R.id.tv_audio_count)

class ImageCountObserver(fragment: NatureHomeFragment) : CountTextObserver(fragment, R.id.tv_image_count)
