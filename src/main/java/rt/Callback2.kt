/*
 * Single-method callback that signals completion without passing a result or an error.
 */
package rt

interface Callback2 {
  fun onComplete()
}
