/*
 * Wraps a parameters-definition lambda in a class marked stable for Compose.
 */
package lorbezo

import androidx.compose.runtime.Stable
import parameters.DefinitionParameters

@Stable
class ParametersHolder(val parametersDefinition: (() -> DefinitionParameters)) {
}
