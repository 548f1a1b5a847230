/*
 * Stateless Function1 that casts its argument to Annotations and returns the result of
 * CompositeAnnotations.b; the class has no instance fields, so the shared INSTANCE can be reused
 * everywhere.
 */
package app.kotlinreflect.annotations;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.CompositeAnnotations;

public class CompositeAnnotationsMapper implements Function1 {

  public static final CompositeAnnotationsMapper INSTANCE = new CompositeAnnotationsMapper();

  @Override
  public Object invoke(Object p1) {
    return CompositeAnnotations.b((Annotations) p1);
  }
}
