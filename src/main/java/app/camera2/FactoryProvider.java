/*
 * Supplies the RequestBuilderFactory that produces request builders.
 */
package app.camera2;

public interface FactoryProvider {
    RequestBuilderFactory getFactory();
}
