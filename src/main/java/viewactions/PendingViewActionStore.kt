package viewactions

/** The pending view action store, as the document validation screens name it. */
interface PendingViewActionStore : viewaction.PendingViewActionStore
