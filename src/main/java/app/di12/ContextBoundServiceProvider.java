/*
 * Gives the Selectable that ApplicationModule2.provideTelephonyResource makes from a Context,
 * through a static method only, with its result passed through Preconditions2.checkNotNull.
 */
package app.di12;

import android.content.Context;
import di.Factory;
import di.Preconditions2;
import selection.Selectable;

public abstract class ContextBoundServiceProvider implements Factory<Selectable> {

    public static Selectable provide(ApplicationModule2 applicationModule2, Context context) {
        return Preconditions2.checkNotNull(applicationModule2.provideTelephonyResource(context));
    }
}
