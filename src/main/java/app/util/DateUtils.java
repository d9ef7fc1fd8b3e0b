package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Reads the month-day-year dates that the forms write (MM-dd-yyyy).
 */
public class DateUtils {

    public static Date parseDate(String date) {
        try {
            return new SimpleDateFormat("MM-dd-yyyy").parse(date);
        } catch (ParseException e) {
            // Text not in MM-dd-yyyy gives the current date and time, never null.
            return new Date();
        }
    }
}
