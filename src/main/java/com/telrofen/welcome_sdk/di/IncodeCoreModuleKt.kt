/*
 * Builds and returns the welcome SDK's core dependency module, where each entry pairs a class with
 * a lambda that constructs or looks up its instance and is tagged either Factory or Singleton.
 * Every entry follows the same steps: a definition from pu0.a_2, a wrapper from ru0.a_2 for
 * Factory or ru0.e_2 for Singleton, a call to f, then a pu0.e_2 call. Constructor lambdas fetch
 * their inputs through e(SomeClass::class, null, null) and cast the result, so one entry's output
 * becomes another's input. The result of IncodeWelcome.getInstance() is the root for the config,
 * the streaming manager and both repositories, which are read off that instance.
 */
package com.telrofen.welcome_sdk.di

import android.app.Activity
import android.content.Context
import android.view.accessibility.AccessibilityManager
import com.telrofen.welcome_sdk.DelayedOnboardingHandler
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.IntentLauncher
import com.telrofen.welcome_sdk.commons.OpenTokBinder
import com.telrofen.welcome_sdk.commons.PermissionManager
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.commons.utils.ConnectivityChecker
import com.telrofen.welcome_sdk.commons.utils.DeviceEnvironmentChecker
import com.telrofen.welcome_sdk.commons.utils.EventUtilsWrapper
import com.telrofen.welcome_sdk.commons.utils.JsonProvider
import com.telrofen.welcome_sdk.commons.utils.LocaleUtils
import com.telrofen.welcome_sdk.commons.utils.MarkdownHtmlHelper
import com.telrofen.welcome_sdk.commons.utils.TalkBackUtil
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

/**
 * Returns whatever zu0.b_2.b builds from this block; the block's receiver supplies f, h, both
 * forms of e, and the lookups the lambdas make.
 */
fun incodeCoreModule(): tu0.a_2 = zu0.b_2.b {
    // The same scopeRegistry.a() value is the first argument of every definition below, so all
    // entries share it.
    val scopeRegistry = xu0.c_2.e

    // Factory definitions
    val connectivityCheckerDefinition = pu0.a_2(
        scopeRegistry.a(), ConnectivityChecker::class, null,
        { ConnectivityChecker(e(Context::class, null, null) as Context) },
        pu0.d_2.Factory, vo0.i.o()
    )
    // Factory entries are wrapped by ru0.a_2 and Singleton entries by ru0.e_2, while the kind is
    // also named by pu0.d_2 in the definition; moving an entry between kinds means changing both
    // places together.
    val connectivityCheckerFactory = ru0.a_2(connectivityCheckerDefinition)
    f(connectivityCheckerFactory)
    // Only ConnectivityChecker, EventUtilsWrapper, IntentLauncher, TalkBackUtil, OpenTokBinder and
    // the Singletons from DeviceEnvironmentChecker through JsonProvider pass the pu0.e_2 result to
    // uu0.a_2.a with null; every other entry calls pu0.e_2 alone.
    uu0.a_2.a(pu0.e_2(this, connectivityCheckerFactory), null)

    val eventUtilsWrapperDefinition = pu0.a_2(
        scopeRegistry.a(), EventUtilsWrapper::class, null,
        {
            // ScreenNameHolder and IncodeWelcomeRepository are Singleton entries defined further
            // down; the lambda is only stored here and its body runs when called, not while this
            // entry is built.
            EventUtilsWrapper(
                e(IncodeWelcomeRepository::class, null, null) as IncodeWelcomeRepository,
                e(ScreenNameHolder::class, null, null) as ScreenNameHolder,
                e(Modules::class, null, null) as Modules
            )
        },
        pu0.d_2.Factory, vo0.i.o()
    )
    val eventUtilsWrapperFactory = ru0.a_2(eventUtilsWrapperDefinition)
    f(eventUtilsWrapperFactory)
    uu0.a_2.a(pu0.e_2(this, eventUtilsWrapperFactory), null)

    // IntentLauncher needs an Activity rather than a Context, and no entry in this block is
    // registered under Activity::class or Context::class.
    val intentLauncherDefinition = pu0.a_2(
        scopeRegistry.a(), IntentLauncher::class, null,
        { IntentLauncher(e(Activity::class, null, null) as Activity) },
        pu0.d_2.Factory, vo0.i.o()
    )
    val intentLauncherFactory = ru0.a_2(intentLauncherDefinition)
    f(intentLauncherFactory)
    uu0.a_2.a(pu0.e_2(this, intentLauncherFactory), null)

    val talkBackUtilDefinition = pu0.a_2(
        scopeRegistry.a(), TalkBackUtil::class, null,
        {
            // The AccessibilityManager passed in comes from the Factory entry below, which itself
            // derives it from the resolved Context, so both lookups depend on Context.
            TalkBackUtil(
                e(AccessibilityManager::class, null, null) as AccessibilityManager,
                e(Context::class, null, null) as Context
            )
        },
        pu0.d_2.Factory, vo0.i.o()
    )
    val talkBackUtilFactory = ru0.a_2(talkBackUtilDefinition)
    f(talkBackUtilFactory)
    uu0.a_2.a(pu0.e_2(this, talkBackUtilFactory), null)

    val openTokBinderDefinition = pu0.a_2(
        scopeRegistry.a(), OpenTokBinder::class, null,
        {
            // The VideoStreamingManager passed here is produced by the entry below, which reads
            // videoStreamingManager off the resolved IncodeWelcome.
            OpenTokBinder(
                e(IncodeWelcome::class, null, null) as IncodeWelcome,
                e(VideoStreamingManager::class, null, null) as VideoStreamingManager
            )
        },
        pu0.d_2.Factory, vo0.i.o()
    )
    val openTokBinderFactory = ru0.a_2(openTokBinderDefinition)
    f(openTokBinderFactory)
    uu0.a_2.a(pu0.e_2(this, openTokBinderFactory), null)

    // Nothing new is built here: each run of the lambda returns the internalConfig property of the
    // resolved IncodeWelcome, and DeviceEnvironmentChecker takes its config from this entry.
    val internalConfigDefinition = pu0.a_2(
        scopeRegistry.a(), IncodeWelcome.InternalConfig::class, null,
        { (e(IncodeWelcome::class, null, null) as IncodeWelcome).internalConfig },
        pu0.d_2.Factory, vo0.i.o()
    )
    val internalConfigFactory = ru0.a_2(internalConfigDefinition)
    f(internalConfigFactory)
    pu0.e_2(this, internalConfigFactory)

    val videoStreamingManagerDefinition = pu0.a_2(
        scopeRegistry.a(), VideoStreamingManager::class, null,
        { (e(IncodeWelcome::class, null, null) as IncodeWelcome).videoStreamingManager },
        pu0.d_2.Factory, vo0.i.o()
    )
    val videoStreamingManagerFactory = ru0.a_2(videoStreamingManagerDefinition)
    f(videoStreamingManagerFactory)
    pu0.e_2(this, videoStreamingManagerFactory)

    // getSystemService may return null; the non-null cast then throws, so resolving this entry, or
    // TalkBackUtil through it, fails instead of yielding null.
    val accessibilityManagerDefinition = pu0.a_2(
        scopeRegistry.a(), AccessibilityManager::class, null,
        {
            (e(Context::class, null, null) as Context)
                .getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        },
        pu0.d_2.Factory, vo0.i.o()
    )
    val accessibilityManagerFactory = ru0.a_2(accessibilityManagerDefinition)
    f(accessibilityManagerFactory)
    pu0.e_2(this, accessibilityManagerFactory)

    // Singleton definitions, prepared for creation at start when the module asks for it
    val deviceEnvironmentCheckerDefinition = pu0.a_2(
        scopeRegistry.a(), DeviceEnvironmentChecker::class, null,
        {
            DeviceEnvironmentChecker(
                e(IncodeWelcome.InternalConfig::class, null, null) as IncodeWelcome.InternalConfig,
                e(Context::class, null, null) as Context
            )
        },
        pu0.d_2.Singleton, vo0.i.o()
    )
    val deviceEnvironmentCheckerSingle = ru0.e_2(deviceEnvironmentCheckerDefinition)
    f(deviceEnvironmentCheckerSingle)
    // The same check follows every Singleton entry: f always receives the wrapper, and h receives
    // it as well only when e() returns true.
    if (e()) {
        h(deviceEnvironmentCheckerSingle)
    }
    uu0.a_2.a(pu0.e_2(this, deviceEnvironmentCheckerSingle), null)

    val markdownHtmlHelperDefinition = pu0.a_2(
        scopeRegistry.a(), MarkdownHtmlHelper::class, null,
        { MarkdownHtmlHelper(e(Context::class, null, null) as Context) },
        pu0.d_2.Singleton, vo0.i.o()
    )
    val markdownHtmlHelperSingle = ru0.e_2(markdownHtmlHelperDefinition)
    f(markdownHtmlHelperSingle)
    if (e()) {
        h(markdownHtmlHelperSingle)
    }
    uu0.a_2.a(pu0.e_2(this, markdownHtmlHelperSingle), null)

    val permissionManagerDefinition = pu0.a_2(
        scopeRegistry.a(), PermissionManager::class, null,
        {
            // PermissionManager depends on IncodeWelcomeRepository, which is itself read through
            // IncodeWelcome, so resolving it pulls in the IncodeWelcome entry too.
            PermissionManager(
                e(Context::class, null, null) as Context,
                e(IncodeWelcomeRepository::class, null, null) as IncodeWelcomeRepository
            )
        },
        pu0.d_2.Singleton, vo0.i.o()
    )
    val permissionManagerSingle = ru0.e_2(permissionManagerDefinition)
    f(permissionManagerSingle)
    if (e()) {
        h(permissionManagerSingle)
    }
    uu0.a_2.a(pu0.e_2(this, permissionManagerSingle), null)

    val screenNameHolderDefinition = pu0.a_2(
        scopeRegistry.a(), ScreenNameHolder::class, null,
        { ScreenNameHolder() },
        pu0.d_2.Singleton, vo0.i.o()
    )
    val screenNameHolderSingle = ru0.e_2(screenNameHolderDefinition)
    f(screenNameHolderSingle)
    if (e()) {
        h(screenNameHolderSingle)
    }
    uu0.a_2.a(pu0.e_2(this, screenNameHolderSingle), null)

    val jsonProviderDefinition = pu0.a_2(
        scopeRegistry.a(), JsonProvider::class, null,
        { JsonProvider() },
        pu0.d_2.Singleton, vo0.i.o()
    )
    val jsonProviderSingle = ru0.e_2(jsonProviderDefinition)
    f(jsonProviderSingle)
    if (e()) {
        h(jsonProviderSingle)
    }
    uu0.a_2.a(pu0.e_2(this, jsonProviderSingle), null)

    // IncodeWelcome is taken from its own getInstance() rather than constructed here; the config,
    // streaming manager, repository and delayed onboarding repository entries all read properties
    // from it.
    val incodeWelcomeDefinition = pu0.a_2(
        scopeRegistry.a(), IncodeWelcome::class, null,
        { IncodeWelcome.getInstance() },
        pu0.d_2.Singleton, vo0.i.o()
    )
    val incodeWelcomeSingle = ru0.e_2(incodeWelcomeDefinition)
    f(incodeWelcomeSingle)
    if (e()) {
        h(incodeWelcomeSingle)
    }
    pu0.e_2(this, incodeWelcomeSingle)

    // The repository is obtained from incodeWelcomeRepositoryComponent on the resolved
    // IncodeWelcome; EventUtilsWrapper and PermissionManager take it as a constructor argument.
    val incodeWelcomeRepositoryDefinition = pu0.a_2(
        scopeRegistry.a(), IncodeWelcomeRepository::class, null,
        {
            (e(IncodeWelcome::class, null, null) as IncodeWelcome)
                .incodeWelcomeRepositoryComponent.getIncodeRepository()
        },
        pu0.d_2.Singleton, vo0.i.o()
    )
    val incodeWelcomeRepositorySingle = ru0.e_2(incodeWelcomeRepositoryDefinition)
    f(incodeWelcomeRepositorySingle)
    if (e()) {
        h(incodeWelcomeRepositorySingle)
    }
    pu0.e_2(this, incodeWelcomeRepositorySingle)

    // Obtained the same way as IncodeWelcomeRepository, but through
    // delayedOnboardingRepositoryComponent on the resolved IncodeWelcome.
    val delayedOnboardingRepositoryDefinition = pu0.a_2(
        scopeRegistry.a(), DelayedOnboardingRepository::class, null,
        {
            (e(IncodeWelcome::class, null, null) as IncodeWelcome)
                .delayedOnboardingRepositoryComponent.getDelayedOnboardingRepository()
        },
        pu0.d_2.Singleton, vo0.i.o()
    )
    val delayedOnboardingRepositorySingle = ru0.e_2(delayedOnboardingRepositoryDefinition)
    f(delayedOnboardingRepositorySingle)
    if (e()) {
        h(delayedOnboardingRepositorySingle)
    }
    pu0.e_2(this, delayedOnboardingRepositorySingle)

    // Like IncodeWelcome, the handler is taken from its own getInstance() rather than constructed
    // with resolved arguments.
    val delayedOnboardingHandlerDefinition = pu0.a_2(
        scopeRegistry.a(), DelayedOnboardingHandler::class, null,
        { DelayedOnboardingHandler.getInstance() },
        pu0.d_2.Singleton, vo0.i.o()
    )
    val delayedOnboardingHandlerSingle = ru0.e_2(delayedOnboardingHandlerDefinition)
    f(delayedOnboardingHandlerSingle)
    if (e()) {
        h(delayedOnboardingHandlerSingle)
    }
    pu0.e_2(this, delayedOnboardingHandlerSingle)

    val phoneNumberUtilDefinition = pu0.a_2(
        scopeRegistry.a(), PhoneNumberUtil::class, null,
        { PhoneNumberUtil.createInstance(eu0.b_2.a(this).applicationContext) },
        pu0.d_2.Singleton, vo0.i.o()
    )
    val phoneNumberUtilSingle = ru0.e_2(phoneNumberUtilDefinition)
    f(phoneNumberUtilSingle)
    if (e()) {
        h(phoneNumberUtilSingle)
    }
    pu0.e_2(this, phoneNumberUtilSingle)

    // The key is String::class with a null qualifier, so nothing but the class ties this entry to
    // the locale, and any unqualified String lookup made through this module matches it.
    val localeDefinition = pu0.a_2(
        scopeRegistry.a(), String::class, null,
        {
            // Same applicationContext source as the PhoneNumberUtil entry; the string comes from
            // LocaleUtils.getLocaleString on it.
            val applicationContext = eu0.b_2.a(this).applicationContext
            LocaleUtils.getLocaleString(applicationContext)
        },
        pu0.d_2.Singleton, vo0.i.o()
    )
    val localeSingle = ru0.e_2(localeDefinition)
    f(localeSingle)
    if (e()) {
        h(localeSingle)
    }
    pu0.e_2(this, localeSingle)

    // Scope instance registered under the core module qualifier
    val scopeQualifier = CoreModuleQualifer.globalScope
    val scopeDefinition = pu0.a_2(
        scopeRegistry.a(), er0.o0_2::class, scopeQualifier,
        { er0.p0_2.a(er0.w2_2.b()) },
        pu0.d_2.Singleton, vo0.i.o()
    )
    // Built and registered through the same Singleton steps as the entries above, including the
    // conditional call to h.
    val scopeSingle = ru0.e_2(scopeDefinition)
    f(scopeSingle)
    if (e()) {
        h(scopeSingle)
    }
    pu0.e_2(this, scopeSingle)
}
