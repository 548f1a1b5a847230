package app.quanevan

/** The ride-hailing journey state as the screens show it. */
typealias QuaneVan = RHQuaneVanUI
