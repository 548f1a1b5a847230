/*
 * A single shared MibeNixStateUi instance that adds no members of its own.
 */
package proactive

object DisabledSolsaVel : MibeNixStateUi
