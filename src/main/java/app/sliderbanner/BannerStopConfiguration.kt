package app.sliderbanner

internal typealias BannerStopConfiguration = BannerExpandState
