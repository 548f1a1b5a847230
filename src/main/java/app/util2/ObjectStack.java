/*
 * Keeps a last-in, first-out stack of values in a growable ArrayList, pushing to and popping from
 * its end.
 */
package app.util2;

import java.util.ArrayList;

public class ObjectStack<T> {
  public final ArrayList<T> items;

  public ObjectStack(int initialSize) {
    items = new ArrayList<T>(initialSize);
  }

  public boolean isEmpty() {
    return items.isEmpty();
  }

  public T pop() {
    // Calling pop on an empty stack passes index -1 to remove, which throws
    // IndexOutOfBoundsException, so callers check isEmpty first.
    return items.remove(items.size() - 1);
  }

  public void push(T item) {
    items.add(item);
  }
}
