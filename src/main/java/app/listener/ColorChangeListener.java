package app.listener;

/**
 * Callback receiving a chosen color as an ARGB int.
 */
public interface ColorChangeListener {

    void onColorChanged(int color);
}
