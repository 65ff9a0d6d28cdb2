// Stand-in for the file-picker library (not served): the shared picker holding its settings.
package com.filepicker.core.manager;

import com.filepicker.core.listener.ImageLoader;
import com.filepicker.core.model.SelectorConfig;

import java.io.FileFilter;

public class FilePicker {
    public static final FilePicker instance = new FilePicker();
    private ImageLoader imageLoader;
    private SelectorConfig config;
    private FileFilter fileFilter;

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public SelectorConfig getConfig() {
        return config;
    }

    public void setConfig(SelectorConfig config) {
        this.config = config;
    }

    public FileFilter getFileFilter() {
        return fileFilter;
    }

    public void setFileFilter(FileFilter fileFilter) {
        this.fileFilter = fileFilter;
    }
}
