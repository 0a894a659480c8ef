package handler.dispatch;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Both constructors leave all state alone. HandlerDispatcher passes a null marker.
 */
public abstract class CoroutineDispatcherBase extends MainCoroutineDispatcher {
    // The marker argument only selects this overload; it is not used
    public CoroutineDispatcherBase(DefaultConstructorMarker marker) {}

    public CoroutineDispatcherBase() {}
}
