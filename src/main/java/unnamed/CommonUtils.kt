/*
 * Lists the top level of shared storage as ZFileBean items, passes a FileQuery's files on, and
 * forwards an int result to a privacy dialog callback.
 */
package unnamed

import android.os.Environment
import androidx.fragment.app.Fragment
import com.xm.ark.privacyAgreement.PrivacyAgreementAgainDialog
import com.zp.z_file.content.ZFileBean

object CommonUtils {
    /** Lists the top of shared storage for [fragment] and hands the result to [callback]. */
    fun queryFiles(fragment: Fragment, callback: (FileQuery) -> Unit) {
        // A fragment without a context is detached, and then the callback never runs.
        if (fragment.context == null) return
        // Direct children only, with no recursion; listFiles gives null for an unreadable
        // directory, so the files handed on may be null.
        val files = Environment.getExternalStorageDirectory().listFiles()?.map {
            ZFileBean(it.name, it.isFile, it.absolutePath, it.length())
        }
        callback(FileQuery(files))
    }

    fun onFilesResult(query: FileQuery, callback: (List<ZFileBean>?) -> Unit) {
        callback(query.files)
    }

    @JvmStatic
    fun notifyResult(callback: PrivacyAgreementAgainDialog.Callback?, result: Int) {
        // A null callback makes this a no-op.
        callback?.onResult(result)
    }
}
