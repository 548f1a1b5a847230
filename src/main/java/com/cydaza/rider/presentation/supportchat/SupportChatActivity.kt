/*
 * Hosts the support chat screen. It builds its injection component, then chooses between starting
 * a new chat and resuming the last session, based on the view state it was opened with. It then
 * listens for the view model's Close event and finishes. The view model does the chat work, and
 * the activity only triggers it and reacts to its events.
 */
package com.cydaza.rider.presentation.supportchat

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseActivity2
import app.chat.injector.SupportChatRouter
import app.binding.SupportChatBinding as ActivitySupportChatBinding
import com.cydaza.rider.injector.abstraction.application.ActivityParentContainer
import com.cydaza.rider.presentation.supportchat.injector.SupportChatActivityComponent
import edgetoedge.enableEdgeToEdgeLight
import app.component.FragmentInjector
import insets.applySystemBarsPadding
import javax.inject.Inject
import kotlinx.coroutines.launch
import viewbinding.ActivityViewBindingProperty
import app.viewmodel.RiderViewModelFactory
import viewstate.ViewStateLookup

class SupportChatActivity: BaseActivity2(), FragmentInjector<SupportChatActivityComponent> {

    @Inject lateinit var viewModelFactory: RiderViewModelFactory

    private val viewModel: SupportChatViewModel
            by viewModels { viewModelFactory }

    /**
     * Supplies the view state read by viewState; the !! there throws NullPointerException if the
     * lookup returns null.
     */
    @Inject lateinit var viewStateLoader: ViewStateLookup

    // The state this screen was opened with decides whether a new chat starts or the last session resumes
    private val viewState: SupportChatAction2
        get() = viewStateLoader.popViewState<SupportChatAction2>(SupportChatRouter::class)!!

    /**
     * Set in onCreate before super.onCreate; reading it earlier through getComponent throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var component: SupportChatActivityComponent

    override fun getComponent(): SupportChatActivityComponent = component

    private val binding by ActivityViewBindingProperty(ActivitySupportChatBinding::inflate)

    private fun observeCloseEvents() {
        // Collection runs in lifecycleScope, so it stops when the activity is destroyed; the when
        // has a single branch because Close is the only action.
        lifecycleScope.launch {
            viewModel.eventFlow.collect {
                when (it) {
                    SupportChatAction.Close -> finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeLight()
        // Assigned before super.onCreate because super.onCreate may restore fragments that ask
        // getComponent for this component.
        component = (application as ActivityParentContainer).createPresenter(this) as SupportChatActivityComponent
        super.onCreate(savedInstanceState)

        // Only on a fresh start; after recreation, viewModels returns the surviving view model, so
        // the chat is not started twice.
        if (savedInstanceState == null) when (val action = viewState) {
            is SupportChatAction2.LoadMetadata -> {
                viewModel.startSupportChat(action.metadata)
            }
            SupportChatAction2.LoadLastSession -> {
                viewModel.loadLastSession()
            }
        }

        observeCloseEvents()
    }

    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        // With edge-to-edge enabled in onCreate, content draws under the system bars, so each
        // parent receives their insets as padding.
        parent?.applySystemBarsPadding()
        return super.onCreateView(parent, name, context, attrs)
    }
}
