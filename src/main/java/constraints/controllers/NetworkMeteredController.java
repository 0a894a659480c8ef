/*
 * Constraint controller for work that requires a metered network. It reads NetworkState from the
 * NetworkStateTracker in the tertiary field of WebSocketHandshake.getInstance's result.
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

public class NetworkMeteredController extends ConstraintController<NetworkState> {
    /**
     * WorkManager-prefixed log tag, used only for the debug message logged before API 26.
     */
    public static final String TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr");

    public NetworkMeteredController(Context context, TaskExecutor taskExecutor) {
        super((NetworkStateTracker) WebSocketHandshake.getInstance(context, taskExecutor).tertiary);
    }

    @Override
    public boolean hasConstraint(WorkSpec spec) {
        return spec.constraints.getRequiredNetworkType() == androidx.work.NetworkType.METERED;
    }

    @Override
    public boolean isConstrained(NetworkState state) {
        // On API 26 and above, only a connected, metered network gives false; e.g. a connected
        // unmetered network returns true. Below 26 the metered flag is ignored and every connected
        // state passes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return !state.isConnected() || !state.isMetered();
        } else {
            Logger.get().debug(TAG, "Metered network constraint is not supported before API 26, "
                    + "only checking for connected state.");
            return !state.isConnected();
        }
    }
}
