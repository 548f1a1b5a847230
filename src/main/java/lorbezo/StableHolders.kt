/*
 * Remembers one ParametersHolder per composition, so later recompositions keep the first lambda
 * passed and ignore new ones.
 */
package lorbezo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import parameters.DefinitionParameters

@Composable
fun rememberStableParametersDefinition(parametersDefinition: () -> DefinitionParameters): ParametersHolder {
  return remember { ParametersHolder(parametersDefinition) }
}
