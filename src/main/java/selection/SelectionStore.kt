package selection

/**
 * The current selections, as the application graph provides them.
 * Nothing reads it: AppDependencies only lists it among its provisions, so it has no members.
 */
interface SelectionStore
