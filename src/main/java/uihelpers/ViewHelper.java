/*
 * Holds one static helper that joins two strings with no separator.
 */
package uihelpers;

public final class ViewHelper {

    public static String concat(String a, String b) {
        return a + b;
    }
}
