package handler.dispatch;

import common.ConstructorMarker;

import coroutines.MainDispatcher;

/**
 * Both constructors leave all state alone. HandlerDispatcher passes a null marker.
 */
public abstract class CoroutineDispatcherBase extends MainDispatcher {
    // The marker argument only selects this overload; it is not used
    public CoroutineDispatcherBase(ConstructorMarker marker) {}

    public CoroutineDispatcherBase() {}
}
