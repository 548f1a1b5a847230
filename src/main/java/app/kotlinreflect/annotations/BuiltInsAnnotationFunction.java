/*
 * Wraps a KotlinBuiltIns as a one-argument Kotlin function whose invoke casts its argument to
 * ModuleDescriptor and forwards both to AnnotationUtilKt.a. A non-null argument of any other type
 * raises ClassCastException before that call.
 */
package app.kotlinreflect.annotations;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationUtilKt;

public class BuiltInsAnnotationFunction implements Function1 {

  public final KotlinBuiltIns builtIns;

  public BuiltInsAnnotationFunction(KotlinBuiltIns kotlinBuiltIns) {
    builtIns = kotlinBuiltIns;
  }

  @Override
  public Object invoke(Object moduleDescriptor) {
    return AnnotationUtilKt.a(builtIns, (ModuleDescriptor) moduleDescriptor);
  }
}
