/*
 * Coroutine dispatcher that runs blocks by posting them to an Android Handler; its immediate
 * variant skips the post when the caller is already on the handler's looper. Equality and hash
 * depend only on the handler.
 */
package handler.dispatch;

import android.os.Handler;
import android.os.Looper;

import kotlinx.coroutines.MainCoroutineDispatcher;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.internal.Intrinsics;

public final class HandlerDispatcher extends CoroutineDispatcherBase {
    private volatile HandlerDispatcher _immediate;
    public final String name;
    public final Handler handler;
    public final HandlerDispatcher immediateInstance;
    public final boolean invokeImmediately;

    @Override
    public MainCoroutineDispatcher getImmediate() {
        return immediateInstance;
    }

    public HandlerDispatcher(Handler handler, String name, final boolean invokeImmediately) {
        super(null);
        this.handler = handler;
        this.name = name;
        this.invokeImmediately = invokeImmediately;

        // Cache immediate only if invokeImmediately is set
        this._immediate = invokeImmediately ? this : null;
        HandlerDispatcher handlerDispatcher = _immediate;
        // A non-immediate dispatcher builds an immediate twin with the same handler and name; the
        // twin's constructor sets itself, so the nesting stops after one level.
        if (handlerDispatcher == null) {
            handlerDispatcher =
                    new HandlerDispatcher(handler, name, true);
            _immediate = handlerDispatcher;
        }
        immediateInstance = handlerDispatcher;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        handler.post(block);
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        // Dispatch is needed unless this is the immediate variant and the current thread's looper
        // is the handler's: immediate on the handler's thread returns false, and a non-immediate
        // dispatcher always returns true.
        return !invokeImmediately || !Intrinsics.areEqual(Looper.myLooper(), handler.getLooper());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof HandlerDispatcher && ((HandlerDispatcher) other).handler == handler;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(handler);
    }

    @Override
    public String toString() {
        // A non-null result from toStringInternalImpl is used as is; otherwise the name, or the
        // handler's text when the name is null, with ".immediate" appended for the immediate
        // variant.
        String description = toStringInternalImpl();
        if (description == null) {
            if (name != null) {
                description = name;
            } else {
                description = handler.toString();
            }

            if (invokeImmediately) {
                description = Intrinsics.stringPlus(description, ".immediate");
            }

        }
        return description;
    }
}
