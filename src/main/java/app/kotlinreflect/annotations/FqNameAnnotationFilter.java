/*
 * Binds an FqName into a Function1: invoke casts its argument to Annotations and returns
 * CompositeAnnotations.a applied to the stored name and those annotations. A non-null argument of
 * another type causes ClassCastException.
 */
package app.kotlinreflect.annotations;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.CompositeAnnotations;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public class FqNameAnnotationFilter implements Function1 {

  public final FqName fqName;

  public FqNameAnnotationFilter(FqName fqName) {
    this.fqName = fqName;
  }

  @Override
  public Object invoke(Object p1) {
    return CompositeAnnotations.a(fqName, ((Annotations) p1));
  }
}
