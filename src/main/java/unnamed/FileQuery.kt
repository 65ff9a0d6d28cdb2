package unnamed

import com.zp.z_file.content.ZFileBean

/** What CommonUtils.queryFiles found. */
class FileQuery(val files: List<ZFileBean>?)
