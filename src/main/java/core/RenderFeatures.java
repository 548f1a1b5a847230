/*
 * Keeps the set of enabled RenderFeature values. Enabling compares Build.VERSION.SDK_INT with the
 * feature's minimum and, if too low, logs a warning and refuses; the returned boolean tells
 * whether the set actually changed, so re-enabling or re-disabling returns false.
 */
package core;

import android.os.Build;

import java.util.HashSet;

import com.airbnb.lottie.utils.Logger;

public class RenderFeatures {

    public final HashSet<RenderFeature> features = new HashSet<>();

    public boolean setFeature(RenderFeature renderFeature, boolean enable) {
        if (enable) {
            // For example, enabling MergePathsApi19 on SDK 18 returns false and leaves it
            // disabled.
            if (Build.VERSION.SDK_INT < renderFeature.minRequiredSdkVersion) {
                Logger.warning(String.format("%s is not supported pre SDK %d", renderFeature.name(), renderFeature.minRequiredSdkVersion));
                return false;
            }
            return features.add(renderFeature);
        } else {
            return features.remove(renderFeature);
        }
    }

    public boolean isFeatureEnabled(RenderFeature feature) {
        return features.contains(feature);
    }
}
