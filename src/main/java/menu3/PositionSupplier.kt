/*
 * Supplies an integer position when invoked as a function.
 */
package menu3

interface PositionSupplier {

    operator fun invoke(): Int

}
