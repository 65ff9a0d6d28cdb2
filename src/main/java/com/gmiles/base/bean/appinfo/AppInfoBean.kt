/*
 * Holds only a selection flag, which starts as unselected.
 */
package com.gmiles.base.bean.appinfo

class AppInfoBean {
    var isSelect = false
}
