/*
 * Empty final class with no fields, constructors or methods of its own.
 */
package app.camera3;

public final class CameraModule {
}
