package app.components

import app.presentation.base.BasePresenter2

/**
 * Has no logic of its own; all behavior comes from BasePresenter2.
 */
public class UIComponentsPresenter : BasePresenter2<Object> {
    public constructor() : super() {
    }

}
