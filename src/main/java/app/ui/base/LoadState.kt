/*
 * A two-state loading flag: LOADING while pending, LOADED when done.
 */
package app.ui.base

enum class LoadState {
  LOADING, LOADED;
}
