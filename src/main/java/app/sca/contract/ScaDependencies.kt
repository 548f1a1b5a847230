/*
 * Declares an SCA contract that adds nothing to BaseScaDependencies.
 */
package app.sca.contract

interface ScaDependencies: BaseScaDependencies
