/*
 * Supplies a Clock2 through the c_2 interface. Each get() call hands the held ClockModule's
 * provideClock() result through Preconditions2.checkProvidesReturn, and create and provideConfig
 * offer the same path as static calls.
 */
package app.injection;

import di.c_2;
import di.Preconditions2;

public final class DocumentConfigProvider implements c_2<Clock2> {
    public final ClockModule provider;

    public DocumentConfigProvider(ClockModule clockModule) {
        this.provider = clockModule;
    }
    
    public static DocumentConfigProvider create(ClockModule clockModule) {
        return new DocumentConfigProvider(clockModule);
    }

    public static Clock2 provideConfig(ClockModule clockModule) {
        return Preconditions2.checkProvidesReturn(clockModule.provideClock());
    }

    @Override
    public Clock2 get() {
        return provideConfig(this.provider);
    }
}
