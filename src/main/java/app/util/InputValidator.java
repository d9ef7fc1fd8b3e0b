/*
 * Static checks for Android text fields. The hasText pair reports whether a field holds any
 * non-whitespace text. The validate pair also shows or clears an error on the wrapping
 * TextInputLayout, so a form can call each in turn and combine the booleans.
 */
package app.util;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public class InputValidator {

    public static boolean hasText(AutoCompleteTextView sACTV) {
        return sACTV.getText() != null && sACTV.getText().toString().trim().length() > 0;
    }

    public static boolean hasText(EditText sEt) {
        return sEt.getText() != null && sEt.getText().toString().trim().length() > 0;
    }

    /**
     * Both outcomes update the layout, so calling this again after the user edits clears a stale
     * error. A field holding only spaces fails because of trim.
     */
    public static boolean validateNotEmpty(EditText ned, TextInputLayout til, String msg) {
        if (ned.getText() != null && ned.getText().toString().trim().length() > 0) {
            til.setError(null);
            til.setErrorEnabled(false);
            return true;
        } else {
            til.setError(msg);
            til.setErrorEnabled(true);
            return false;
        }
    }

    /**
     * fieldName picks the rule, compared ignoring case: only VALIDATE_MOBILE, VALIDATE_EMAIL or
     * VALIDATE_PIN_CODE can pass, and any other name always fails and shows msg. The emptiness
     * test trims the text, but the format check receives the untrimmed text.
     */
    public static boolean validateField(EditText ned, TextInputLayout til, String msg, String fieldName) {
        if (ned.getText() != null && ned.getText().toString().trim().length() > 0 &&
                (
                        (fieldName.equalsIgnoreCase("VALIDATE_MOBILE") && ListUtils.isValidMobile(ned.getText().toString())) ||
                                (fieldName.equalsIgnoreCase("VALIDATE_EMAIL") && ListUtils.isValidEmail(ned.getText().toString())) ||
                                (fieldName.equalsIgnoreCase("VALIDATE_PIN_CODE") && ListUtils.isValidPinCode(ned.getText().toString()))
                )
                ) {
            til.setError(null);
            til.setErrorEnabled(false);
            return true;
        } else {
            til.setError(msg);
            til.setErrorEnabled(true);
            return false;
        }
    }
}
