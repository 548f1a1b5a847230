/*
 * Generates journey ids as the string form of a UUID from a newly created generator.
 */
package app.journey.creation

import app.uuid.UuidGenerators

open class JourneyIdGenerator {
    open fun nextId() = UuidGenerators.newGenerator().nextUuid().toString()
}
