package constraints.controllers;

import android.content.Context;

import app.websocket.BatteryNotLowTracker;
import app.websocket.WebSocketHandshake;

import config.ConstraintsConfig;
import work.WorkSpec;

/**
 * Blocks work that asks for battery-not-low whenever the tracked flag is false.
 */
public class BatteryNotLowController extends ConstraintController<Boolean> {

    public BatteryNotLowController(
            Context context,
            ConstraintsConfig config
    ) {
        // The cast throws ClassCastException if primary holds any other tracker type.
        super((BatteryNotLowTracker) WebSocketHandshake.getInstance(context, config).primary);
    }

    @Override
    public boolean hasConstraint(WorkSpec spec) {
        return spec.constraints.requiresBatteryNotLow;
    }

    @Override
    public boolean isConstrained(Boolean value) {
        // When the flag is already true, there is no chance a constraint is broken and when it is
        // false, we are for sure not in the constrained state.
        return !value;
    }
}
