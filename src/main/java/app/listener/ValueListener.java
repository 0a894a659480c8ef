package app.listener;

/**
 * Callback receiving one int event code, not range-checked here.
 */
public interface ValueListener {

    void selectPage(int event);
}
