/*
 * Marker view; its class name prefixes the presenter's saved-state key.
 */
package document.capture

import app.ui.base.StatefulView

interface SydeVioView : StatefulView
