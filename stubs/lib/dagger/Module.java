// Stand-in for dagger.Module, which both Dagger 2 (com.google.dagger:dagger, `@Module(includes=, subcomponents=)`)
// and Dagger 1 (com.squareup.dagger:dagger, `@Module(injects=, addsTo=, complete=, library=, ...)`, the old
// generation under com/cydaza/rider) define: whichever jar comes first breaks the other's modules. This one has
// the attributes of both, with each library's defaults; the build's sources shadow the two jars' copies.
package dagger;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import static java.lang.annotation.ElementType.TYPE;
import static java.lang.annotation.RetentionPolicy.RUNTIME;

@Documented
@Target(TYPE)
@Retention(RUNTIME)
public @interface Module {
    /** Dagger 1 and 2: the modules whose bindings this one adds. */
    Class<?>[] includes() default {};

    /** Dagger 2: the subcomponents this module's component may create. */
    Class<?>[] subcomponents() default {};

    /** Dagger 1: the classes the object graph may inject. */
    Class<?>[] injects() default {};

    /** Dagger 1: the classes whose static fields are injected. */
    Class<?>[] staticInjections() default {};

    /** Dagger 1: whether this module's bindings replace the graph's others. */
    boolean overrides() default false;

    /** Dagger 1: the module this one extends in a plus()'d graph. */
    Class<?> addsTo() default Void.class;

    /** Dagger 1: whether all its dependencies are met within this module. */
    boolean complete() default true;

    /** Dagger 1: whether some of its bindings may go unused. */
    boolean library() default false;
}
