/*
 * Holds one instruction line with its step number, counted from 1 by the mapper.
 */
package loyalty.partner.ui

data class InstructionState(val stepNumber: Int, val description: String)
