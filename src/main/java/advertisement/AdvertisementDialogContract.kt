/*
 * Declares the advertisement dialog contract as a StatefulView, adding no members.
 */
package advertisement

import app.ui.base.StatefulView

internal interface AdvertisementDialogContract : StatefulView
