/*
 * Adapts a BuiltInAnnotationDescriptor to a Kotlin Function0: invoke passes the stored descriptor
 * to the static BuiltInAnnotationDescriptor.b and returns whatever it yields, calling it again on
 * each invocation.
 */
package app.kotlinreflect.annotations;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.BuiltInAnnotationDescriptor;

public class AnnotationValueSupplier implements Function0 {

  public final BuiltInAnnotationDescriptor descriptor;

  public AnnotationValueSupplier(BuiltInAnnotationDescriptor descriptor) {
    this.descriptor = descriptor;
  }

  @Override
  public Object invoke() {
    return BuiltInAnnotationDescriptor.b(descriptor);
  }
}
