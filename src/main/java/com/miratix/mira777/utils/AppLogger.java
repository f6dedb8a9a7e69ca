/*
 * Logging facade whose methods all have empty bodies, so every call to it has no effect and its
 * arguments are discarded.
 */
package com.miratix.mira777.utils;

/**
 * Logging facade; its methods do nothing in this build.
 */
public final class AppLogger {

    /**
     * The private constructor prevents instances; only the static methods are used.
     */
    private AppLogger() {
    }

    public static void d(String tag, String message) {
    }

    public static void i(String tag, String message) {
    }

    public static void w(String tag, String message) {
    }

    public static void w(String tag, String message, Throwable throwable) {
    }

    public static void e(String tag, String message) {
    }

    public static void e(String tag, String message, Throwable throwable) {
    }

}
