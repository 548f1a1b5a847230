/*
 * Shows a combined-consent screen for a CombinedConsent passed in through the launching Intent.
 * The companion start puts the consent into an extra, and the activity reads it back lazily when
 * it is created. If the consent is missing, creation stops after logging, with no view model or
 * content set. Otherwise a view model is taken from Koin with the consent, the screen-name holder
 * and this activity as its action handler, and ConsentScreen is rendered inside a Koin context.
 */
package com.telrofen.welcome_sdk.ui.combined_consent

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.modules.CombinedConsent
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.Config
import androidx.activity.compose.setContent
import org.koin.android.ext.android.getKoin

import kotlin.jvm.JvmStatic

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

import org.koin.compose.KoinContext as ComponentActivityOperation
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.results.CombinedConsentResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.combined_consent.view.ConsentScreen
import logging.Logger2

internal class CombinedConsentActivity : BaseActivity(), ActivityActionsHandler {

    /**
     * Assigned only when the consent is present; reading it after the early return throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CombinedConsentViewModel

    /**
     * Read from the same extra key that start writes; it is null when the activity was launched
     * without that extra.
     */
    private val consent by lazy {
        intent.getParcelableExtra<CombinedConsent>("")
    }

    private val screenNameHolder: ScreenNameHolder by inject()

    /**
     * Keeps every base setting through copy and replaces only onBackPressed with a lambda that
     * does nothing.
     */
    override fun getConfig(): Config
        {
            return super.getConfig()
                .copy(
                    onBackPressed = {}
                )
        }

    override fun getModule() = Modules.COMBINED_CONSENT

    /**
     * The reported name follows the holder's current state, and the view model gets the same
     * holder.
     */
    override fun getScreenName(): ScreenName = screenNameHolder.state.value

    public override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        if (consent == null) {
            Logger2.e("")
            return
        }
        viewModel = getKoin().get<CombinedConsentViewModel>(
            parameters = { parametersOf(consent, screenNameHolder, this) }
        )
        setContent(null) {
            ComponentActivityOperation(getKoin()) {
                ConsentScreen(viewModel)
            }
        }
    }

    /**
     * Ends the activity without publishing a result, unlike moduleQuitAttempt.
     */
    override val closeScreenAction: () -> Unit = { finish() }

    override fun moduleQuitAttempt() {
        // Subscribers to combinedConsentBus receive USER_CANCELLED before the activity finishes.
        IncodeWelcome.getInstance().combinedConsentBus.onNext(CombinedConsentResult(ResultCode.USER_CANCELLED))
        finish()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, consent: CombinedConsent) {
            val intent = Intent(context, CombinedConsentActivity::class.java)
            intent.putExtra("", consent)
            context.startActivity(intent)
        }
    }
}
