// Stand-in for the file-picker library (not served): how the picker sorts.
package com.filepicker.core.model;

public class FileSortStyle {
}
