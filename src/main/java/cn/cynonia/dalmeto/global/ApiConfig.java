/*
 * Chooses the API base address once, when the class is first loaded, from the build type and then
 * an optional system property.
 */
package cn.cynonia.dalmeto.global;

import cn.cynonia.dalmeto.BuildConfig;

public class ApiConfig {

    public static String HOST = "http://api.backend.example";

    private static final String HOST_RELEASE = "http://api.backend.example";
    private static final String HOST_DEBUG = "http://api.backend.example";
    private static final String HOST_UAT = "http://api-demo.backend.example";

    static {
        // A build type other than debug, uat or release keeps the initializer value of HOST.
        switch (BuildConfig.BUILD_TYPE) {
            case "debug":
                HOST = HOST_DEBUG;
                break;
            case "uat":
                HOST = HOST_UAT;
                break;
            case "release":
                HOST = HOST_RELEASE;
                break;
        }
        // A system property "api.host" replaces the host of the build type.
        HOST = System.getProperty("api.host", HOST);
    }

}
