/*
 * Stateless Function0 exposed as a shared INSTANCE; each invoke returns the result of
 * ErrorModuleDescriptor.l0.
 */
package app.kotlinreflect.errors;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorModuleDescriptor;

public class ErrorModuleSupplier implements Function0 {

  public static final ErrorModuleSupplier INSTANCE = new ErrorModuleSupplier();

  @Override
  public Object invoke() {
    return ErrorModuleDescriptor.l0();
  }
}
