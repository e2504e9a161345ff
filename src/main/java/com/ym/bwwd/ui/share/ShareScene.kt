/*
 * Holds one share option: its scene key, icon, label and pulse flag.
 */
package com.ym.bwwd.ui.share

import androidx.annotation.DrawableRes

data class ShareScene(
    var scene: String,
    @DrawableRes var resId: Int,
    var name: String,
    var isScale: Boolean
) {
    companion object
}
