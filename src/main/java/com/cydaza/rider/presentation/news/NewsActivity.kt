/*
 * Shows content cards under a toolbar with a back action and sends clicks on cards that carry a
 * URL to the deep-link presenter. onCreate enables edge-to-edge drawing, runs the activity
 * injector, adds the cards fragment on first creation and registers the click listener on the
 * shared content-cards manager; onDestroy clears that listener. System-bar padding is applied
 * once, to the root, when the content is ready.
 */
package com.cydaza.rider.presentation.news

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import app.binding.NewsBinding as ActivityNewsBinding
import app.deeplink3.DeepLinkPresenter
import app.deeplink3.DeepLinkView
import app.lifecycle.PresenterField
import app.ui.base.ViewBindingActivity
import insets.applySystemBarsPadding
import com.braze.models.cards.Card
import com.braze.ui.actions.IAction
import com.braze.ui.contentcards.ContentCardsFragment
import com.braze.ui.contentcards.listeners.IContentCardsActionListener
import com.braze.ui.contentcards.managers.BrazeContentCardsManager
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import javax.inject.Inject
import edgetoedge.enableEdgeToEdgeLight
import viewbinding.ActivityViewBindingProperty

class NewsActivity : ViewBindingActivity(), DeepLinkView {

    override val binding: ActivityNewsBinding by ActivityViewBindingProperty(
        ActivityNewsBinding::inflate,
    )

    @PresenterField
    @Inject
    lateinit var presenter: DeepLinkPresenter

    private val contentCardsListener = object : IContentCardsActionListener {
        override fun onContentCardClicked(context: Context, card: Card, cardAction: IAction?): Boolean {
            // Returns the presenter's result for a card with a URL and false for a card without
            // one, which leaves that click to the SDK's default handling.
            return card.url?.let {
                presenter.handleUrl(it)
            } ?: false
        }

        override fun onContentCardDismissed(context: Context, card: Card) {
            // do nothing
        }
    }

    override fun onContentReady() {
        applySystemBarsPadding(binding.root)
        binding.newsToolbar.setOnBackPressedListener { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeLight(this)
        RiderApplication.getActivityInjector(this)
        super.onCreate(savedInstanceState)

        // A restored instance already gets the fragment back from saved state, so the fragment is
        // only added on first creation.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.newsContainer, ContentCardsFragment())
                commit()
            }
        }

        // The manager is a single shared instance, so this listener, which reaches the activity's
        // presenter, outlives the activity unless onDestroy clears it.
        BrazeContentCardsManager.instance.contentCardsActionListener = contentCardsListener
    }

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        // Edge-to-edge drawing puts content under the system bars. This runs for every inflated
        // view, so the padding goes once on the root in onContentReady instead.
        return super.onCreateView(parent, name, context, attrs)
    }

    override fun onDestroy() {
        super.onDestroy()
        BrazeContentCardsManager.instance.contentCardsActionListener = null
    }
}
