/*
 * Static one-line helpers that put text or an error message on a view, plus one that formats the
 * current time; they keep no state.
 */
package com.miratix.mira777;

import android.widget.EditText;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class TextFormatter {

    /** The current date and time in the given format. */
    public static String formatDate(SimpleDateFormat sdf) {
        // Formats this moment with the formatter's own pattern, locale and time zone, so two calls
        // a second apart can return different strings.
        return sdf.format(new Date());
    }

    /** Shows the message in sb followed by n as the field's error. */
    public static void appendAndSetError(StringBuilder sb, int n, EditText et) {
        // The builder is changed in place and keeps n: with "Max " and 10 the error reads "Max
        // 10", and passing the same builder again with 10 gives "Max 1010".
        et.setError(sb.append(n).toString());
    }

    /**
     * Does the same as appendAndSetError, including leaving n appended to sb.
     */
    public static void setAmountError(StringBuilder sb, int n, EditText et) {
        et.setError(sb.append(n).toString());
    }

    public static void setErrorMessage(StringBuilder sb, int n, EditText et) {
        et.setError(sb.append(n).toString());
    }

    public static void setErrorWithValue(StringBuilder sb, int n, EditText et) {
        et.setError(sb.append(n).toString());
    }

    public static void appendAndSetText(StringBuilder sb, String s, TextView tv) {
        tv.setText(sb.append(s).toString());
    }

    public static void setPrefixedText(StringBuilder sb, String s, TextView tv) {
        tv.setText(sb.append(s).toString());
    }

    public static void setBalanceText(String prefix, String s, TextView tv) {
        // Plain string concatenation, so a null prefix or s shows up as the text "null".
        tv.setText(prefix + s);
    }

    public static void setCurrencyAmount(String prefix, String s, TextView tv) {
        tv.setText(prefix + s);
    }

    public static void setMarketName(String s, TextView tv) {
        tv.setText(s);
    }

    public static void setMarketText(String s, TextView tv) {
        tv.setText(s);
    }

    public static void setText(String s, TextView tv) {
        tv.setText(s);
    }
}
