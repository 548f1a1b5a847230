package com.cydaza.rider

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib

/** Job 68 (hybrid web shell): the Cordova activity starts and its web view loads the start page its settings name. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class HybridShellTest {

    @Test
    fun webViewLoadsTheStartPage() {
        val shell = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        val webView = webViewIn(shell.window.decorView)!!
        // Cordova serves the www assets from https://localhost through its asset loader.
        assertEquals("https://localhost/index.html", shadowOf(webView).lastLoadedUrl)
    }

    private fun webViewIn(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }
}
