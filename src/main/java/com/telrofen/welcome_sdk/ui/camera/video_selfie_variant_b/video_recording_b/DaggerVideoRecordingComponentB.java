/*
 * Builds a dependency graph that gives a video recording fragment its presenter. A Builder takes
 * the presenter module and the repository component, build checks both and hands them to
 * VideoRecordingComponentBImpl, and inject then creates a presenter and stores it on the fragment.
 * The presenter gets four dependencies from the repository component and its view from the module.
 * Unlike the selfie component, this Impl keeps and queries the repository component. Each class
 * advances its static counters on every call.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b.video_recording_b;

import di.Preconditions2;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;

public final class DaggerVideoRecordingComponentB {
  private DaggerVideoRecordingComponentB() {}
  // Control-flow counters; their parity decides the guarded branches.
  private static int flowCounter = 1;
  private static int flowState = 0;

  /**
   * Each call yields a fresh Builder with both fields null. On a fresh class flowCounter is 1, so
   * flowState becomes 4.
   */
  public static Builder builder() {
    Builder builder = new Builder();
    flowState = (flowCounter + 3) % 128;
    return builder;
  }

  /**
   * Its static counters shadow the outer class's pair. Setters return this so calls can chain, and
   * calling a setter again overwrites the earlier value.
   */
  public static final class Builder {
    private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private VideoRecordingPresenterModuleB videoRecordingPresenterModuleB;
    private static int flowCounter = 1;
    private static int flowState = 0;

    /**
     * Checks the module with Preconditions2.checkInstance before storing it. Worked: with
     * flowState at 0 on a fresh class, temp3 is 125, odd, so the main path stores the module and
     * returns this.
     */
    public final Builder videoRecordingPresenterModuleB(VideoRecordingPresenterModuleB videoRecordingPresenterModuleB) {
      int temp = flowState;
      int temp3 = temp + 125;
      flowCounter = temp3 % 128;
      if (temp3 % 2 == 0) {
        this.videoRecordingPresenterModuleB = Preconditions2.checkInstance(videoRecordingPresenterModuleB);
        throw null;
      }

      this.videoRecordingPresenterModuleB = Preconditions2.checkInstance(videoRecordingPresenterModuleB);

      return this;
    }

    /**
     * Only this setter fills incodeWelcomeRepositoryComponent. The Impl later asks it for the
     * repository, the capture-kit observable, the face detector and the recog manager.
     */
    public final Builder incodeWelcomeRepositoryComponent(IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {

      flowCounter = (flowState + 113) % 128;
      this.incodeWelcomeRepositoryComponent = Preconditions2.checkInstance(incodeWelcomeRepositoryComponent);
      int temp2 = flowState;
      int temp4 = temp2 + 59;
      int temp5 = temp4 % 128;
      flowCounter = temp5;
      return this;
    }

    public final VideoRecordingComponentB build() {

      // Both setters must be called before build. Each field is passed with its class to Preconditions2.checkSet
      // before the Impl is constructed.
      Preconditions2.checkSet(videoRecordingPresenterModuleB, VideoRecordingPresenterModuleB.class);
      Preconditions2.checkSet(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
      // A new Impl is created on each build call, taking the module first and the repository
      // component second.
      VideoRecordingComponentB videoRecordingComponentB = new VideoRecordingComponentBImpl(videoRecordingPresenterModuleB, incodeWelcomeRepositoryComponent);

      // Worked: after the module setter and then the component setter on a fresh class,
      // flowCounter is 59, so temp2 is 184, even, and the component is returned.
      int temp = flowCounter;
      int temp2 = temp + 125;
      int temp3 = temp2 % 128;
      flowState = temp3;
      if (temp2 % 2 != 0) {
        throw null;
      }
      return videoRecordingComponentB;
    }
  }

  /**
   * Holds the module and the repository component for the component's lifetime and builds a new
   * presenter on every inject.
   */
  public static final class VideoRecordingComponentBImpl implements VideoRecordingComponentB {
    private static int flowCounter = 1;
    private static int flowState = 0;
    private final VideoRecordingComponentBImpl videoRecordingComponentBImpl = this;

    private final VideoRecordingPresenterModuleB videoRecordingPresenterModuleB;

    private final IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    /**
     * Assigns the fields with no checks of its own; build has already passed both through
     * Preconditions2.
     */
    public VideoRecordingComponentBImpl(VideoRecordingPresenterModuleB videoRecordingPresenterModuleBParam, IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponentParam) {
      this.incodeWelcomeRepositoryComponent = incodeWelcomeRepositoryComponentParam;
      this.videoRecordingPresenterModuleB = videoRecordingPresenterModuleBParam;
    }

    /**
     * Injection runs between the two counter updates. The fragment is changed in place, so the
     * returned reference is ignored.
     */
    @Override
    public final void inject(VideoRecordingFragmentB videoRecordingFragmentB) {
      int temp = flowCounter;
      int temp2 = temp + 123;
      int temp3 = temp2 % 128;
      flowState = temp3;
      injectVideoRecordingFragmentB(videoRecordingFragmentB);
      int temp4 = flowCounter;
      int temp5 = temp4 + 61;
      int temp6 = temp5 % 128;
      flowState = temp6;
    }

    /**
     * Gets a presenter from createPresenter and writes it to the fragment with the static injector
     * method, so no Provider is involved.
     */
    @CanIgnoreReturnValue
    private VideoRecordingFragmentB injectVideoRecordingFragmentB(VideoRecordingFragmentB instance) {
      flowState = (flowCounter + 63) % 128;
      VideoRecordingFragmentB_MembersInjector.injectPresenter(instance, createPresenter());
      flowCounter = (flowState + 35) % 128;
      return instance;
    }

    /**
     * The view is the only dependency taken from the module; the other four come from the
     * repository component.
     */
    private VideoRecordingPresenterB createPresenter() {

      // Argument order must match the VideoRecordingPresenterB constructor: repository,
      // capture-kit observable, face detector, view, recog manager. Every repository getter is
      // called again on each createPresenter, and each result goes through Preconditions2.checkComponentReturn.
      VideoRecordingPresenterB videoRecordingPresenterB = new VideoRecordingPresenterB(Preconditions2.checkComponentReturn(incodeWelcomeRepositoryComponent.getIncodeRepository()), Preconditions2.checkComponentReturn(incodeWelcomeRepositoryComponent.getIdCaptureKitAndroidObservable()), Preconditions2.checkComponentReturn(incodeWelcomeRepositoryComponent.getFaceDetector()), VideoRecordingPresenterModuleB_ProvidesVideoSelfieViewFactory.providesVideoSelfieView(videoRecordingPresenterModuleB), Preconditions2.checkComponentReturn(incodeWelcomeRepositoryComponent.getRecogManager()));

      flowState = (flowCounter + 21) % 128;
      return videoRecordingPresenterB;
    }
  }
}
