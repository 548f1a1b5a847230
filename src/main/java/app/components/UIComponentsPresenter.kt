/*
 * Presenter with no logic of its own, bound to a StatefulView through BasePresenter2.
 */
package app.components

import app.presentation.base.BasePresenter2
import app.ui.base.StatefulView

public class UIComponentsPresenter : BasePresenter2<StatefulView> {
    public constructor() : super() {
    }

}
