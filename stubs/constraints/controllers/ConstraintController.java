// Stand-in for WorkManager's ConstraintController, whose constructor and checks are package-private
// in work-runtime: holds the tracker that feeds the values, and leaves the two checks to subclasses.
package constraints.controllers;

import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;

public abstract class ConstraintController<T> {
    public final ConstraintTracker<T> tracker;

    public ConstraintController(ConstraintTracker<T> tracker) {
        this.tracker = tracker;
    }

    public abstract boolean hasConstraint(WorkSpec spec);

    public abstract boolean isConstrained(T value);
}
