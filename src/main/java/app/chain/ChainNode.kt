package app.chain

/**
 * ChainNode interface represents a single step in a chain of responsibility
 * It is used to create a chain of steps that need to be executed in a specific order
 *
 * [execute] runs the step
 * [chainWith] links this node with the next chain node in the chain
 */
interface ChainNode {
    /**
     * Executes the step
     */
    fun execute()

    /**
     * Chains the step with the next step in the chain
     */
    fun chainWith(nextChain: ChainNode): ChainNode
}
