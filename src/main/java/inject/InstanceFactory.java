package inject;

import di.Factory;

/**
 * The factory type the Zendesk component's factories implement; it adds no methods to Factory.
 */
public interface InstanceFactory<T> extends Factory<T> {
}
