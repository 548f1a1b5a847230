/*
 * Renders the main menu. A crossfade switches between a loading view and a list whose scrollable
 * header collapses from its measured height down to the fixed top bar height. MenuScreen owns the
 * header height state and hands it down: MenuHeader writes it after layout, and
 * MenuCrossfadeContent reads it as the expanded height. Each entry in the state's menuSections
 * becomes one lazy item chosen by its type, followed by a spacer item. Clicks and closes are
 * handed straight to the caller's callbacks.
 */
package presentation.menu.compose

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.toPersistentList
import app.design.modifiers.safeDrawingBottomPadding
import app.menu.model.MenuItem2
import app.menu2.AppVersionItem
import app.menu2.ItemModel
import app.menu2.MainMenuState
import app.menu2.MenuAction
import app.menu2.MenuItemUi
import app.menu2.MenuSection
import app.menu2.StandardSection
import app.menu2.UpsellSection
import components.layout.LazyColumnWithScrollableHeader
import com.cydaza.rider.R

/**
 * The caller owns listState, so the scroll position lives outside this composable; the menu state
 * is only read here.
 */
@Composable
fun MenuScreen(
    modifier: Modifier = Modifier,
    state: MainMenuState,
    listState: LazyListState,
    onCloseClick: () -> Unit,
    onClickLoggedAccount: (MenuItem2.AccountItem) -> Unit,
    onClickAddAccount: () -> Unit,
    onClickMenuSection: (MenuItemUi, MenuAction) -> Unit,
    onClickMenuBanner: (MenuItemUi, MenuAction) -> Unit,
    onCloseBanner: (String) -> Unit
) {
    // This is held here, above the Crossfade, so the measured header height survives switches
    // between loading and content. It stays 0 until the header is first measured.
    val headerHeight = remember { mutableIntStateOf(0) }

    // The content lambda receives the crossfaded value as show, not state.isLoading, so during the
    // fade the outgoing and incoming layers each render their own state.
    Crossfade(
        modifier = modifier.safeDrawingBottomPadding(),
        targetState = state.isLoading,
        label = "menu"
    ) { show ->
        MenuCrossfadeContent(
            listState = listState,
            menuState = state,
            onClickMenuSection = onClickMenuSection,
            onClickMenuBanner = onClickMenuBanner,
            onCloseBanner = onCloseBanner,
            onClickLoggedAccount = onClickLoggedAccount,
            onClickAddAccount = onClickAddAccount,
            headerHeight = headerHeight,
            onCloseClick = onCloseClick,
            show = show,
        )
    }
}

@Composable
private fun MenuCrossfadeContent(
    listState: LazyListState,
    menuState: MainMenuState,
    onClickMenuSection: (MenuItemUi, MenuAction) -> Unit,
    onClickMenuBanner: (MenuItemUi, MenuAction) -> Unit,
    onCloseBanner: (String) -> Unit,
    onClickLoggedAccount: (MenuItem2.AccountItem) -> Unit,
    onClickAddAccount: () -> Unit,
    headerHeight: MutableIntState,
    onCloseClick: () -> Unit,
    show: Boolean,
) {
    // show is the loading flag: true shows the loading view, and false builds the list.
    if (show) {
        MenuLoadingContent()
    } else {
        // This converts the 56 dp top bar to pixels with the current density (112f at density 2),
        // matching the pixel height that the header reports.
        val topBarHeightPx = with(LocalDensity.current) { TopBarHeight.toPx() }
        // expandedHeight reads headerHeight, so this recomposes once the header reports its size;
        // on the first frame it is 0f. The title falls back to an empty string when mainUserName
        // is null.
        LazyColumnWithScrollableHeader(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            header = {
                MenuHeader(
                    menuState = menuState,
                    onClickLoggedAccount = onClickLoggedAccount,
                    onClickAddAccount = onClickAddAccount,
                    headerHeight = headerHeight,
                )
            },
            title = menuState.headerState.mainUserName.orEmpty(),
            collapsedHeight = topBarHeightPx,
            expandedHeight = headerHeight.intValue.toFloat(),
            navigationIcon = { CloseButton(onCloseClick) },
            content = {
                addMenuItems(
                    this@LazyColumnWithScrollableHeader,
                    menuState,
                    onClickMenuSection,
                    onClickMenuBanner,
                    onCloseBanner,
                )
            }
        )
    }
}

/**
 * This is a plain function rather than a composable because it only registers lazy items on the
 * given scope; their content composes later, as they scroll into view.
 */
private fun addMenuItems(
    lazyState: LazyListScope,
    menuState: MainMenuState,
    onClickMenuSection: (MenuItemUi, MenuAction) -> Unit,
    onClickMenuBanner: (MenuItemUi, MenuAction) -> Unit,
    onCloseBanner: (String) -> Unit,
) {
    // The when branches are tested in order, so an entry matching several of these types takes the
    // first branch. An entry matching none adds no item but still gets a spacer.
    menuState.itemsState.menuSections.forEach { item ->
        when (item) {
            is UpsellSection -> lazyState.item { RenderSectionTitle(item, onClickMenuSection) }
            is StandardSection -> lazyState.item { RenderButtonItem(item, onClickMenuSection) }
            is MenuSection -> lazyState.item { RenderBannerItem(item, onClickMenuSection) }
            is ItemModel -> lazyState.item { RenderLoggedAccountItem(item, onClickMenuBanner, onCloseBanner) }
            is AppVersionItem -> lazyState.item { RenderFooterVersion(item) }
        }
        // This is appended after every entry, including the version footer, and one shared lambda
        // instance is passed instead of a new one per item.
        lazyState.item(content = MenuScreenSingletons.spacerLambda)
    }
}

/**
 * A standard section holds a list of items, which is turned into a persistent list for
 * MenuItemSection.
 */
@Composable
private fun LazyItemScope.RenderButtonItem(
    item: StandardSection,
    onClickMenuSection: (MenuItemUi, MenuAction) -> Unit
) {
    MenuItemSection(
        modifier = Modifier.padding(horizontal = 16.dp),
        items = item.items.toPersistentList(),
        onClickMenuSection = onClickMenuSection,
    )
}

/**
 * ItemModel entries use the banner callbacks rather than the section one, and onClose receives a
 * String from MenuBannerSection.
 */
@Composable
private fun LazyItemScope.RenderLoggedAccountItem(
    item: ItemModel,
    onClickMenuBanner: (MenuItemUi, MenuAction) -> Unit,
    onCloseBanner: (String) -> Unit
) {
    MenuBannerSection(
        modifier = Modifier.padding(horizontal = 16.dp),
        item = item.item,
        onClickMenuBanner = onClickMenuBanner,
        onClose = onCloseBanner
    )
}

@Composable
private fun LazyItemScope.RenderFooterVersion(item: AppVersionItem) {
    // The app version fills the format argument of the footer string resource.
    RechargeConfirmationState(
        modifier = Modifier.padding(vertical = 24.dp, horizontal = 32.dp),
        textResource = stringResource(id = R.string.account_menu_footer_version, item.appVersion)
    )
}

/**
 * Upsell entries pass their single item together with the section click callback.
 */
@Composable
private fun LazyItemScope.RenderSectionTitle(
    item: UpsellSection,
    onClickMenuSection: (MenuItemUi, MenuAction) -> Unit
) {
    MenuUpsellSection(
        modifier = Modifier.padding(horizontal = 16.dp),
        item = item.item,
        onClickMenuSection = onClickMenuSection,
    )
}

/**
 * MenuSection entries render their items as one highlighted block.
 */
@Composable
private fun LazyItemScope.RenderBannerItem(
    item: MenuSection,
    onClickMenuSection: (MenuItemUi, MenuAction) -> Unit
) {
    MenuHighlightedSection(
        modifier = Modifier.padding(horizontal = 16.dp),
        items = item.items.toPersistentList(),
        onClickMenuSection = onClickMenuSection
    )
}

/**
 * This reports the header's height so that the scrollable header knows how tall it is when
 * expanded.
 */
@Composable
private fun MenuHeader(
    menuState: MainMenuState,
    onClickLoggedAccount: (MenuItem2.AccountItem) -> Unit,
    onClickAddAccount: () -> Unit,
    headerHeight: MutableIntState
) {
    // onSizeChanged comes after padding, so the stored height is the view's own height, without
    // the 48 dp top and 16 dp bottom padding. It writes on every size change, and the test tag
    // lets UI tests find the header.
    MenuHeaderView(
        modifier = Modifier
            .testTag("m_header_view")
            .padding(start = 16.dp, end = 16.dp, top = 48.dp, bottom = 16.dp)
            .onSizeChanged { headerHeight.intValue = it.height },
        menuHeaderState = menuState.headerState,
        onClickLoggedAccount = onClickLoggedAccount,
        onClickAddAccount = onClickAddAccount
    )
}

/**
 * This serves as the navigation icon of the collapsing header; tapping it only calls onCloseClick.
 */
@Composable
private fun CloseButton(onCloseClick: () -> Unit) {
    IconButton(
        onClick = onCloseClick,
        content = {
            Icon(
                painter = painterResource(id = com.cydaza.rider.R.drawable.ic_close),
                tint = theme.AppTheme.colors.iconNeutral,
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
        }
    )
}

/**
 * The menu's last line: the version text it is given, centred in the secondary text colour.
 */
@Composable
private fun RechargeConfirmationState(
    modifier: Modifier = Modifier,
    textResource: String,
) {
    // fillMaxWidth lets the centre alignment span the full row instead of only the text's own
    // width.
    Text(
        modifier = modifier.fillMaxWidth(),
        text = textResource,
        textAlign = TextAlign.Center,
        color = theme.AppTheme.colors.textSecondary,
        style = theme.AppTheme.typography.caption,
    )
}

/**
 * This is the collapsed height of the scrollable header, converted to pixels in
 * MenuCrossfadeContent.
 */
val TopBarHeight: Dp = 56.dp
