/*
 * Shows the main menu as a full-screen Compose bottom sheet whose content is driven by a
 * presenter. The presenter pushes data through the MainMenuView methods. Each of these replaces
 * the immutable MainMenuState held in a Compose state holder, which makes MenuScreen recompose.
 * User taps flow back the other way through small private handlers that forward to the presenter.
 * The sheet is opened through the companion show, which reuses an existing instance by tag; an
 * optional EventSink is flushed on attach and reset on dismiss.
 */
package app.analytics3

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.bottomsheet.BottomSheetDialogConfiguration
import app.bottomsheet.BottomSheetDynamicOptionItem
import app.bottomsheet.ActionStyle
import app.dialogs.VerticalBottomSheetDialog
import app.imageloader.asResource
import app.lifecycle.PresenterField
import app.lifecycle.doOnActivityResume
import app.menu.model.MainMenuHeaderInfo
import app.menu.model.MenuItem2 as MenuItem
import app.menu2.MainMenuState
import app.menu2.MenuAction
import app.menu2.MenuItemUi
import app.menu.model.MenuItem2
import app.menu2.MenuSection2
import app.ui.base.BaseBottomSheetFragment
import com.cydaza.rider.R
import com.cydaza.rider.presentation.belberex.BelbeRexActivity
import com.cydaza.rider.presentation.utils.whenResumed
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.launch
import presentation.menu.compose.MenuScreen as MenuContent
import theme3.CydazaTheme
import ui.whisper.Whisper
import ui.whisper.WhisperHostState

class MainMenuFragment : BaseBottomSheetFragment(), MainMenuView {
    @PresenterField
    lateinit var presenter: MainMenuPresenter

    /**
     * Set only by the companion show on a newly created instance, then flushed in onAttach and
     * reset in onDismiss; it may stay null throughout.
     */
    private var menuStateCallback: EventSink? = null

    /**
     * Registered in a field initializer, so it happens before the fragment reaches STARTED, as the
     * result API requires; results arrive in onAccountResult.
     */
    private val accountLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onAccountResult)

    /**
     * Single source of UI state read by MenuScreen; each update assigns a copied MainMenuState, so
     * Compose sees a new value and unchanged fields carry over.
     */
    private val menuState = mutableStateOf(MainMenuState())

    private val snackbarState = WhisperHostState()

    /**
     * Kept on the fragment rather than remembered in composition, so scrollToTop can drive it from
     * a coroutine outside Compose.
     */
    private val listState = LazyListState()

    override fun getLayoutResId(): Int = -1

    override fun isDraggable(): Boolean = false

    override fun showLoading() {
        menuState.value = menuState.value.copy(isLoading = true)
    }

    override fun setSwitchingAccount(isSwitchingAccount: Boolean) {
        setDismissable(isSwitchingAccount)
    }

    override fun hideLoading() {
        // Ends loading by dismissing the whole sheet rather than by clearing isLoading;
        // onAccountResult relies on the same path.
        dismiss()
    }

    override fun showMenu(headerInfo: MainMenuHeaderInfo, otherAccounts: List<MenuItem.AccountItem>, menuItems: List<MenuSection2>) {
        // Header fields bind positionally to the first four parameters of the header state's copy,
        // so their order must match that declaration; accounts and items become persistent lists
        // for the immutable state, and loading is cleared in the same assignment.
        menuState.value = menuState.value.copy(
            headerState = menuState.value.headerState.copy(
                headerInfo.userAvatarUrl,
                headerInfo.showCorpBubble,
                headerInfo.title,
                headerInfo.subtitle,
                loggedAccounts = otherAccounts.toPersistentList()
            ),
            itemsState = menuState.value.itemsState.copy(
                menuItems.toPersistentList()
            ),
            isLoading = false
        )
        // A freshly shown menu starts at the first item even if the previous list was scrolled
        // down.
        scrollToTop()
    }

    override fun showMenuError() {
        val intent = Intent(requireContext(), BelbeRexActivity::class.java)
        // The result goes to onAccountResult, where only RESULT_OK dismisses the sheet.
        accountLauncher.launch(intent)
    }

    override fun showAccounts(items: ImmutableList<MenuItem.AccountItem>) {
        // Replaces only the logged accounts and clears loading; avatar, titles and menu items stay
        // as they were.
        menuState.value = menuState.value.copy(
            headerState = menuState.value.headerState.copy(loggedAccounts = items),
            isLoading = false
        )
    }

    override fun showChangeAccountConfirmation(accountItem: MenuItem.AccountItem) {
        val parentActivity = activity
        // Hosts that are not an AppCompatActivity get no dialog at all.
        if (parentActivity is AppCompatActivity) {
            parentActivity.whenResumed {
                // The dialog is built only once whenResumed runs the block, on the UI thread, and
                // is attached to the activity's fragment manager rather than this sheet's child
                // manager, tagged with the dialog class name.
                parentActivity.runOnUiThread {
                    val changeAccountIcon = R.drawable.ic_journey_alert_dialog_change_account.asResource()
                    // The main action confirms the switch through onAccountItemSelected, while the
                    // extra action goes to onChangeAccountMenuOpened instead.
                    VerticalBottomSheetDialog.create(
                        BottomSheetDialogConfiguration(
                            title = getString(R.string.change_account_alert_dialog_title),
                            description = getString(R.string.change_account_alert_dialog_subtitle),
                            image = changeAccountIcon,
                            dialogCancellable = true,
                            actions = listOf(
                                BottomSheetDynamicOptionItem(
                                    text = getString(R.string.change_account_alert_dialog_main_action_title),
                                    style = ActionStyle.TERTIARY,
                                    onClicked = { presenter.onAccountItemSelected(accountItem) }
                                )
                            ),
                            extraAction = BottomSheetDynamicOptionItem(
                                text = getString(R.string.change_account_alert_dialog_secondary_action_title),
                                style = ActionStyle.TERTIARY,
                                onClicked = { presenter.onChangeAccountMenuOpened() }
                            )
                        )
                    ).show(parentActivity.supportFragmentManager, VerticalBottomSheetDialog::class.java.name)
                }
            }
        }
    }

    override fun hideSwitchingProgress() {
        // showError runs in lifecycleScope, so the snackbar coroutine is cancelled if the fragment
        // is destroyed first.
        lifecycleScope.launch {
            snackbarState.showError(getString(R.string.change_account_error_message))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each request code needs RESULT_OK, and any other code or result falls through with no
        // effect; the matching presenter call is handed to doOnActivityResume rather than run
        // here.
        when {
            requestCode == 22 && resultCode == Activity.RESULT_OK ->
                requireActivity().doOnActivityResume() { presenter.onWorkProfileRequested() }
            requestCode == 23 && resultCode == Activity.RESULT_OK ->
                requireActivity().doOnActivityResume() { presenter.onLogoutRequested() }
            requestCode == 42 && resultCode == Activity.RESULT_OK ->
                requireActivity().doOnActivityResume() { presenter.onHomeRequested() }
        }
    }

    private fun onProfileClick() {
        // The close button maps to cancelling loading in the presenter.
        presenter.onLoadingCancelled()
    }

    private fun onDialogShown(dialog: BottomSheetDialog, di: DialogInterface) {
        // Sheet setup waits for the show listener, passing false to the base setupBottomSheet.
        setupBottomSheet(dialog, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The presenter is set here, before any view callback can use it. Because show commits its
        // transaction asynchronously, the companion assigns the EventSink before this runs for a
        // new instance, so it can be flushed here.
        presenter = getPresenter() as MainMenuPresenter
        menuStateCallback?.flush()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before onCreateDialog, which reads it back through theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullBottomSheetTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        // Clearing FLAG_DIM_BEHIND keeps the content behind the sheet undimmed.
        bottomSheetDialog.window?.clearFlags(FLAG_DIM_BEHIND)
        bottomSheetDialog.setOnShowListener { di -> onDialogShown(bottomSheetDialog, di) }
        return bottomSheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed with the view's lifecycle, so a recreated view starts a
            // fresh composition that still reads the fragment-held state objects.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MenuRoot(this)
            }
        }

    @Composable
    private fun MenuRoot(view: ComposeView) {
        // Dark mode comes from a boolean resource rather than from the system setting.
        CydazaTheme(view.resources.getBoolean(R.bool.dark_theme_enabled)) {
            MenuScreen()
        }
    }

    @Composable
    private fun MenuScreen() {
        // Reading menuState.value here subscribes this composable to every state replacement.
        MenuContent(
            state = menuState.value,
            listState = listState,
            onCloseClick = ::onProfileClick,
            onClickLoggedAccount = ::onAccountItemSelected,
            onClickAddAccount = ::onAddAccountClick,
            onClickMenuSection = ::onMenuItemAction,
            onClickMenuBanner = ::onMenuItemClick,
            onCloseBanner = ::onAccountIdSelected
        )
        // Whisper shows snackbars posted to snackbarState, such as the account switch error.
        Whisper(hostState = snackbarState)
    }

    private fun onMenuItemAction(item: MenuItemUi, action: MenuAction) {
        presenter.onItemAction(item, action)
    }

    private fun onMenuItemClick(item: MenuItemUi, action: MenuAction) {
        presenter.onItemOpened(item, action)
    }

    private fun onAccountIdSelected(id: String) {
        // Closing a banner passes its id string on for the presenter to dismiss.
        presenter.onItemDismissed(id)
    }

    private fun onAccountItemSelected(accountItem: MenuItem.AccountItem) {
        presenter.onAccountItemClicked(accountItem)
    }

    private fun onAddAccountClick() {
        presenter.onAddAccountClicked()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reset on every dismiss, including the one triggered by hideLoading.
        menuStateCallback?.reset()
    }

    private fun onAccountResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            hideLoading()
        }
    }

    private fun scrollToTop() {
        lifecycleScope.launch {
            // scrollToItem suspends, so it is launched in lifecycleScope.
            listState.scrollToItem(0)
        }
    }

    companion object {
        // Reuses the menu already shown under the tag, otherwise shows a new one
        fun show(fragmentManager: FragmentManager, menuStateCallback: EventSink?): MainMenuFragment {
            // An instance found by tag is returned as is and keeps its existing EventSink; the
            // given menuStateCallback only reaches a newly created instance.
            return (fragmentManager.findFragmentByTag("MainMenuFragment") as MainMenuFragment?) ?: MainMenuFragment().apply {
                show(fragmentManager, "MainMenuFragment")
                this.menuStateCallback = menuStateCallback
            }
        }
    }
}
