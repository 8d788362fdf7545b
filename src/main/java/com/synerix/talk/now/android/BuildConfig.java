package com.synerix.talk.now.android;

// The build's constants, as the Android build would generate them for a release build.
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 120;
    public static final String VERSION_NAME = "1.20.0-googleplay";
}
