/*
 * Small static view helpers: read a field's trimmed text, set a window's solid background color,
 * and set plain or joined text.
 */
package com.miratix.mira777;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

public final class ViewHelper {

    /** The field's text with surrounding whitespace removed. */
    public static String getTrimmedText(EditText et) {
        // Strips leading and trailing whitespace only, so "  42 " becomes "42" and inner spaces
        // stay.
        return et.getText().toString().trim();
    }

    public static void applyWindowStyle(int color, Window window) {
        // color is a packed ARGB int, so its alpha byte decides how see-through the window
        // background is.
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    public static void applyText(String text, TextView tv) {
        tv.setText(text);
    }

    public static void setJoinedText(String a, String b, TextView tv) {
        tv.setText(a + b);
    }
}
