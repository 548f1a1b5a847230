package parameters

/**
 * Initialize data for definition parameters, for a parameter injection.
 */
fun parametersOf(vararg parameters: Any?): DefinitionParameters = DefinitionParameters(parameters.toMutableList())

/**
 * Returns a new [DefinitionParameters] with no parameters.
 */
fun emptyParameters() = DefinitionParameters()
