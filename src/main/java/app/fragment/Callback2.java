/*
 * Marker type shared by both callback kinds, so Action2 can accept either.
 */
package app.fragment;

public interface Callback2 {
}
