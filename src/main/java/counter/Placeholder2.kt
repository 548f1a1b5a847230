/*
 * Declares an empty class that has no members, state or behavior.
 */
package counter

class Placeholder2
