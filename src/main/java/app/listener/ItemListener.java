package app.listener;

import model.Item;

/**
 * Callback receiving an item together with its int position.
 */
public interface ItemListener {

    void onItem(Item item, int position);
}
