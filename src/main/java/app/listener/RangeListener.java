package app.listener;

/**
 * Callback receiving one int event code, not range-checked here.
 */
public interface RangeListener {

    void onColorChanged(int color);
}
