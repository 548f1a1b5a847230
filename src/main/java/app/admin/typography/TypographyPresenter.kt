/*
 * Presenter with no logic of its own for the typography screen.
 */
package app.admin.typography

import app.presentation.base.BasePresenter2
import app.ui.base.StatefulView

class TypographyPresenter : BasePresenter2<StatefulView>()
