package baseui

import app.ui.base.ViewBindingActivity

/**
 * View-binding activity that sets up its views in initViews once the content view is set.
 */
abstract class BaseActivity : ViewBindingActivity() {

    open fun initViews() = Unit

    override fun onContentReady() {
        initViews()
    }
}
