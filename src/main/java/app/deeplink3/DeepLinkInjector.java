package app.deeplink3;

import com.cydaza.rider.presentation.news.NewsActivity;

/**
 * Sets the injected members of NewsActivity for DaggerNewsActivityComponent.
 */
public final class DeepLinkInjector {
  private DeepLinkInjector() {
  }

  public static void injectPresenter(NewsActivity instance, DeepLinkPresenter presenter) {
    instance.setPresenter(presenter);
  }
}
