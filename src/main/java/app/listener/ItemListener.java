/*
 * Callback contract that is handed a chosen filter item together with its position.
 */
package app.listener;

import model.FilterItem;

public interface ItemListener {

    void onItemSelected(FilterItem item, int position);
}
