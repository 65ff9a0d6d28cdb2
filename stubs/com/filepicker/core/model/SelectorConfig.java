// Stand-in for the file-picker library (not served): the picker's settings.
package com.filepicker.core.model;

import java.util.List;

public class SelectorConfig {
    public String[] mimeTypes;
    public FileSortStyle sortStyle;
    public IconConfig iconConfig;
    public boolean isSingle, showCheckBox, showFolder, showHiddenFiles, sortDescending, darkMode, compress,
            showThumbnail, showSize, showDate, showPath;
    public int requestCode, resultCode, maxSize, maxCount, spanCount, themeColor;
    public String rootPath, maxSizeStr, maxLengthStr, authority;
    public List<String> initialSelection;

    public static class IconConfig {
    }
}
