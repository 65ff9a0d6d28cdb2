package com.xm.ark.debugtools.model.subitem;

/** One choice of a select item: the title shown and the value handed to the setting. */
public class ExpandItem {
    private final String showTitle;
    private final Object data;

    public ExpandItem(String showTitle, Object data) {
        this.showTitle = showTitle;
        this.data = data;
    }

    public String showTitle() {
        return showTitle;
    }

    public Object data() {
        return data;
    }
}
