package com.miratix.mira777;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.miratix.mira777";
    public static final String BUILD_TYPE = "release";

    public static final String VERSION_NAME = "1.0.19";
    public static final int VERSION_CODE = 9;

    public static final String BASE_URL = "https://api.bidapp.example/api/";
    public static final boolean ENABLE_LOGGING = false;
    public static final boolean DEBUG = false;
}
