package app.featureflags

/**
 * The feature flags of the in-app messaging screens; featureflags.FeatureFlagManager holds them.
 */
interface FeatureFlags2
