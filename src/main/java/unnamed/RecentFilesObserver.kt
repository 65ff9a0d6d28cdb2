package unnamed

import androidx.lifecycle.Observer
import com.gmiles.base.bean.clean.RecentFile
import com.landevel.gtsdrain.home.NatureHomeFragment
import com.landevel.gtsdrain.home.RecentImageFileAdapter2

class RecentFilesObserver(private val fragment: NatureHomeFragment) : Observer<List<RecentFile>> {
    override fun onChanged(files: List<RecentFile>) {
        (fragment.recentFilesList?.adapter as? RecentImageFileAdapter2)?.setList(files)
    }
}
