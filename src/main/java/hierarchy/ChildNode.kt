/*
 * Open subclass of Node that adds no members and can itself be extended.
 */
package hierarchy

open class ChildNode : Node()
