/*
 * Declares a single callback contract with one no-argument, no-result run method.
 */
package com.alvotia.internal;

public interface Action2 {
    void run();
}
