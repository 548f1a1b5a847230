/*
 * Registers the builder's factory in its module under one more class key, and returns the same
 * builder so calls can be chained.
 */
package app.fenrezo

import app.di.configurable.ConfigurableBuilder
import app.di.configurable.DefinitionKeys
import kotlin.reflect.KClass

fun <S : Any> ConfigurableBuilder<out S>.registerClass(clazz: KClass<S>): ConfigurableBuilder<out S> {
  factory.definition.componentClasses += clazz
  // The key is built from the class together with the definition's tag and override flag.
  val key = DefinitionKeys.keyOf(clazz, factory.definition.tag, factory.definition.override)
  module.put(key, factory)
  return this
}
