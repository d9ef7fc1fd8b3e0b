/*
 * Null-safe checks that return false for null input instead of throwing.
 */
package app.util;

import java.util.Collection;
import java.util.regex.Pattern;

/**
 * The emptiness and format checks that the screens and forms make.
 */
public class ListUtils {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    private static final Pattern PIN_CODE = Pattern.compile("^[0-9]{5,6}$");

    public static boolean isNotEmpty(Collection<?> list) {
        return list != null && !list.isEmpty();
    }

    public static boolean isNotEmpty(String text) {
        // Only null and "" fail; a string of spaces passes.
        return text != null && !text.isEmpty();
    }

    public static boolean isValidEmail(String email) {
        // Surrounding spaces are trimmed first, and the address must end in a dot and at least two
        // letters.
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    public static boolean isValidMobile(String mobile) {
        // Spaces, parentheses, plus signs and hyphens are stripped, then 10 to 15 digits must
        // remain. For example, "+1 (555) 123-4567" becomes 15551234567, which has 11 digits and
        // passes.
        return mobile != null && mobile.replaceAll("[\\s()+-]", "").matches("[0-9]{10,15}");
    }

    public static boolean isValidPinCode(String pinCode) {
        return pinCode != null && PIN_CODE.matcher(pinCode.trim()).matches();
    }
}
