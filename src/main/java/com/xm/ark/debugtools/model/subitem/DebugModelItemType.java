/*
 * The three kinds of debug item the second page tells apart.
 */
package com.xm.ark.debugtools.model.subitem;

public enum DebugModelItemType {
    EDIT, CHANGE, BUTTON
}
