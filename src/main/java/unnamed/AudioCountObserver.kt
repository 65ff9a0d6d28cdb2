package unnamed

import android.widget.TextView
import androidx.lifecycle.Observer
import com.landevel.gtsdrain.R
import com.landevel.gtsdrain.home.NatureHomeFragment

class AudioCountObserver(private val fragment: NatureHomeFragment) : Observer<String> {
    override fun onChanged(count: String) {
        fragment.rootView?.findViewById<TextView>(R.id.tv_audio_count)?.text = count
    }
}
