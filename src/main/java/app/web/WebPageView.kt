/*
 * Marker type for web page views; it adds nothing to StatefulView.
 */
package app.web

import app.ui.base.StatefulView

interface WebPageView : StatefulView
