/*
 * Constraint controller for work that needs an unmetered network. It reads NetworkState from the
 * NetworkStateTracker in the tertiary field of WebSocketHandshake.getInstance's result.
 */
package constraints.controllers;

import android.content.Context;
import android.os.Build;

import androidx.work.impl.constraints.trackers.NetworkStateTracker;
import app.websocket.WebSocketHandshake;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.model.WorkSpec;

public class NetworkUnmeteredController extends ConstraintController<NetworkState> {

    public NetworkUnmeteredController(Context context, TaskExecutor taskExecutor) {
        super((NetworkStateTracker) WebSocketHandshake.getInstance(context, taskExecutor).tertiary);
    }

    @Override
    public boolean hasConstraint(WorkSpec spec) {
        androidx.work.NetworkType requiredType = spec.constraints.getRequiredNetworkType();
        // TEMPORARILY_UNMETERED counts only from API 30 (R); on older versions, a spec that
        // requires it is not matched by this controller.
        return requiredType == androidx.work.NetworkType.UNMETERED
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    && requiredType == androidx.work.NetworkType.TEMPORARILY_UNMETERED);
    }

    @Override
    public boolean isConstrained(NetworkState state) {
        // There is no version check here: any disconnected state or metered network gives true,
        // e.g. a connected metered network stays constrained.
        return !state.isConnected() || state.isMetered();
    }
}
