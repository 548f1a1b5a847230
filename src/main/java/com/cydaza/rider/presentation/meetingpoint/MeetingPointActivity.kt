/*
 * Shows one meeting point in a Compose screen, taking its id and source from the intent extras
 * that buildArguments packs. The view model's state drives MeetingPointScreen, and its CloseScreen
 * event finishes the activity. Both the first-load effect and the retry button call retry with the
 * same id and source.
 */
package com.cydaza.rider.presentation.meetingpoint

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.base.BaseActivity2
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.presentation.utils.overrideTransition
import edgetoedge.enableEdgeToEdgeLight
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import app.design.modifiers.safeDrawingVerticalPadding
import mvi.collectEvents
import theme.AppTheme
import app.viewmodel.RiderViewModelFactory

class MeetingPointActivity : BaseActivity2() {

    @Inject
    lateinit var viewModelFactory: RiderViewModelFactory
    private val viewModel: MeetingPointViewModel by viewModels { viewModelFactory }

    /**
     * A missing extra resolves to an empty string rather than failing. The delegate reads it from
     * the intent again on each access.
     */
    private val meetingPointId: String by intentExtra(KEY_MEETING_POINT_ID)

    private val source: String by intentExtra(KEY_SOURCE)

    override fun finish() {
        super.finish()
        // Runs after super.finish, so every finish path, including CloseScreen, gets the same
        // vertical slide-out exit.
        overrideTransition(
            R.anim.no_animation,
            R.anim.pop_slide_out_vertical,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeLight()
        RiderApplication.getActivityInjector(this)
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme(darkTheme = resources.getBoolean(R.bool.dark_theme_enabled)) {
                val state by viewModel.stateFlow.collectAsStateWithLifecycle()
                viewModel.eventFlow.collectEvents {
                    when (it) {
                        MeetingPointEvent.CloseScreen -> finish()
                    }
                }
                MeetingPointScreen(
                    modifier = Modifier.safeDrawingVerticalPadding(),
                    meetingPointState = state,
                    onRetry = { viewModel.retry(meetingPointId, source) },
                    onBackClicked = viewModel::goBack,
                )
                // Keyed on Unit, so this first load runs when the content enters composition, not
                // on each recomposition. Later loads come only from onRetry.
                LaunchedEffect(Unit) {
                    viewModel.retry(meetingPointId, source)
                }
            }
        }
    }

    companion object {
        private const val KEY_MEETING_POINT_ID = "meeting_point_id_key"
        private const val KEY_SOURCE = "meeting_point_source_key"

        /**
         * The keys match the ones the intentExtra delegates read, so this bundle must be set as
         * the launching intent's extras for the values to arrive.
         */
        fun buildArguments(
            meetingPointId: String,
            sourceValue: String,
        ) = bundleOf(
            KEY_MEETING_POINT_ID to meetingPointId,
            KEY_SOURCE to sourceValue,
        )
    }
}

// Reads an extra of the activity's intent by its type; a missing String extra yields "".
private inline fun <reified T> Activity.intentExtra(key: String): ReadOnlyProperty<Any, T> =
    object : ReadOnlyProperty<Any, T> {
        override fun getValue(thisRef: Any, property: KProperty<*>): T =
            when (T::class) {
                Boolean::class -> intent?.getBooleanExtra(key, false) as T
                String::class -> (intent?.getStringExtra(key) ?: "") as T
                Long::class -> intent?.getLongExtra(key, 0L) as T
                Int::class -> intent?.getIntExtra(key, 0) as T
                else -> throw IllegalStateException("Argument type no defined yet")
            }
    }
