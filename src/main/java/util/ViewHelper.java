/*
 * Two static helpers: one gives an EditText's text trimmed of surrounding whitespace, the other
 * sets a window's background to a solid colour and changes nothing else.
 */
package util;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.EditText;

public final class ViewHelper {

    /** The field's text with surrounding whitespace removed. */
    public static String getTrimmedText(EditText et) {
        return et.getText().toString().trim();
    }

    public static void applyWindowStyle(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }
}
