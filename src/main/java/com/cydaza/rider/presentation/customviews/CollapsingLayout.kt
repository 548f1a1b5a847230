/*
 * Builds a collapsing app bar with a title, subtitle, navigation icon, one menu item, a separator
 * and a loading view, around a single content view supplied as its second child. XML attributes
 * are read once during construction. The init block installs a drag callback that blocks dragging.
 * onFinishInflate later replaces the app bar's behavior with one whose callback follows
 * dragEnabled, and applies the stored child behavior to the view at index 1. While the separator
 * is shown, this view listens to app bar offsets and fades the separator in as the bar collapses.
 * Showing the loading view stops that tracking.
 */
package com.cydaza.rider.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.core.view.updateLayoutParams
import app.binding.CollapsableLayoutBinding
import app.imageloader.hide
import app.imageloader.resolveDrawable
import com.cydaza.rider.presentation.utils.show
import app.util.isNull
import com.cydaza.rider.R
import com.google.android.material.appbar.AppBarLayout
import kotlin.jvm.JvmOverloads

class CollapsingLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    CoordinatorLayout(context, attrs), AppBarLayout.OnOffsetChangedListener {

  /**
   * Behavior for the content child at index 1. It is kept here so it can be applied once that
   * child exists in onFinishInflate.
   */
  private var childBehavior: Behavior<*> = AppBarLayout.ScrollingViewBehavior()
  /**
   * EnabledDragCallback reads this on every drag check, so toggling it needs no reinstall. It has
   * no effect before onFinishInflate installs that callback.
   */
  private var dragEnabled = true

  /**
   * Inflated and attached during construction, so these views come before any children the
   * enclosing XML adds.
   */
  private val binding = CollapsableLayoutBinding.inflate(LayoutInflater.from(context), this, true)
  /**
   * A single instance, installed on the fresh behavior that onFinishInflate builds.
   */
  private val dragCallback: AppBarLayout.Behavior.DragCallback = EnabledDragCallback()

  init {
    // The subtitle takes room only while it has a text, whichever way a screen sets it.
    binding.subtitle.doAfterTextChanged { binding.subtitle.isVisible = !it.isNullOrEmpty() }
    // Must run after the binding exists. It fills the title, icons and menu, and may expand or
    // collapse the bar without animation.
    readAttributes(context, attrs)
    // Registers the offset listener, so the separator fades with the collapse from the start.
    showSeparator()
    // Dragging stays blocked until onFinishInflate swaps in the callback that reads dragEnabled.
    setupDragBehavior()
  }

  /**
   * Builds a new AppBarLayout.Behavior on each call and replaces whatever behavior the app bar
   * had, including the one set by setupDragBehavior.
   */
  private fun setDragCallback(dragCallback: AppBarLayout.Behavior.DragCallback) {
    binding.appBarLayout
        .layoutParams
        .let { (it as CoordinatorLayout.LayoutParams).apply { behavior = AppBarLayout.Behavior().apply { setDragCallback(dragCallback) } } }
  }

  /**
   * Runs after the XML children are attached, so the content child is present and can receive
   * childBehavior.
   */
  public override fun onFinishInflate() {
    super.onFinishInflate()
    setDragCallback(dragCallback)
    // The app bar is the first child; the content view, if present, is the second
    if (childCount > 1) {
      val childView = getChildAt(1)
      applyChildBehavior(childView)
      requestLayout()
    }
  }

  /**
   * Applies whatever childBehavior holds at the moment of the call, to any view passed in.
   */
  fun applyChildBehavior(childView: View) = childView.updateLayoutParams<CoordinatorLayout.LayoutParams> {
    behavior = childBehavior
  }

  /**
   * Before inflation finishes, only the field changes; onFinishInflate applies it later.
   */
  fun setChildBehavior(behavior: Behavior<*>) {
    this.childBehavior = behavior
    // we have at least two views, so the application child must be at index 1
    if (childCount > 1) {
      applyChildBehavior(getChildAt(1))
    }
  }

  /**
   * The offset is 0 when fully expanded and grows negative as the bar collapses, so alpha rises
   * from 0 to 1 over the collapsible range. Example: an app bar of 300 px with a toolbar of 100 px
   * and an offset of -100 gives 100 / 200 = 0.5, and an offset of -200 gives 1.
   */
  override fun onOffsetChanged(appbar: AppBarLayout, offset: Int) {
    val toolbarSize = binding.toolbar.measuredHeight
    val seek = -offset / (appbar.measuredHeight.toFloat() - toolbarSize)
    binding.separator.alpha = seek
  }

  /**
   * Called from init. Icons and the expanded state are applied only when present in the
   * attributes, while the title and subtitle are always assigned, even when missing.
   */
  fun readAttributes(context: Context, attrs: AttributeSet?) {
    // Attribute indexes refer to positions in R.styleable.CollapsingLayout. -1 marks a missing
    // resource.
    val typedArray =
        context.obtainStyledAttributes(
            attrs, R.styleable.CollapsingLayout
        )
    val title = typedArray.getString(5)
    val subtitle = typedArray.getString(4)
    val menuIconRes =
        typedArray.getResourceId(
            2, -1
        )
    val leftIconRes =
        typedArray.getResourceId(
            1, -1
        )
    @StringRes val menuTitleRes =
        typedArray.getResourceId(
            3, -1
        )
    // Null when the attribute is absent, which leaves the bar's state untouched. True or false
    // forces an expand or collapse without animation.
    val expanded =
        if (typedArray.hasValue(0)) {
          typedArray.getBoolean(0, false)
        } else null

    binding.collapsingToolbar.title = title
    binding.subtitle.text = subtitle

    // The -1 default, and 0, leave the navigation icon unset.
    if (leftIconRes > 0) {
      val leftDrawable = context.resolveDrawable(leftIconRes)
      binding.toolbar.navigationIcon = leftDrawable
    }

    // The -1 defaults become null. With neither an icon nor a title, the menu item ends up hidden.
    updateMenu(
        menuIconRes.takeIf { it != -1 },
        menuTitleRes.takeIf { it != -1 }?.let { context.getString(it) })

    if (expanded == true) {
      expand(animated = false)
    } else if (expanded == false) {
      collapse(animated = false)
    }

    // Recycled only after every attribute has been read, since no TypedArray reads follow.
    typedArray.recycle()

    // The same font is used for both the expanded and the collapsed title.
    val typeFace = ResourcesCompat.getFont(context, R.font.cydaza_circular_bold)
    binding.collapsingToolbar.setExpandedTitleTypeface(typeFace)
    binding.collapsingToolbar.setCollapsedTitleTypeface(typeFace)
  }

  /**
   * Null removes the navigation icon.
   */
  fun setNavigationIcon(@DrawableRes icon: Int?) {
    if (icon != null) {
      binding.toolbar.setNavigationIcon(icon)
    } else {
      binding.toolbar.navigationIcon = null
    }
  }

  fun updateMenu(@DrawableRes menuIcon: Int? = null, title: String? = null) {
    // After clear the item is always gone, so the menu resource is inflated again on every call.
    // The item shows only with the icon or title given here: with neither, the toolbar has no menu.
    binding.toolbar.menu.clear()

    if (getMenuItem().isNull()) binding.toolbar.inflateMenu(R.menu.collapsing_toolbar_menu)

    if (menuIcon != null) {
      getMenuItem().icon = context.resolveDrawable(menuIcon)
    }
    if (title != null) {
      getMenuItem().title = title
    }
    getMenuItem().isVisible = menuIcon != null || title != null
  }

  /**
   * Replaces any earlier navigation listener. onLeftIconListener routes through here as well.
   */
  fun setOnLeftIconListener(onClick: () -> Unit) {
    binding.toolbar.setNavigationOnClickListener { onClick() }
  }

  /** The left icon's listener, for the screens that assign it as a property. */
  var onLeftIconListener: () -> Unit = {}
    /**
     * Renames the setter on the JVM, because its default name would clash with the
     * setOnLeftIconListener(() -> Unit) function.
     */
    @JvmName("assignOnLeftIconListener")
    set(value) {
      field = value
      setOnLeftIconListener(value)
    }

  /**
   * Handles a click on any toolbar menu item and reports it as consumed by returning true.
   */
  fun setMenuListener(onClick: () -> Unit) {
    binding.toolbar.setOnMenuItemClickListener {
      onClick()
      return@setOnMenuItemClickListener true
    }
  }

  fun setTitle(@StringRes title: Int) {
    binding.collapsingToolbar.title = context.getString(title)
  }

  fun setTitle(title: String) {
    binding.collapsingToolbar.title = title
  }

  /**
   * Returns an empty string when no title is set.
   */
  fun getTitle(): String {
    return binding.collapsingToolbar.title?.toString() ?: ""
  }

  fun setSubtitle(@StringRes subtitle: Int) {
    binding.subtitle.text = context.getString(subtitle)
  }

  fun setSubtitle(subtitle: String) {
    binding.subtitle.text = subtitle
  }

  /**
   * Animated by default; readAttributes passes false for the initial state.
   */
  fun collapse(animated: Boolean = true) = binding.appBarLayout.setExpanded(false, animated)

  fun expand(animated: Boolean = true) = binding.appBarLayout.setExpanded(true, animated)

  fun enableScrollFlags() {
    binding.collapsingToolbar
        .layoutParams
        .let {
          (it as AppBarLayout.LayoutParams).apply {
            // Replaces any existing scroll flags with SCROLL and SNAP. Reassigning layoutParams
            // makes the change take effect.
            scrollFlags =
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
          }
        }
        .also { binding.collapsingToolbar.layoutParams = it }
  }

  private fun setSeparatorVisibility(visibility: Boolean) =
      if (visibility) showSeparator() else hideSeparator()

  /**
   * While registered, onOffsetChanged drives the separator's alpha. hideLoading calls this, so the
   * separator returns after loading even if it was hidden before.
   */
  fun showSeparator() {
    binding.appBarLayout.addOnOffsetChangedListener(this)
    binding.separator.show()
  }

  /**
   * Resets alpha to 0 so a later show starts transparent until the next offset event.
   */
  fun hideSeparator() {
    binding.appBarLayout.removeOnOffsetChangedListener(this)
    binding.separator.hide()
    binding.separator.alpha = 0.0f
  }

  fun showCollapsingToolbar() = binding.collapsingToolbar.show()

  fun hideCollapsingToolbar() = binding.collapsingToolbar.hide()

  /**
   * Looks up the single item that updateMenu inflates. The wrappers below use safe calls in case
   * the item is absent.
   */
  fun getMenuItem() = binding.toolbar.menu.findItem(R.id.collapsingMenuItem)

  fun disableMenuItem() = getMenuItem()?.setEnabled(false)

  fun enableMenuItem() = getMenuItem()?.setEnabled(true)

  fun hideMenuItem() = getMenuItem()?.setVisible(false)

  fun showMenuItem() = getMenuItem()?.setVisible(true)

  /**
   * The menu item serves as this view's right icon.
   */
  fun hideRightIcon() = hideMenuItem()

  private fun setRightButtonEnabled(isOn: Boolean) {
    if (isOn) enableMenuItem() else disableMenuItem()
  }

  /**
   * Takes effect on EnabledDragCallback's next drag check.
   */
  fun disableDrag() {
    dragEnabled = false
  }

  fun enableDrag() {
    dragEnabled = true
  }

  /**
   * Creates an AppBarLayout.Behavior if the app bar has none and gives it a callback that refuses
   * every drag. onFinishInflate later replaces that behavior entirely.
   */
  fun setupDragBehavior() {
    binding.appBarLayout.layoutParams
        .let { it as CoordinatorLayout.LayoutParams }
        .apply {
          if (behavior == null) behavior = AppBarLayout.Behavior()
        }
        .also { (it.behavior as AppBarLayout.Behavior).setDragCallback(DisabledDragCallback()) }
  }

  private fun setLoadingVisibility(visibility: Boolean) =
      if (visibility) showLoading() else hideLoading()

  /**
   * Hides the separator and stops offset tracking while the loading view shows.
   */
  fun showLoading() {
    binding.loadingView.show()
    hideSeparator()
  }

  fun hideLoading() {
    binding.loadingView.hide()
    showSeparator()
  }

  /**
   * Inner, so it reads this layout's dragEnabled on every check.
   */
  private inner class EnabledDragCallback : AppBarLayout.Behavior.DragCallback() {
    override fun canDrag(appBarLayout: AppBarLayout) = dragEnabled
  }

  /**
   * Refuses every drag. It stays in place only until onFinishInflate replaces the behavior.
   */
  private class DisabledDragCallback : AppBarLayout.Behavior.DragCallback() {
    override fun canDrag(appBarLayout: AppBarLayout) = false
  }
}
