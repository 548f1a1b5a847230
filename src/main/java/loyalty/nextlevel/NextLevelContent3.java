/*
 * Captures a top-bar content call and replays it when invoked with a Boolean, a Composer and an
 * Integer. The captured view state, title, flag and callbacks go first, then the three invocation
 * arguments.
 */
package loyalty.nextlevel;

import androidx.compose.runtime.Composer;

import com.cydaza.rider.presentation.loyalty.principalscreen.nextlevel.LoyaltyNextLevelContentViewKt;

import loyalty.ui.BackButtonType;

import app.loyalty.benefits.LoyaltyUiStability;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class NextLevelContent3 implements Function3 {
    public final BackButtonType viewState;
    public final boolean enabled;
    public final Function1 onChange;
    public final Function0 onClick;
    public final String title;

    // The stability argument is not kept; the call below passes null in its place.
    public NextLevelContent3(BackButtonType viewState, String title, boolean formdata, LoyaltyUiStability stability, Function0 onClick, Function1 onChange) {
        this.viewState = viewState;
        this.title = title;
        this.enabled = formdata;
        this.onClick = onClick;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object bool, Object bindingComponent, Object num) {
        // The first invocation argument fills the Boolean slot after the callbacks; arguments must
        // arrive in the order Boolean, Composer, Integer or a cast fails.
        return LoyaltyNextLevelContentViewKt.collapsedTopBarContentEntry(this.viewState, this.title, this.enabled, null, this.onClick, this.onChange, (Boolean) bool, (Composer) bindingComponent, (Integer) num);
    }
}
