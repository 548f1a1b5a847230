package base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Sets its layout (layoutResId, or layoutId) in onCreate, then calls initViews and onViewsReady.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * 0 sets no layout.
     */
    open val layoutResId: Int = 0

    open val layoutId: Int
        get() = layoutResId

    open fun initViews() = Unit

    open fun onViewsReady() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = layoutId
        if (layout != 0) {
            setContentView(layout)
        }
        initViews()
        onViewsReady()
    }
}
