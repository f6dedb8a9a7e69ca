/*
 * Static helpers that show text or field errors and format the current time, with no shared state.
 * Several methods differ only in name, and the two overloads of setTextWithPrefix differ in what
 * they do to their first argument.
 */
package com.miratix.mira777;

import android.widget.EditText;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class TextHelpers {

    /** The current date and time in the given format. */
    public static String format(SimpleDateFormat sdf) {
        // Every format variant below builds a new Date at call time and uses the formatter's
        // pattern and time zone.
        return sdf.format(new Date());
    }

    public static String formatCurrentDate(SimpleDateFormat sdf) {
        return sdf.format(new Date());
    }

    public static String formatDate(SimpleDateFormat sdf) {
        return sdf.format(new Date());
    }

    public static String formatNow(SimpleDateFormat sdf) {
        return sdf.format(new Date());
    }

    public static String formatToday(SimpleDateFormat sdf) {
        return sdf.format(new Date());
    }

    /** Shows the message in sb followed by n as the field's error. */
    public static void appendAndSetError(StringBuilder sb, int n, EditText et) {
        // sb keeps n afterwards, so a reused builder gathers every number passed to it: "Min "
        // with 5, then with 5 again, gives "Min 5", then "Min 55".
        et.setError(sb.append(n).toString());
    }

    public static void setErrorWithNumber(StringBuilder sb, int n, EditText et) {
        et.setError(sb.append(n).toString());
    }

    public static void setErrorWithValue(StringBuilder sb, int n, EditText et) {
        et.setError(sb.append(n).toString());
    }

    public static void appendAndSetText(StringBuilder sb, String s, TextView tv) {
        tv.setText(sb.append(s).toString());
    }

    public static void appendText(StringBuilder sb, String s, TextView tv) {
        tv.setText(sb.append(s).toString());
    }

    /**
     * When the first argument is a StringBuilder, Java picks this overload over the String one,
     * and the builder is left holding s.
     */
    public static void setTextWithPrefix(StringBuilder sb, String s, TextView tv) {
        tv.setText(sb.append(s).toString());
    }

    /**
     * With a String prefix the prefix is not changed; a null prefix or s is shown as "null".
     */
    public static void setTextWithPrefix(String prefix, String s, TextView tv) {
        tv.setText(prefix + s);
    }

    public static void applyPrefixedText(String prefix, String s, TextView tv) {
        tv.setText(prefix + s);
    }

    public static void setConcatText(String prefix, String s, TextView tv) {
        tv.setText(prefix + s);
    }

    public static void setJoinedText(String prefix, String s, TextView tv) {
        tv.setText(prefix + s);
    }

    public static void setPrefixedText(String prefix, String s, TextView tv) {
        tv.setText(prefix + s);
    }

    public static void applyText(String s, TextView tv) {
        tv.setText(s);
    }

    public static void setMarketName(String s, TextView tv) {
        tv.setText(s);
    }

    public static void setText(String s, TextView tv) {
        tv.setText(s);
    }

    public static void setTextSafe(String s, TextView tv) {
        tv.setText(s);
    }
}
