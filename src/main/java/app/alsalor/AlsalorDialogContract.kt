/*
 * Marker interface that adds nothing to StatefulView for the Alsalor dialog.
 */
package app.alsalor

import app.ui.base.StatefulView

interface AlsalorDialogContract : StatefulView
