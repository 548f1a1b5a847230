/*
 * Contract for objects whose name can be both read and replaced.
 */
package app.contracts;

public interface Named2 {
    void setName(String name);
    String getName();
}
