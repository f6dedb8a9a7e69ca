/*
 * Holds stateless static helpers for views. Four methods each return an EditText's trimmed text,
 * and four each set a window's background to a new solid ColorDrawable. The rest join strings with
 * no separator. Nothing is shared between calls, so they can be used in any order.
 */
package helpers;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.EditText;

public final class ViewHelper {

    /** The field's text with surrounding whitespace removed. */
    public static String trimmedText(EditText et) {
        return et.getText().toString().trim();
    }

    /** The field's text with surrounding whitespace removed. */
    public static String getText(EditText et) {
        return et.getText().toString().trim();
    }

    /** The field's text with surrounding whitespace removed. */
    public static String getTextValue(EditText et) {
        return et.getText().toString().trim();
    }

    /** The field's text with surrounding whitespace removed. */
    public static String textOf(EditText et) {
        return et.getText().toString().trim();
    }

    /**
     * Replaces the window's background drawable with a new one on every call; the int is the
     * colour value ColorDrawable takes.
     */
    public static void applyWindowBackground(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    /**
     * Sets only the background drawable, exactly like applyWindowBackground; no window flags are
     * changed.
     */
    public static void applyWindowFlags(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    public static void configureWindow(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    public static void setBackgroundColor(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    /**
     * Plain concatenation with no separator: prefix "user_" and key "id" give "user_id". A null
     * argument becomes the text "null".
     */
    public static String buildKey(String prefix, String key) {
        return prefix + key;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatPair(String a, String b) {
        return a + b;
    }

    public static String concatTriple(String a, String b, String c) {
        return a + b + c;
    }
}
