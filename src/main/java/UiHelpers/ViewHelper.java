/*
 * Static helpers that offer several names for two actions: reading an EditText's text trimmed of
 * surrounding whitespace, and giving a Window a solid ColorDrawable background of a given ARGB
 * color.
 */
package UiHelpers;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.EditText;

public final class ViewHelper {

    /** The field's text with surrounding whitespace removed. */
    public static String getTrimmedText(EditText et) {
        // et must be non-null and trimming removes only leading and trailing whitespace; the four
        // methods below have the same body.
        return et.getText().toString().trim();
    }

    /** The field's text with surrounding whitespace removed. */
    public static String getText(EditText et) {
        return et.getText().toString().trim();
    }

    /** The field's text with surrounding whitespace removed. */
    public static String textOf(EditText et) {
        return et.getText().toString().trim();
    }

    /** The field's text with surrounding whitespace removed. */
    public static String getInputText(EditText et) {
        return et.getText().toString().trim();
    }

    /** The field's text with surrounding whitespace removed. */
    public static String getTextString(EditText et) {
        return et.getText().toString().trim();
    }

    /**
     * Replaces the window's background with a new ColorDrawable of color; the five methods below
     * have the same body, so each gives the same result.
     */
    public static void applyWindowStyle(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    public static void configureWindow(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    public static void setBackgroundColor(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    /**
     * Uses exactly the color passed; the background is transparent only when its alpha is zero,
     * e.g. 0x00000000.
     */
    public static void setTransparentBackground(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    public static void setWindowBackground(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    public static void setWindowBackgroundColor(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }
}
