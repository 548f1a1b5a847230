package com.alvotia.internal;

/**
 * An event that EventBus carries: subscribers register for its class, and a sticky one is kept
 * for later subscribers.
 */
public interface Identity2 extends Tag2 {}
