/*
 * Builds a PermissionFlowController from a Context and a BugBrotherNavigator using
 * BugBrotherModule.provideBugBrother. The constructor only records the module and the two
 * providers. get() resolves the Context first, then the navigator, and passes both to the static
 * provideImageLoader, which also serves callers that already hold both values.
 */
package app.di12;

import android.content.Context;
import app.permission.BugBrotherNavigator;
import app.permission.PermissionFlowController;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class ImageLoaderProvider implements c_2<PermissionFlowController> {
    public final Provider<Context> contextProvider;
    public final Provider<BugBrotherNavigator> imageCacheProvider;
    public final BugBrotherModule module;

    public ImageLoaderProvider(BugBrotherModule module, Provider<Context> contextProvider, Provider<BugBrotherNavigator> imageCacheProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.imageCacheProvider = imageCacheProvider;
    }

    public static ImageLoaderProvider create(BugBrotherModule module, Provider<Context> contextProvider, Provider<BugBrotherNavigator> imageCacheProvider) {
        return new ImageLoaderProvider(module, contextProvider, imageCacheProvider);
    }

    public static PermissionFlowController provideImageLoader(BugBrotherModule instance, Context context, BugBrotherNavigator bugBrotherNavigator) {
        return Preconditions2.checkProvidesReturn(instance.provideBugBrother(context, bugBrotherNavigator));
    }

    @Override
    public PermissionFlowController get() {
        // Both providers are asked on each call, so this object keeps no controller of its own
        // between calls.
        return provideImageLoader(this.module, this.contextProvider.get(), this.imageCacheProvider.get());
    }
}
