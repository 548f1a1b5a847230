package seltanor

/**
 * Handed to SeltaNorManager by its owner; it declares nothing the manager calls.
 */
interface SeltaNorDelegate
