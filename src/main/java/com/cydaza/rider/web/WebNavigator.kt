/*
 * Defines what a web screen must do: load a URL with headers and cookies, open a file chooser and
 * set a title. It also builds the argument bundle that opens such a screen.
 */
package com.cydaza.rider.web

import android.os.Bundle
import app.ui.base.StatefulView
import app.imageloader.TextWrapper

interface WebNavigator : StatefulView {
    fun loadUrl(
        url: String,
        headers: HashMap<String, String> = HashMap(),
        cookies: HashMap<String, String> = HashMap()
    )

    fun launchFileChooser()

    fun setTitle(title: TextWrapper)

    companion object {
        private const val URL_KEY = "public_web_url"
        private const val TITLE_KEY = "public_web_title"
        private const val TITLE_TEXT_KEY = "public_web_title_text"

        // The URL is always written, while the title resource and the title text are added only
        // when given. The getters return these same keys for reading the bundle.
        fun buildArgs(url: String, title: Int? = null, titleText: String? = null) = Bundle().apply {
            putString(URL_KEY, url)
            title?.let { putInt(TITLE_KEY, it) }
            titleText?.let { putString(TITLE_TEXT_KEY, it) }
        }

        fun getUrlKey() = URL_KEY

        fun getTitleKey() = TITLE_KEY

        fun getTitleTextKey() = TITLE_TEXT_KEY
    }
}
