/*
 * Pushes each posted recent-file list into the home fragment's grid adapter. A missing list view
 * or an adapter of another type drops the update.
 */
package unnamed

import androidx.lifecycle.Observer
import com.gmiles.base.bean.clean.RecentFile
import com.landevel.gtsdrain.home.NatureHomeFragment
import com.landevel.gtsdrain.home.RecentFileAdapter

class RecentFilesObserver(private val fragment: NatureHomeFragment) : Observer<List<RecentFile>> {
    override fun onChanged(files: List<RecentFile>) {
        (fragment.recentFilesList?.adapter as? RecentFileAdapter)?.setList(files)
    }
}
