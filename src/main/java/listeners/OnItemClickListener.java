package listeners;

import android.view.View;

/**
 * A list's host: the adapter reports the tapped row's view, position and item.
 */
public interface OnItemClickListener {

    /**
     * Unlike ItemClickListener, this has no default body, so every host must handle the tap.
     */
    void onItemClick(View view, int position, Object item);
}
