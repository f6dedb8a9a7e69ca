/*
 * Static helpers for UI code: one reads an EditText's trimmed text, the other appends two strings
 * to a caller's builder.
 */
package UiHelpers;

import android.widget.EditText;

public final class InputHelper {

    /** The field's text with surrounding whitespace removed. */
    public static String getTrimmedText(EditText et) {
        return et.getText().toString().trim();
    }

    /** Appends a and b to sb and returns the whole text. */
    public static String concatParts(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }
}
