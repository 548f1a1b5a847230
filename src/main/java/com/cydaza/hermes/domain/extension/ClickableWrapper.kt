/*
 * URL span that calls a callback with the wrapped span's URL, then opens the link as usual, so
 * clicks can be observed.
 */
package com.cydaza.hermes.domain.extension

import android.text.style.URLSpan
import android.view.View

class ClickableWrapper(
    parent: URLSpan,
    private val clickCallback: (String) -> Unit,
) : URLSpan(parent.url) {

    private val originalSpan: URLSpan = parent

    override fun onClick(widget: View) {
        clickCallback(originalSpan.url)
        super.onClick(widget)
    }
}
