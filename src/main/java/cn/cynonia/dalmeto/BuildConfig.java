package cn.cynonia.dalmeto;

/**
 * Build constants that the Android Gradle plugin would generate. ApiConfig picks its host by
 * BUILD_TYPE ("debug", "uat" or "release").
 */
public final class BuildConfig {
    public static final String BUILD_TYPE = "debug";
}
