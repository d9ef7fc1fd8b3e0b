/*
 * Builds a date picker dialog. It opens on the "DATE" argument or on today, and can limit picking
 * to today and later, today and earlier, or today only. The picked date goes straight to the host
 * activity.
 */
package app.util;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.cydevo.preston.R;

import java.util.Calendar;

/**
 * The object from getActivity() is cast to OnDateSetListener, so it must implement that interface or the
 * cast throws.
 */
public class DatePickerFragment extends DialogFragment {

    /**
     * Set from the "DATE_RESTRICTION" argument only when arguments exist. A null value applies no
     * limit.
     */
    String dateRestriction;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setStyle(STYLE_NO_TITLE, R.style.AppThemeCalendar);
        Calendar c = Calendar.getInstance();
        DatePickerDialog dialog;
        String presetDate = null;
        if (getArguments() != null) {
            presetDate = getArguments().getString("DATE", null);
            dateRestriction = getArguments().getString("DATE_RESTRICTION", null);
            if (presetDate != null) {
                // Without a "DATE" argument the calendar keeps Calendar.getInstance(), so the
                // picker opens on the current date.
                c.setTime(DateUtils.parseDate(presetDate));
            }
        }
        dialog = new DatePickerDialog(getActivity(), android.R.style.Theme_Holo_Light,
                (DatePickerDialog.OnDateSetListener) getActivity(),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

        //Disable date when range is specified
        Calendar cal = Calendar.getInstance();
        // Matching is case-insensitive, and any other string sets no limit. The minimum is ten
        // seconds before now, so today stays selectable while earlier days are blocked.
        // "DATE_RESTRICTION_BOTH" therefore allows only today.
        if (dateRestriction != null) {
            if (dateRestriction.equalsIgnoreCase("DATE_RESTRICTION_BOTH")) {
                dialog.getDatePicker().setMinDate(cal.getTimeInMillis() - 10000);
                dialog.getDatePicker().setMaxDate(cal.getTimeInMillis());
            } else if (dateRestriction.equalsIgnoreCase("DATE_RESTRICTION_MIN")) {
                dialog.getDatePicker().setMinDate(cal.getTimeInMillis() - 10000);
            } else if (dateRestriction.equalsIgnoreCase("DATE_RESTRICTION_MAX")) {
                dialog.getDatePicker().setMaxDate(cal.getTimeInMillis());
            }
        }
        return dialog;
    }
}
