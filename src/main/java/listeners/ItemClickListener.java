package listeners;

import android.view.View;

/**
 * A list's host. Each adapter reports only some of these calls, so each host overrides only the
 * ones its adapter makes; the others do nothing.
 */
public interface ItemClickListener {

    // A tap on a row, with its item.
    default void onItemClick(View view, int position, Object item) {
    }

    // A tap on a row that reports a number (a row or location index, or a code) instead of an item.
    default void onItemClick(View view, int position, int value) {
    }

    // A tap on a row's info icon, with the row's item.
    default void onItemInfoClick(View view, int position, Object item) {
    }

    // A row's secondary action, with its code.
    default void onItemSelected(View view, int position, int action) {
    }

    /**
     * The int's meaning is fixed by the adapter that calls this.
     */
    default void onItemEvent(View view, int position, int identifier) {
    }

    default void onItemChanged(View view, int position, int change) {
    }

    default void onItemLongClick(View view, int position, int id) {
    }

    default void onDeleteClick(View view, int position, int id) {
    }

    /**
     * Like onItemClick with an item, this passes the row's item itself.
     */
    default void onResendClick(View view, int position, Object item) {
    }

    /**
     * An adapter that calls a method its host did not override has its call dropped silently.
     */
    default void onScheduleServiceClick(View view, int position, int scheduleId) {
    }
}
