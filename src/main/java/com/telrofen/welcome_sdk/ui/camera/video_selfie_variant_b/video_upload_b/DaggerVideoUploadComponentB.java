/*
 * Builds the upload-screen component. Builder collects a VideoUploadPresenterModuleB and an
 * IncodeWelcomeRepositoryComponent, and build wraps them in VideoUploadComponentBImpl. inject then
 * makes a new VideoUploadPresenterB and stores it in the given fragment through the members
 * injector's static method. The outer class and each nested class keep their own pair of static
 * counters.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b.video_upload_b;

import di.Preconditions2;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;

public final class DaggerVideoUploadComponentB {
  // Counters advanced on every call; some parities make the call throw.
  private static int sequence = 1;

  private static int previousSequence;

  private DaggerVideoUploadComponentB() {
  }

  public static Builder builder() {
    // The builder is created before the counter test, so the parity only decides whether it is
    // handed back. With sequence at its starting value 1, i is 104 and even, and the builder is
    // returned.
    Builder builder = new Builder();
    int i = sequence + 103;
    previousSequence = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return builder;
  }

  public static final class VideoUploadComponentBImpl implements VideoUploadComponentB {
    private static int sequence = 1;

    private static int previousSequence;

    private final IncodeWelcomeRepositoryComponent repositoryComponent;

    private final VideoUploadPresenterModuleB module;

    private final VideoUploadComponentBImpl videoUploadComponentB = this;

    public VideoUploadComponentBImpl(VideoUploadPresenterModuleB module,
        IncodeWelcomeRepositoryComponent repositoryComponentParam) {
      this.repositoryComponent = repositoryComponentParam;
      this.module = module;
    }

    /**
     * Each call builds a new presenter, so no presenter is shared between injections. The
     * repository comes from repositoryComponent and is checked by
     * Preconditions2.checkComponentReturn. The view comes from the module through the view
     * factory's static method, without a factory instance.
     */
    private VideoUploadPresenterB createPresenter() {
      VideoUploadPresenterB presenter = new VideoUploadPresenterB(Preconditions2.checkComponentReturn(repositoryComponent.getIncodeRepository()), VideoUploadPresenterModuleB_ProvideVideoUploadViewFactory.provideVideoUploadView(module));
      sequence = (previousSequence + 13) % 128;
      return presenter;
    }

    @CanIgnoreReturnValue
    private VideoUploadFragmentB injectVideoUploadFragmentB(VideoUploadFragmentB instance) {
      // On a first call through inject, previousSequence has just been set to 50. So i is 147 and
      // odd, the presenter is injected once on the returning path, and sequence becomes 19.
      int i = previousSequence + 97;
      sequence = i % 128;
      if (i % 2 == 0) {
        VideoUploadFragmentB_MembersInjector.injectMPresenter(instance, createPresenter());
        throw null;
      }
      VideoUploadFragmentB_MembersInjector.injectMPresenter(instance, createPresenter());
      previousSequence = (sequence + 37) % 128;
      return instance;
    }

    @Override
    public final void inject(VideoUploadFragmentB videoUploadFragmentB) {
      previousSequence = (sequence + 49) % 128;
      injectVideoUploadFragmentB(videoUploadFragmentB);
      previousSequence = (sequence + 73) % 128;
    }
  }

  /**
   * Both setters need to be called before build. Each returns this, so the calls can be chained in
   * either order.
   */
  public static final class Builder {
    private VideoUploadPresenterModuleB module;

    private IncodeWelcomeRepositoryComponent repositoryComponent;

    private static int previousSequence;

    private static int sequence = 1;

    /**
     * The argument passes through Preconditions2.checkInstance before it is stored, and both branches store it the same
     * way.
     */
    public final Builder videoUploadPresenterModuleB(VideoUploadPresenterModuleB moduleParam) {
      int i = previousSequence + 51;
      sequence = i % 128;
      if (i % 2 == 0) {
        this.module = Preconditions2.checkInstance(moduleParam);
        int k = 39 / 0;
      } else {
        this.module = Preconditions2.checkInstance(moduleParam);
      }
      int j = previousSequence + 99;
      sequence = j % 128;
      if (j % 2 == 0) {
        throw null;
      }
      return this;
    }

    public final Builder incodeWelcomeRepositoryComponent(
        IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponentParam) {
      previousSequence = (sequence + 93) % 128;
      // The argument goes through Preconditions2.checkInstance and is then stored. Calling the
      // setter again replaces the earlier value.
      this.repositoryComponent = Preconditions2.checkInstance(incodeWelcomeRepositoryComponentParam);
      previousSequence = (sequence + 27) % 128;
      return this;
    }

    public final VideoUploadComponentB build() {
      // Each dependency is passed to Preconditions2.checkSet with its class before the component
      // is created from it.
      Preconditions2.checkSet(module, VideoUploadPresenterModuleB.class);
      Preconditions2.checkSet(repositoryComponent, IncodeWelcomeRepositoryComponent.class);
      VideoUploadComponentBImpl videoUploadComponentBImpl = new VideoUploadComponentBImpl(module, repositoryComponent);
      int i = sequence + 81;
      previousSequence = i % 128;
      if (i % 2 != 0) {
        throw null;
      }
      return videoUploadComponentBImpl;
    }
  }
}
