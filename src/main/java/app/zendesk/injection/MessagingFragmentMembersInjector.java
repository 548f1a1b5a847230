/*
 * Fills in a MessagingFragment's dependencies from eight providers. injectMembers reads each
 * provider once, in declaration order, and passes the value to a static setter that assigns one
 * field of the fragment directly. The two ColorPalette providers have the same type and are kept
 * apart only by their constructor positions and the @Named qualifiers on their setters. The static
 * setters can also be called on their own to replace a single field, for example with a test
 * double, without going through any providers.
 */
package app.zendesk.injection;

import app.featureflags.FeatureFlags2;
import app.guide.link.GuideLinkHandler;

import app.messaging.ui.ColorPalette;
import app.messaging.ui.MessagingSettings;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

import zendesk.messaging.android.internal.messagingscreen.a_2;
import zendesk.messaging.android.internal.messagingscreen.c_2;

public final class MessagingFragmentMembersInjector implements MembersInjector<MessagingFragment> {
  /**
   * The constructor takes the eight providers in the same order as the fields, and injectMembers
   * uses that order too. Dependencies of different types cannot be swapped without a compile
   * error, but the two palette providers can.
   */
  private final Provider<a_2> adapterProvider;

  private final Provider<JourneyApiModule> viewModelProvider;

  private final Provider<FeatureFlags2> featureFlagsProvider;

  private final Provider<GuideLinkHandler> routerProvider;

  private final Provider<c_2> presenterProvider;

  private final Provider<MessagingSettings> formatterProvider;

  /**
   * This provider and lightColorsProvider both have type Provider<ColorPalette>, so passing them
   * to the constructor in the wrong order still compiles and swaps the fragment's dark and light
   * palettes.
   */
  private final Provider<ColorPalette> darkColorsProvider;

  private final Provider<ColorPalette> lightColorsProvider;

  public MessagingFragmentMembersInjector(
      Provider<a_2> adapterProvider,
      Provider<JourneyApiModule> viewModelProvider,
      Provider<FeatureFlags2> featureFlagsProvider,
      Provider<GuideLinkHandler> routerProvider,
      Provider<c_2> presenterProvider,
      Provider<MessagingSettings> formatterProvider,
      Provider<ColorPalette> darkColorsProvider,
      Provider<ColorPalette> lightColorsProvider) {
    this.adapterProvider = adapterProvider;
    this.viewModelProvider = viewModelProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.routerProvider = routerProvider;
    this.presenterProvider = presenterProvider;
    this.formatterProvider = formatterProvider;
    this.darkColorsProvider = darkColorsProvider;
    this.lightColorsProvider = lightColorsProvider;
  }

  @Override
  public void injectMembers(MessagingFragment instance) {
    // Each provider is resolved once per call. If one throws, the fields that come after it in
    // this list stay unset, because there is no rollback.
    injectAdapter(instance, adapterProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectStore(instance, featureFlagsProvider.get());
    injectRouter(instance, routerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectFormatter(instance, formatterProvider.get());
    injectDarkColors(instance, darkColorsProvider.get());
    injectLightColors(instance, lightColorsProvider.get());
  }

  public static void injectAdapter(MessagingFragment instance, a_2 hook) {
    // The assignment targets the fragment's field directly, so MessagingFragment must keep its
    // fields visible to this class for injection to compile.
    instance.adapter = hook;
  }

  public static void injectViewModel(MessagingFragment instance, JourneyApiModule model) {
    instance.viewModel = model;
  }

  public static void injectStore(MessagingFragment instance, FeatureFlags2 store) {
    instance.featureFlags = store;
  }

  public static void injectRouter(MessagingFragment instance, GuideLinkHandler router) {
    instance.router = router;
  }

  public static void injectPresenter(MessagingFragment instance, c_2 presenter) {
    instance.presenter = presenter;
  }

  public static void injectFormatter(MessagingFragment instance, MessagingSettings formatter) {
    instance.formatter = formatter;
  }

  /**
   * The qualifier ties this setter to the dark palette binding, matching the darkColorsProvider
   * slot. The light setter below follows the same rule for the light palette.
   */
  @Named("userDarkColors")
  public static void injectDarkColors(MessagingFragment instance, ColorPalette colors) {
    instance.darkColors = colors;
  }

  @Named("userLightColors")
  public static void injectLightColors(MessagingFragment instance, ColorPalette colors) {
    instance.lightColors = colors;
  }
}
