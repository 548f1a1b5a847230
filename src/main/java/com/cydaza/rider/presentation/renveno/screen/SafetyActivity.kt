/*
 * Shows the safety flow as a Compose screen. It injects its dependencies, reads the start screen
 * from an intent extra, and hands both to SafetyRouter inside the app theme. The router also
 * receives a callback that finishes this activity. createBundle writes the extra under the same
 * key the delegate reads. The injected presenter map is returned unchanged through
 * getPresenterProviders.
 */
package com.cydaza.rider.presentation.renveno.screen

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.res.booleanResource
import androidx.core.os.bundleOf
import app.presentation.base.BasePresenter2
import app.ui.base.BaseActivity2
import app.ui.base.PresenterProvider
import app.ui.base.StatefulView
import app.viewmodel.RiderViewModelFactory
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import javax.inject.Inject
import javax.inject.Provider
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import theme.CydazaTheme
import edgetoedge.enableEdgeToEdgeLight

class SafetyActivity : BaseActivity2(), PresenterProvider {
    @Inject
    override lateinit var presenters: @JvmSuppressWildcards Map<Class<out StatefulView>, Provider<BasePresenter2<*>>>

    @Inject
    lateinit var viewModelFactory: RiderViewModelFactory

    /**
     * Property delegate that reads the intent extra named by key again on every access of the
     * delegated property.
     */
    private class ScreenConfigExtraDelegate(
        private val activity: Activity,
        private val key: String
    ) : ReadOnlyProperty<Any, String> {
        override operator fun getValue(thisRef: Any, property: KProperty<*>): String {
            // Reads the intent extra according to the delegated property's type
            val type: KClass<*> = String::class
            return when (type) {
                Boolean::class -> {
                    (activity.intent?.getBooleanExtra(key, false)
                        ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")) as String
                }
                String::class -> {
                    activity.intent?.getStringExtra(key) ?: ""
                }
                Long::class -> {
                    (activity.intent?.getLongExtra(key, 0L)
                        ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")) as String
                }
                Int::class -> {
                    (activity.intent?.getIntExtra(key, 0)
                        ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")) as String
                }
                else -> {
                    throw IllegalStateException("Argument type no defined yet")
                }
            }
        }
    }

    /**
     * Uses the same "extra_screen" key as createBundle. It is first read inside setContent, after
     * onCreate has started and the intent is available.
     */
    private val screenConfigIdentifier: String by ScreenConfigExtraDelegate(
        this,
        "extra_screen"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModelFactory is set before setContent
        // passes it to the router.
        RiderApplication.getActivityInjector(this)

        super.onCreate(savedInstanceState)

        this.enableEdgeToEdgeLight()
        // An empty identifier falls back to the Home route. onFinishFlow lets the router close
        // this activity.
        setContent {
            // darkTheme is read from a boolean resource, so it can differ with resource
            // qualifiers.
            CydazaTheme(
                darkTheme = booleanResource(R.bool.dark_theme_enabled),
                content = {
                    SafetyRouter(
                        viewModelFactory = viewModelFactory,
                        startRoute = screenConfigIdentifier.takeIf { it.isNotEmpty() }
                            ?: SafetyDestination.Home.route,
                        onFinishFlow = { ->
                            finish()
                        }
                    )
                }
            )
        }
    }

    override fun getPresenterProviders(): Map<Class<out StatefulView>, Provider<BasePresenter2<*>>> = presenters

    companion object {
        /**
         * The key must match the delegate's key above. Passing an empty identifier makes the
         * activity start at the Home route.
         */
        fun createBundle(screenConfigIdentifier: String) = bundleOf("extra_screen" to screenConfigIdentifier)
    }
}
