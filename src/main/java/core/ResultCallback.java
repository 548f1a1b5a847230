/*
 * Generic single-method callback that receives a result of type T.
 */
package core;

public interface ResultCallback<T> {

  void onResult(T obj);

}
