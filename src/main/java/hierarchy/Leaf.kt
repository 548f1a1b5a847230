/*
 * Open, empty base class that ChildLeaf extends.
 */
package hierarchy

open class Leaf
