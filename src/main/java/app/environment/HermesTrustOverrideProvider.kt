package app.environment

typealias HermesTrustOverrideProvider = TrustConfigProvider
