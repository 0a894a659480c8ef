/*
 * Constraint controller for work that requires a non-roaming network. It reads NetworkState from
 * the NetworkStateTracker in the tertiary field of WebSocketHandshake.getInstance's result.
 */
package constraints.controllers;

import android.content.Context;
import android.os.Build;

import androidx.work.impl.constraints.trackers.NetworkStateTracker;
import app.websocket.WebSocketHandshake;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import androidx.work.Logger;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.model.WorkSpec;

public class NetworkNotRoamingController extends ConstraintController<NetworkState> {
    /**
     * WorkManager-prefixed log tag, used only for the debug message logged before API 24.
     */
    public static final String TAG = Logger.tagWithPrefix("NetworkNotRoamingCtrlr");

    public NetworkNotRoamingController(Context context, TaskExecutor taskExecutor) {
        super((NetworkStateTracker) WebSocketHandshake.getInstance(context, taskExecutor).tertiary);
    }

    @Override
    public boolean hasConstraint(WorkSpec spec) {
        return spec.constraints.getRequiredNetworkType() == androidx.work.NetworkType.NOT_ROAMING;
    }

    @Override
    public boolean isConstrained(NetworkState state) {
        // On API 24 and above, a connected but roaming network returns true and stays constrained.
        // Below 24 the same network returns false, because only the connection is checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return !state.isConnected() || !state.isNotRoaming();
        } else {
            Logger.get().debug(TAG, "Not-roaming network constraint is not supported before API "
                    + "24, only checking for connected state.");
            return !state.isConnected();
        }

    }
}
