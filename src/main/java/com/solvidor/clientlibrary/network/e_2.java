/*
 * Declares an empty final class with no fields or methods.
 */
package com.solvidor.clientlibrary.network;

public final class e_2 {
}
