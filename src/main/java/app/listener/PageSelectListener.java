package app.listener;

/**
 * Callback receiving the index of the page to show, not range-checked here.
 */
public interface PageSelectListener {

    void selectPage(int page);
}
