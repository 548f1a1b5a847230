/*
 * Builds the WebViewDebugBootstrap that ComponentFactory takes, passing only the AppBuildResource
 * to provideWebViewDebugBootstrap and checking the result through Preconditions2.
 */
package app.di7;

import app.bootstrap.WebViewDebugBootstrap;
import flavor.AppBuildResource;
import di.c_2;
import di.Preconditions2;

public abstract class BridgeFactory implements c_2<WebViewDebugBootstrap> {
  public static WebViewDebugBootstrap provideBridge(ApplicationBootstrapModule instance,
      AppBuildResource appBuildResource) {
    return Preconditions2.checkProvidesReturn(instance.provideWebViewDebugBootstrap(appBuildResource));
  }
}
