package pelvetor;

import com.cydaza.rider.presentation.devpreview.DevPreviewActivity;

/**
 * Sets the injected members of DevPreviewActivity for DaggerDevPreviewActivityComponent.
 */
public final class DevPreviewMembersInjector {
  private DevPreviewMembersInjector() {
  }

  public static void injectMembers(DevPreviewActivity instance, PelveTorPresenter presenter) {
    instance.setPresenter(presenter);
  }
}
