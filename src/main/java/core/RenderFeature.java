/*
 * Render features, each tagged with the lowest SDK level supporting it.
 */
package core;

public enum RenderFeature {
    MergePathsApi19(19);

    RenderFeature(int minRequiredSdkVersion) {
        this.minRequiredSdkVersion = minRequiredSdkVersion;
    }

    public final int minRequiredSdkVersion;
}
