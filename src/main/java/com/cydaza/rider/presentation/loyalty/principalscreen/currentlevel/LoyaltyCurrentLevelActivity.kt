/*
 * Shows the loyalty current-level screen in Compose, fed by a view model built through an injected
 * factory. The launch intent carries a source string and an optional section, both built by
 * createBundle and read back lazily. onCreate must inject before the view model is first touched,
 * which happens inside setContent. UI callbacks go to the view model, except back, which simply
 * finishes the activity. A FAQ bottom sheet is drawn only while the state holds one.
 */
package com.cydaza.rider.presentation.loyalty.principalscreen.currentlevel

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.booleanResource
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.analytics.loyalty.LoyaltyAnalyticsEvent
import app.ui.base.BaseActivity2
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.presentation.loyalty.principalscreen.model.LoyaltyActivityNavSection
import loyalty.currentlevel.LoyaltyCurrentLevelScreen
import loyalty.currentlevel.LoyaltyCurrentLevelViewModel
import loyalty.ui.FaqBottomSheet
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import theme.CydazaTheme
import edgetoedge.enableEdgeToEdgeLight
import app.viewmodel.RiderViewModelFactory

class LoyaltyCurrentLevelActivity : BaseActivity2() {

    /**
     * Set by RiderApplication.getActivityInjector in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: RiderViewModelFactory

    /**
     * Created on first access, which is the first composition, so the factory is already injected
     * by then.
     */
    private val viewModel by viewModels<LoyaltyCurrentLevelViewModel> { viewModelFactory }

    // Reads the extra from the launching intent on each access
    private val sourceStr: String by object : ReadOnlyProperty<Any, String> {
        override fun getValue(thisRef: Any, property: KProperty<*>): String {
            val type: KClass<*> = String::class
            // type is fixed at String::class, so the String branch is the one taken, giving an
            // empty string when there is no intent or no extra.
            return when (type) {
                Boolean::class -> intent?.getBooleanExtra(EXTRA_SOURCE, false) as String
                String::class -> intent?.getStringExtra(EXTRA_SOURCE) ?: ""
                Long::class -> intent?.getLongExtra(EXTRA_SOURCE, 0L) as String
                Int::class -> intent?.getIntExtra(EXTRA_SOURCE, 0) as String
                else -> throw IllegalStateException("Argument type no defined yet")
            }
        }
    }
    /**
     * Lazy, so the string is parsed into a LoyaltySource once and reused.
     */
    private val source by lazy { LoyaltyAnalyticsEvent.LoyaltySource.fromValue(sourceStr) }

    private val section: LoyaltyActivityNavSection? by lazy {
        // The safe cast yields null when the extra is missing or is some other Parcelable.
        intent.getParcelableExtra<Parcelable>(EXTRA_SECTION) as? LoyaltyActivityNavSection
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so viewModelFactory is set before any content is composed.
        RiderApplication.getActivityInjector(this)
        super.onCreate(savedInstanceState)
        setupContent()
    }

    private fun setupContent() {
        enableEdgeToEdgeLight()
        setContent {
            CydazaTheme(darkTheme = booleanResource(R.bool.dark_theme_enabled)) {
                // Collection follows the lifecycle and pauses while the activity is below STARTED.
                val uiState = viewModel.observeUiState().collectAsStateWithLifecycle()
                LoyaltyCurrentLevelScreen(
                    state = uiState.value,
                    onBackClick = ::finish,
                    onItemSelected = viewModel::onBenefitClicked,
                    onSecondaryClick = viewModel::onClose,
                    onTertiaryClick = viewModel::onInfoClicked,
                    onRetryClick = viewModel::onReload,
                )
                (uiState.value.faqBottomSheetState)?.let { faqBottomSheetState ->
                    FaqBottomSheet(
                        modifier = Modifier.testTag("loyalty_current_level_content_faq_dialog"),
                        link = faqBottomSheetState.faqUrl,
                        onButtonClick = viewModel::onRetry,
                        onLinkClick = viewModel::onLinkClicked,
                        onDismiss = viewModel::onRetry
                    )
                }
                // Keyed on Unit, so it runs once when the content enters composition and not on
                // recomposition.
                LaunchedEffect(Unit) {
                    viewModel.onSectionClicked(source, section)
                }
            }
        }
    }

    companion object {
        private const val EXTRA_SOURCE = "extra_source"
        private const val EXTRA_SECTION = "extra_section"

        /**
         * The source is stored as its value string, which sourceStr reads back; a null section is
         * put as null and read back as null.
         */
        fun createBundle(
            source: LoyaltyAnalyticsEvent.LoyaltySource,
            section: LoyaltyActivityNavSection? = null,
        ) = bundleOf(
            EXTRA_SOURCE to source.value,
            EXTRA_SECTION to section,
        )
    }
}
