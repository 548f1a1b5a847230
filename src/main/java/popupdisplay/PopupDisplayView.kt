package popupdisplay

import view.BaseView

/**
 * The popup display dialog as a view: its state is saved under this class before it shows.
 */
interface PopupDisplayView : BaseView
