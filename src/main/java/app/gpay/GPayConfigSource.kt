/*
 * Read-only source of the current GPay configuration, which may be null.
 */
package app.gpay

import gpay2.GPayConfig

interface GPayConfigSource {
  val gPayConfig: GPayConfig?
}
