package guestriderstate

/** The guest rider form state, as the details screen names it. */
typealias RalnoRioState = app.ralnorio.model.RalnoRioState
