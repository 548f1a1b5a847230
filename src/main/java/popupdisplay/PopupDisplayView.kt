package popupdisplay

import app.ui.base.StatefulView

/**
 * The popup display dialog as a view: its state is saved under this class before it shows.
 */
interface PopupDisplayView : StatefulView
