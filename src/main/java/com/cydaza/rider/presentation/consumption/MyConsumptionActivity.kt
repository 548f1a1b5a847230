/*
 * Shows the consumption screen in Compose and drives it from the ConsumptionViewModel built by the
 * injected factory. The view model's state renders MyConsumptionUI, and load starts once on entry.
 * One-off events either close the activity or play a particle effect, which FireworkExplosion
 * draws over the UI through a shared ParticleEffects instance.
 */
package com.cydaza.rider.presentation.consumption

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.booleanResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseActivity2
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import app.consumption.ConsumptionViewModel
import app.consumption.MyConsumptionUI
import app.consumption2.FireworksState
import edgetoedge.enableEdgeToEdgeLight
import fireworks.FireworkExplosion
import fireworks.ParticleEffects
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.design.modifiers.safeDrawingVerticalPadding
import mvi.collectEvents
import theme3.CydazaTheme
import app.viewmodel.RiderViewModelFactory

class MyConsumptionActivity : BaseActivity2() {

    @Inject
    lateinit var viewModelFactory: RiderViewModelFactory
    /**
     * Created lazily on first access in setupViews, so viewModelFactory must be assigned before
     * then.
     */
    private val viewModel: ConsumptionViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeLight()
        // Runs before super.onCreate and setupViews, so the factory is in place before the view
        // model is first read.
        RiderApplication.getActivityInjector(this)
        super.onCreate(savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        setContent {
            // remember keeps one instance across recompositions, shared by Launch events and
            // FireworkExplosion.
            val particleEffects = remember { ParticleEffects() }

            viewModel.eventFlow.collectEvents {
                when (it) {
                    // Launch plays in lifecycleScope, so playback stops if the activity is
                    // destroyed.
                    FireworksState.Idle -> finish()
                    is FireworksState.Launch -> lifecycleScope.launch {
                        particleEffects.playParticles(it.imageResource)
                    }
                }
            }

            val state by viewModel.stateFlow.collectAsStateWithLifecycle()

            CydazaTheme(darkTheme = booleanResource(R.bool.dark_theme_enabled)) {
                // Keyed on Unit, so this runs once on entering composition, not on each
                // recomposition; retry calls load again.
                LaunchedEffect(Unit) { viewModel.load() }
                val modifier = Modifier.safeDrawingVerticalPadding()

                MyConsumptionUI(
                    modifier = modifier,
                    viewState = state,
                    onLabelSelected = viewModel::selectLabel,
                    onBackPressed = ::onBackPressed,
                    onErrorRetryClick = viewModel::load
                )

                FireworkExplosion(state = particleEffects)
            }
        }
    }
}
