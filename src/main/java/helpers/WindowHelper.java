/*
 * Two static methods set a window's background to a solid ColorDrawable of the given colour, and a
 * third joins two strings with no separator.
 */
package helpers;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

public final class WindowHelper {

    public static void apply(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    public static void setBackgroundColor(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    public static String concat(String a, String b) {
        return a + b;
    }
}
