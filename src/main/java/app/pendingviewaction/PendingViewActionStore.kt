package app.pendingviewaction

/** PendingViewActionStore under the name the screens importing it from here use. */
typealias PendingViewActionStore = viewaction.PendingViewActionStore
