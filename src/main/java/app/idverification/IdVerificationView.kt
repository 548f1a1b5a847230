/*
 * View contract for loading a URL in a web view with the given headers and cookies.
 */
package app.idverification

import app.ui.base.StatefulView

interface IdVerificationView : StatefulView {
  fun showWebView(url: String, headers: Map<String, String>, cookies: Map<String, String>)
}
