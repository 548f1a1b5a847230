/*
 * Concrete JsonFormat that checks its serializers module's polymorphic registrations against the
 * configuration on construction, skipping an empty module.
 */
package serialization.json

import serialization.json.internal.PolymorphismValidator
import serialization.modules.EmptySerializersModule
import serialization.modules.SerializersModule

internal class JsonImpl(configuration: JsonConfiguration, module: SerializersModule) :
    JsonFormat(configuration, module) {
    init {
        registerSerializersModule()
    }

    fun registerSerializersModule() {
        if (this.serializersModule == EmptySerializersModule()) return // nothing to validate in an empty module
        val validator = PolymorphismValidator(configuration)
        // Every registration in the module is passed to a validator built from this instance's
        // configuration.
        this.serializersModule.dumpTo(validator)
    }
}
