/*
 * Produces RequestBuilder instances; FactoryProvider hands out one of these factories.
 */
package app.camera2;

public interface RequestBuilderFactory {
    RequestBuilder create();
}
