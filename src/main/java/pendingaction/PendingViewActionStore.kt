package pendingaction

/**
 * The pending view action store, as the application module provides it; usable under each
 * package's name for it.
 */
interface PendingViewActionStore : pendingactions.PendingViewActionStore, viewactions.PendingViewActionStore
