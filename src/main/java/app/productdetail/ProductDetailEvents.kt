/*
 * Marker interface that adds no members beyond StatefulView.
 */
package app.productdetail

import app.ui.base.StatefulView

interface ProductDetailEvents : StatefulView
