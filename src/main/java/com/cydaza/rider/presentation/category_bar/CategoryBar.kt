/*
 * A FrameLayout that hosts a Compose category bar and relays between it and a
 * CategoryBarPresenter. The host must assign container before calling initialize, which builds the
 * Compose content, fetches the presenter and attaches this view. After that, resume, pause and
 * release forward lifecycle events to the presenter. The presenter pushes data through
 * showCategories and the badge methods, each of which replaces the Compose-observed items list so
 * the bar recomposes. Taps go back to the presenter and, for selectable items, also move the
 * selection locally.
 */
package com.cydaza.rider.presentation.category_bar

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TabWidget
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.binding.CategoryBarBinding
import rt.Callback2 as Callback
import extensions.hide
import com.cydaza.rider.presentation.utils.setVisible
import extensions.show
import app.ui.base.PresenterProvider
import app.ui.base.UiState2 as UiState
import theme3.AppTheme
import kotlinx.collections.immutable.toImmutableList

class CategoryBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CategoryBarView {

    /**
     * Must be assigned before initialize, which asks it for the presenter.
     */
    lateinit var container: PresenterProvider

    lateinit var presenter: CategoryBarPresenter
    var listener: Callback? = null
    /**
     * Held in Compose state, so the bar recomposes only when a new list is assigned; every update
     * below builds a fresh immutable list rather than editing in place.
     */
    private var items: kotlinx.collections.immutable.ImmutableList<CategoryBarItemUI> by mutableStateOf(kotlinx.collections.immutable.persistentListOf())
    private val binding = CategoryBarBinding.inflate(LayoutInflater.from(context), this)

    override var state: UiState = UiState.LongLivedState()

    /**
     * Turning clipping off lets child content draw outside this layout's padding and bounds.
     */
    init {
        clipToPadding = false
        clipChildren = false
    }

    /**
     * The content lambda reads presenter only when an item is tapped, so the Compose view can be
     * set up before the presenter is assigned.
     */
    fun initialize(savedInstanceState: Bundle?) {
        setUpComposeView()
        presenter = container.getPresenterFor(CategoryBar::class.java) as CategoryBarPresenter
        presenter.attachView(this)
        presenter.onViewAttached()
    }

    /**
     * Dropping the listener means later showCategories calls notify no one.
     */
    fun release() {
        presenter.onDestroyPresenter()

        listener = null
    }

    override fun putStateProvider(name: String, state: () -> Any?) {
        // no-op
    }

    override fun getState2(name: String): String? = null

    fun resume() {
        presenter.onResumePresenter()
    }

    fun pause() {
        presenter.onPausePresenter()
    }


    /**
     * With this strategy the composition is disposed when the view tree's lifecycle is destroyed,
     * not when the view is detached from its window.
     */
    fun setUpComposeView() {
        binding.composeView.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                AppTheme {
                    // The presenter is told about every tap. Only selectable items move the
                    // selection: tapping the item with menuItemId 1001 marks that item selected
                    // and every other item unselected. Tapping Loyalty (not selectable) leaves the
                    // selection as it was.
                    CategoryBarCompose(
                        items = items,
                        onItemSelected = { categoryBarItem ->
                            this@CategoryBar.performHapticFeedback(
                                HapticFeedbackConstants.LONG_PRESS,
                                HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING
                            )
                            presenter.onCategoryClicked(categoryBarItem)
                            if (categoryBarItem.isSelectable) items = items.map { presenterItem ->
                                presenterItem.copy(selected = presenterItem.menuItemId == categoryBarItem.menuItemId)
                            }.toImmutableList()
                        }
                    )
                }
            }
        }
    }

    /**
     * Accessibility services see the bar as a tab widget.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return TabWidget::class.java.name
    }

    /**
     * The listener is notified only after the new items are in place.
     */
    override fun showCategories(items: List<CategoryBarItemUI>) {
        this.items = items.toImmutableList()
        listener?.onComplete()
    }

    /**
     * Hides the bar and has the presenter clear its disposables; detach below does the reverse by
     * asking for a reload and showing the bar.
     */
    fun attach() {
        presenter.clearDisposablesOnDestroy()
        hide()
    }

    fun detach() {
        presenter.reloadIfNotLoaded()
        show()
    }

    /**
     * Toggles only the Compose view, so this FrameLayout itself keeps its own visibility.
     */
    override fun setCategoryBarVisibility(isVisible: Boolean) {
        binding.composeView.setVisible(isVisible)
    }

    /**
     * Matches CategoryId.value against menuItemId, so DELIVERY badges the item with id 1001. If no
     * item matches, the list is unchanged, though a new list is still assigned.
     */
    override fun setBadgeOnItem(itemId: CategoryBarItemUI.CategoryId) {
        items = items.map {
            if (it.menuItemId == itemId.value) {
                it.copy(showBadge = true)
            } else {
                it
            }
        }.toImmutableList()
    }

    /**
     * Mirrors setBadgeOnItem, turning the badge off on the matching item.
     */
    override fun clearBadgeOnItem(itemId: CategoryBarItemUI.CategoryId) {
        items = items.map {
            if(it.menuItemId == itemId.value) {
                it.copy(showBadge = false)
            } else {
                it
            }
        }.toImmutableList()
    }
}
