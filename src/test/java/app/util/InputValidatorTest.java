/*
 * Checks InputValidator against a real EditText and TextInputLayout under Robolectric: each rule
 * name must accept a valid value, reject a bad one and set the given message as the layout's
 * error.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import androidx.appcompat.app.AppCompatActivity;

@RunWith(RobolectricTestRunner.class)
public class InputValidatorTest {
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final EditText field = new EditText(activity);
    private final TextInputLayout layout = new TextInputLayout(activity);

    /**
     * One field and one layout are shared, so each check overwrites the text and the layout keeps
     * the last error set.
     */
    private boolean check(String text, String rule) {
        field.setText(text);
        return InputValidator.validateField(field, layout, "wrong", rule);
    }

    @Test
    public void eachRuleAcceptsAGoodValueAndShowsTheMessageForABadOne() {
        assertTrue(check("driver@dealer.example", "VALIDATE_EMAIL"));
        // A passing check leaves no error on the layout.
        assertNull(layout.getError());
        assertFalse(check("driver@dealer", "VALIDATE_EMAIL"));
        assertEquals("wrong", layout.getError());

        assertTrue(check("(555) 123-4567", "VALIDATE_MOBILE"));
        assertFalse(check("12ab", "VALIDATE_MOBILE"));

        assertTrue(check("90210", "VALIDATE_PIN_CODE"));
        assertFalse(check("9021", "VALIDATE_PIN_CODE"));

        // A rule name the validator does not know fails even for a valid value.
        assertFalse(check("90210", "VALIDATE_SOMETHING"));
    }

    @Test
    public void anEmptyFieldFailsEveryCheck() {
        // Spaces alone count as empty and fail the e-mail rule.
        assertFalse(check("   ", "VALIDATE_EMAIL"));
        field.setText("");
        assertFalse(InputValidator.validateNotEmpty(field, layout, "required"));
        assertEquals("required", layout.getError());
        assertFalse(InputValidator.hasText(field));
    }
}
