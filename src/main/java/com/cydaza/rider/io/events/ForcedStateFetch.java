/*
 * Has no fields or methods, so its type alone is what it tells a receiver.
 */
package com.cydaza.rider.io.events;

public class ForcedStateFetch {
}
