package pendingactions

/** The pending view action store, as the rating screens name it. */
interface PendingViewActionStore : viewaction.PendingViewActionStore
