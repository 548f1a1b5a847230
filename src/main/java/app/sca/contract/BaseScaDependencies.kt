package app.sca.contract

/**
 * Base of ScaDependencies. Nothing reads it: no component or provision method names it, so it
 * has no members.
 */
interface BaseScaDependencies
