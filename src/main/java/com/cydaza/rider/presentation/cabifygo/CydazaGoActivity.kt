/*
 * Sets up a screen that feeds the view's intents, plus one start intent, into a view model and
 * sends navigation events to a navigator. onCreate assigns the injection component before calling
 * super.onCreate, so the component is in place for anything that reads it during that call. It
 * then builds the navigator, starts the view model, and subscribes to the view state and to the
 * navigation subject. Both subscriptions go into disposables(). The start intent carries a
 * referrer taken from the launch extras, then from saved session state, and otherwise SIDE_MENU.
 */
package com.cydaza.rider.presentation.cabifygo

import io.reactivex.Observable
import android.os.Bundle
import androidx.core.os.bundleOf
import app.presentation.navigation.Navigator2 as Presenter
import io.reactivex.subjects.PublishSubject as d_2
import cabifygomvi.CydazaGoIntent
import cabifygomvi.CydazaGoView
import cabifygomvi.CydazaGoViewModel
import cabifygomvi.ReferrerState
import cabifygomvi.ReportModel
import cabifygonavigation.CydazaGoNavigation
import cabifygonavigation.CydazaGoNavigator
import com.cydaza.rider.R
import com.cydaza.rider.domain.cabifygo.model.CydazaGoReferrer
import com.cydaza.rider.injector.abstraction.application.ActivityParentContainer
import com.cydaza.rider.presentation.cabifygo.injector.CydazaGoActivityComponent
import componentinjection.ComponentProvider
import mvi.BaseActivity
import mvi.LazyViewModel
import mvi.NavigatorProvider
import mvi.SavedStateKey
import io.reactivex.rxkotlin.addTo
import viewstate.Session
import viewstate.SessionStore
import javax.inject.Inject

class CydazaGoActivity : BaseActivity<CydazaGoIntent>(), CydazaGoView, ComponentProvider<CydazaGoActivityComponent> {

    @Inject
    lateinit var viewModelFactory: NavigatorProvider<ReportModel>
    @Inject
    lateinit var viewStateLoader: Session
    @Inject
    lateinit var viewStateSaver: SessionStore
    @Inject
    lateinit var cydazaGoNavigationSubject: d_2<CydazaGoNavigation>
    @Inject
    lateinit var activityNavigator: Presenter
    lateinit var cydazaGoNavigator: CydazaGoNavigator
    /**
     * Created lazily on first access, from a factory keyed by this activity's savedStateRegistry
     * and ReportModel.
     */
    private val viewModel: CydazaGoViewModel by LazyViewModel {
        viewModelFactory.get(SavedStateKey(savedStateRegistry, ReportModel::class.java)).create(CydazaGoViewModel::class.java)
    }

    override lateinit var component: CydazaGoActivityComponent
    override val layoutResId = R.layout.activity_cydaza_go

    override fun onCreate(savedInstanceState: Bundle?) {
        // The cast throws ClassCastException if the container returns a different component type.
        component = (application as ActivityParentContainer).createPresenter(this) as CydazaGoActivityComponent
        super.onCreate(savedInstanceState)
        cydazaGoNavigator = CydazaGoNavigator(activityNavigator, this, viewStateSaver)
        // Observable.just emits its Start intent once, on subscription, alongside whatever
        // intents() produces.
        val mergedIntents = Observable.merge(intents(), Observable.just(CydazaGoIntent.Start(resolveReferrer())))
        viewModel.process(mergedIntents)
        // Subscribed with no handlers; disposing disposables() ends it.
        viewModel.viewState.subscribe().addTo(disposables())
        cydazaGoNavigationSubject.subscribe(cydazaGoNavigator::navigate)
            .addTo(disposables())
    }

    /**
     * Extras win over session state. For example, extras holding "x" give fromValue("x"), whatever
     * the session holds; no extra and no stored ReferrerState give SIDE_MENU.
     */
    fun resolveReferrer(): CydazaGoReferrer {
        val referrerValue: String? = intent.extras?.getString("referrerKey")
            ?: (viewStateLoader[CydazaGoView::class] as ReferrerState?)?.value
        return referrerValue?.let { CydazaGoReferrer.fromValue(it) } ?: CydazaGoReferrer.SIDE_MENU
    }

    companion object {

        /**
         * Writes the same "referrerKey" that resolveReferrer reads, so an activity launched with
         * this bundle starts with that referrer.
         */
        fun createBundle(referrer: CydazaGoReferrer) = bundleOf(
            "referrerKey" to referrer.value
        )
    }
}
