/*
 * Open, empty base class that ChildNode extends.
 */
package hierarchy

open class Node
