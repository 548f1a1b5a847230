/*
 * States a paged list can be in: loading, showing items, or failed.
 */
package paging

enum class LoadState { LOADING, SHOWING, ERROR }
