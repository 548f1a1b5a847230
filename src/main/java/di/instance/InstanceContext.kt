package di.instance

import app.logging3.Logger2
import di.scope.Scope
import parameters.DefinitionParameters

/**
 * Context of an instance resolution - gives access to the logger, the scope and the parameters
 * @param logger
 * @param scope
 * @param parameters
 *
 */
class InstanceContext(val logger: Logger2, val scope: Scope, val parameters: DefinitionParameters? = null)
