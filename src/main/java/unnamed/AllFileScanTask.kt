package unnamed

import android.content.Context
import com.mediastore.core.bean.MediaFileBean
import com.mediastore.core.scanner.MediaFileScanner
import java.io.File

/** Scans shared storage like MediaFileScanner and yields one bean per folder, with its image count. */
class AllFileScanTask(context: Context, callback: (List<MediaFileBean>?) -> Unit) :
    MediaFileScanner(context, "", callback) {
    override fun collect(root: File, wanted: Set<String>): List<MediaFileBean> =
        super.collect(root, wanted).groupBy { File(it.path).parentFile!! }
            .map { (folder, images) -> MediaFileBean(folder, images.size) }
}
