/*
 * Each debug item's setting supplies the title shown for it.
 */
package com.xm.ark.debugtools.model;

public interface IDebugModelItemSetting {
    String showTitle();
}
