package featureflagdata

/** The remote feature flag list source under the name FeatureFlagModule uses. */
typealias FeatureFlagApiClient = featureflag.FeatureFlagRepository
