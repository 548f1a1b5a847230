/*
 * Fills in an ImageViewerActivity's dependencies from five providers. injectMembers reads each
 * provider once and passes the value to a static setter that writes one field of the activity. Two
 * of the providers have the same ColorPalette type and differ only in the @Named qualifier on
 * their setters.
 */
package app.zendesk.injection;

import app.featureflags.FeatureFlags2;

import app.messaging.ui.ColorPalette;
import app.messaging.ui.MessagingSettings;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

import zendesk.messaging.android.internal.conversationscreen.ImageViewerActivity;

public final class ImageViewerActivityMembersInjector implements MembersInjector<ImageViewerActivity> {
  private final Provider<JourneyApiModule> viewModelProvider;

  private final Provider<FeatureFlags2> storeProvider;

  private final Provider<MessagingSettings> presenterProvider;

  /**
   * This provider and lightColorsProvider have the same type, so only their positions in the
   * constructor keep the dark and light palettes apart. Swapping the arguments would still compile
   * but would swap the palettes.
   */
  private final Provider<ColorPalette> darkColorsProvider;

  private final Provider<ColorPalette> lightColorsProvider;

  public ImageViewerActivityMembersInjector(
      Provider<JourneyApiModule> viewModelProvider,
      Provider<FeatureFlags2> storeProvider,
      Provider<MessagingSettings> presenterProvider,
      Provider<ColorPalette> darkColorsProvider,
      Provider<ColorPalette> lightColorsProvider) {
    this.viewModelProvider = viewModelProvider;
    this.storeProvider = storeProvider;
    this.presenterProvider = presenterProvider;
    this.darkColorsProvider = darkColorsProvider;
    this.lightColorsProvider = lightColorsProvider;
  }

  @Override
  public void injectMembers(ImageViewerActivity instance) {
    // The fields are filled in a fixed order, with the two palettes last. If a provider throws,
    // the fields after it stay unset.
    injectViewModel(instance, viewModelProvider.get());
    injectStore(instance, storeProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectDarkColors(instance, darkColorsProvider.get());
    injectLightColors(instance, lightColorsProvider.get());
  }

  public static void injectViewModel(ImageViewerActivity instance, JourneyApiModule model) {
    // The setters write straight into the activity's fields, so those fields must stay visible to
    // this class.
    instance.o = model;
  }

  public static void injectStore(ImageViewerActivity instance, FeatureFlags2 store) {
    instance.s = store;
  }

  public static void injectPresenter(ImageViewerActivity instance, MessagingSettings presenter) {
    instance.p = presenter;
  }

  /**
   * The qualifier marks which ColorPalette binding goes to this field, so the injector must be
   * built with the matching provider in the darkColorsProvider slot.
   */
  @Named("userDarkColors")
  public static void injectDarkColors(ImageViewerActivity instance, ColorPalette colors) {
    instance.q = colors;
  }

  @Named("userLightColors")
  public static void injectLightColors(ImageViewerActivity instance, ColorPalette colors) {
    instance.r = colors;
  }
}
