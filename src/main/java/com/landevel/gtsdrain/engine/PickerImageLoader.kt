/*
 * Decodes a file into an ImageView at reduced size in two passes on the calling thread, and falls
 * back to a video frame when the file won't decode as a bitmap.
 */
package com.landevel.gtsdrain.engine

import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.provider.MediaStore
import android.widget.ImageView
import com.filepicker.core.listener.ImageLoader
import java.io.File

/** Shows a scaled-down picture, or a video's frame. */
class PickerImageLoader : ImageLoader {
    override fun loadImage(view: ImageView, file: File) {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, options)
        // Divides the longer side by 256, with 1 as the floor: a 4000x3000 photo gives 15, which
        // the decoder rounds down to 8 for 500x375; an unreadable file reports -1 and gets 1.
        options.inSampleSize = maxOf(1, maxOf(options.outWidth, options.outHeight) / 256)
        options.inJustDecodeBounds = false
        view.setImageBitmap(
            BitmapFactory.decodeFile(file.path, options)
                ?: ThumbnailUtils.createVideoThumbnail(file.path, MediaStore.Images.Thumbnails.MINI_KIND)
        )
    }
}
