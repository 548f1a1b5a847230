/*
 * Open subclass of Leaf that adds no members and can itself be extended.
 */
package hierarchy

open class ChildLeaf : Leaf()
