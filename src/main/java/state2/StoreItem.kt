package state2

/**
 * An item handed to the StateStore by dispatch and kept, one per class, until it is taken.
 */
interface StoreItem
