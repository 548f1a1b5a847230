/*
 * Builds a dependency graph that gives a video selfie activity its presenter. A caller gets a
 * Builder, supplies the presenter module and the repository component, and calls build, which
 * checks both fields and wraps the module in VideoSelfieComponentBImpl. Calling inject on that
 * Impl creates a fresh presenter from the module's view and stores it on the activity through the
 * members injector. Each class keeps its own pair of static counters, shared by all its instances,
 * and its methods advance them on every call.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b;

import di.Preconditions2;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;

public final class DaggerVideoSelfieComponentB {
  private DaggerVideoSelfieComponentB() {}
  // Control-flow counters; their parity decides the guarded branches.
  private static int flowCounter = 1;
  private static int flowState = 0;

  /**
   * Returns a new, empty Builder on each call; neither field is set until the two setter methods
   * run. With the outer flowState at 0, flowCounter becomes 89.
   */
  public static Builder builder() {
    Builder builder = new Builder();

    flowCounter = (flowState + 89) % 128;

    return builder;
  }

  /**
   * Its static counters shadow the outer class's fields of the same names, so Builder code reads
   * and writes only its own pair. Setters return this so calls can chain, and calling a setter
   * again replaces the earlier value.
   */
  public static final class Builder {

    private VideoSelfiePresenterModuleB videoSelfiePresenterModuleB;

    private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;
    private static int flowCounter = 1;
    private static int flowState = 0;

    /**
     * Passes the module through Preconditions2.checkInstance before storing it. Worked: on a fresh
     * class flowCounter is 1, so temp3 is 30, even, and the method stores the module and returns
     * this.
     */
    public final Builder videoSelfiePresenterModuleB(VideoSelfiePresenterModuleB videoSelfiePresenterModuleB) {
      int temp = flowCounter;
      int temp3 = temp + 29;
      int temp4 = temp3 % 128;
      flowState = temp4;
      if (temp3 % 2 != 0) {
        this.videoSelfiePresenterModuleB = Preconditions2.checkInstance(videoSelfiePresenterModuleB);
        throw null;
      }
      this.videoSelfiePresenterModuleB = Preconditions2.checkInstance(videoSelfiePresenterModuleB);
      return this;
    }

    /**
     * Stores the repository component after Preconditions2.checkInstance. On a fresh class
     * flowState is 0, so flowCounter becomes 97 and temp5 is 188; if the module setter ran first,
     * flowState is 30, flowCounter becomes 127 and temp5 is 218. Both are even, so this is
     * returned.
     */
    public final Builder incodeWelcomeRepositoryComponent(IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
      flowCounter = (flowState + 97) % 128;
      this.incodeWelcomeRepositoryComponent = Preconditions2.checkInstance(incodeWelcomeRepositoryComponent);
      int temp2 = flowCounter;
      int temp5 = temp2 + 91;
      int temp4 = temp5 % 128;
      flowState = temp4;
      if (temp5 % 2 != 0) {
        throw null;
      }
      return this;
    }

    /**
     * Both setters must be called before build. Each field is passed with its class to Preconditions2.checkSet
     * before the Impl is constructed.
     */
    public final VideoSelfieComponentB build() {

      Preconditions2.checkSet(videoSelfiePresenterModuleB, VideoSelfiePresenterModuleB.class);
      Preconditions2.checkSet(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);

      // Each build call makes a new Impl, so components from one Builder share nothing but the
      // static counters.
      VideoSelfieComponentB videoSelfieComponentB = new VideoSelfieComponentBImpl(videoSelfiePresenterModuleB);

      int temp = flowState;
      int temp2 = temp + 59;
      int temp3 = temp2 % 128;
      flowCounter = temp3;
      if (temp2 % 2 == 0) {
        int temp4 = 84 / (0);
      }
      return videoSelfieComponentB;
    }
  }

  /**
   * Holds the presenter module for the component's lifetime and injects activities; every inject
   * call creates a new presenter instead of reusing one.
   */
  public static final class VideoSelfieComponentBImpl implements VideoSelfieComponentB {

    private final VideoSelfieComponentBImpl videoSelfieComponentBImpl = this;
    private static int flowCounter = 1;
    private static int flowState = 0;

    public VideoSelfieComponentBImpl(VideoSelfiePresenterModuleB videoSelfiePresenterModuleBParam) {
      this.videoSelfiePresenterModuleB = videoSelfiePresenterModuleBParam;
    }

    private final VideoSelfiePresenterModuleB videoSelfiePresenterModuleB;

    /**
     * Delegates to injectVideoSelfieActivityB; the activity is changed in place, so the returned
     * reference is not needed.
     */
    @Override
    public final void inject(VideoSelfieActivityB videoSelfieActivityB) {
      int temp = flowState;
      int temp2 = temp + 51;
      int temp3 = temp2 % 128;
      flowCounter = temp3;
      if (temp2 % 2 == 0) {
        injectVideoSelfieActivityB(videoSelfieActivityB);
        int temp4 = 14 / (0);
      } else {
        injectVideoSelfieActivityB(videoSelfieActivityB);
      }
      int temp5 = flowCounter;
      int temp6 = temp5 + 31;
      int temp7 = temp6 % 128;
      flowState = temp7;
    }

    /**
     * Builds a presenter and assigns it to the activity's presenter field through the static
     * injectPresenter, so no Provider is involved; returns the same instance it was given.
     */
    @CanIgnoreReturnValue
    private VideoSelfieActivityB injectVideoSelfieActivityB(VideoSelfieActivityB instance) {
      flowCounter = (flowState + 73) % 128;
      VideoSelfieActivityB_MembersInjector.injectPresenter(instance, createPresenter());
      flowState = (flowCounter + 9) % 128;
      return instance;
    }

    /**
     * Gets the view from the factory's static provideVideoSelfieView using the module the Builder
     * received, and passes it to the VideoSelfiePresenterB constructor.
     */
    private VideoSelfiePresenterB createPresenter() {

      VideoSelfiePresenterB newInst =
          new VideoSelfiePresenterB(
              VideoSelfiePresenterModuleB_ProvideVideoSelfieViewFactory.provideVideoSelfieView(videoSelfiePresenterModuleB));
      int temp = flowCounter;
      int temp2 = temp + 39;
      flowState = temp2 % 128;
      if (temp2 % 2 != 0) {
        int temp3 = 11 / 0;
      }
      return newInst;
    }
  }
}
