/*
 * Constraint controller for work that needs a connected network. It reads NetworkState from the
 * NetworkStateTracker in the tertiary field of WebSocketHandshake.getInstance's result, and
 * reports the state as constrained while the network is not usable.
 */
package constraints.controllers;

import android.content.Context;
import android.os.Build;

import androidx.work.impl.constraints.trackers.NetworkStateTracker;
import app.websocket.WebSocketHandshake;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.model.WorkSpec;

public class NetworkConnectedController extends ConstraintController<NetworkState> {

    public NetworkConnectedController(Context context, TaskExecutor taskExecutor) {
        super((NetworkStateTracker) WebSocketHandshake.getInstance(context, taskExecutor).tertiary);
    }

    @Override
    public boolean hasConstraint(WorkSpec spec) {
        return spec.constraints.getRequiredNetworkType() == androidx.work.NetworkType.CONNECTED;
    }

    @Override
    public boolean isConstrained(NetworkState state) {
        // From API 26 the network must also be validated, so a connected but unvalidated network
        // still returns true; older versions check the connection only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return !state.isConnected() || !state.isValidated();
        }
        return !state.isConnected();
    }
}
