package unnamed

import android.Manifest

object AppPermissions {
    /** Storage access, without which no file screen can list anything. */
    @JvmField
    val REQUIRED = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
}
