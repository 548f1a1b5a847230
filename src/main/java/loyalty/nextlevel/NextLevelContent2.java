/*
 * Function object that captures the arguments for a composable top-bar entry. When invoked with a
 * Composer and an Integer, it forwards everything to
 * LoyaltyNextLevelContentViewKt.collapsedTopBarEntry in one call. The two captured ints are passed
 * through unchanged.
 */
package loyalty.nextlevel;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.cydaza.rider.presentation.loyalty.principalscreen.nextlevel.LoyaltyNextLevelContentViewKt;

import loyalty.ui.BackButtonType;

import app.loyalty.benefits.LoyaltyUiStability;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NextLevelContent2 implements Function2 {
    /**
     * Sent as the last two int arguments of the target call, just before the Composer, without
     * being read or altered here.
     */
    public final int $$changed;
    public final int $$default;
    public final BackButtonType viewState;
    public final boolean enabled;
    public final String label;
    public final Function1 onChange;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean visible;

    // The stability argument is not kept; the call below passes null in its place.
    public NextLevelContent2(Modifier modifier, BackButtonType viewState, boolean formdata, boolean visible, String openMode, LoyaltyUiStability stability, Function0 onClick, Function1 onChange, int changed, int defaults) {
        this.modifier = modifier;
        this.viewState = viewState;
        // formdata is kept as enabled and openMode as label; they fill the third and fifth slots
        // of the forwarded call.
        this.enabled = formdata;
        this.visible = visible;
        this.label = openMode;
        this.onClick = onClick;
        this.onChange = onChange;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object bindingComponent, Object num) {
        // The casts require a Composer first and an Integer second; an argument of another type
        // throws ClassCastException before the target runs.
        return LoyaltyNextLevelContentViewKt.collapsedTopBarEntry(this.modifier, this.viewState, this.enabled, this.visible, this.label, null, this.onClick, this.onChange, this.$$changed, this.$$default, (Composer) bindingComponent, (Integer) num);
    }
}
