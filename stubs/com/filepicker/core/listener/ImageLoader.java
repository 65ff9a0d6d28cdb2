// Stand-in for the file-picker library (not served): shows a file's picture in a view.
package com.filepicker.core.listener;

import android.widget.ImageView;

import java.io.File;

public interface ImageLoader {
    void loadImage(ImageView view, File file);
}
