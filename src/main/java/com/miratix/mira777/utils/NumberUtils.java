/*
 * Turns user-entered strings into numbers that may contain non-ASCII decimal digits, falling back
 * to a caller-given default instead of throwing.
 */
package com.miratix.mira777.utils;

public class NumberUtils {

    /**
     * Each character that Character.isDigit accepts is replaced by its 0–9 value, so Arabic-Indic
     * "١٢.٥" becomes "12.5". Every other character is kept as it is. Null yields "0".
     */
    public static String normalizeDigits(String input) {
        if (input == null) return "0";
        StringBuilder sb = new StringBuilder(input.length());
        for (char c : input.toCharArray()) {
            if (Character.isDigit(c)) {
                sb.append(Character.getNumericValue(c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public static double safeParseDouble(String input, double defaultValue) {
        // Null, empty or whitespace-only input returns the default before any parsing.
        if (input == null || input.trim().isEmpty()) return defaultValue;
        try {
            return Double.parseDouble(normalizeDigits(input.trim()));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static int safeParseInt(String input, int defaultValue) {
        if (input == null || input.trim().isEmpty()) return defaultValue;
        try {
            // Text that is still non-numeric, or an int that overflows such as "99999999999",
            // throws NumberFormatException and returns defaultValue.
            return Integer.parseInt(normalizeDigits(input.trim()));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
