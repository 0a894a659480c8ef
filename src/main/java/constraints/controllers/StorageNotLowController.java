package constraints.controllers;

import android.content.Context;

import androidx.work.impl.constraints.trackers.StorageNotLowTracker;
import app.websocket.WebSocketHandshake;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import androidx.work.impl.model.WorkSpec;

/**
 * Blocks work that asks for storage-not-low whenever the tracked flag is false.
 */
public class StorageNotLowController extends ConstraintController<Boolean> {

    public StorageNotLowController(
            Context context,
            TaskExecutor taskExecutor
    ) {
        // The cast throws ClassCastException if quaternary holds any other tracker type.
        super((StorageNotLowTracker) WebSocketHandshake.getInstance(context, taskExecutor).quaternary);
    }

    @Override
    public boolean hasConstraint(WorkSpec spec) {
        return spec.constraints.requiresStorageNotLow();
    }

    @Override
    public boolean isConstrained(Boolean value) {
        // When the flag is already true, there is no chance a constraint is broken and when it is
        // false, we are for sure not in the constrained state.
        return !value;
    }
}
