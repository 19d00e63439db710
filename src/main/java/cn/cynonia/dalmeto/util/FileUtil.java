package cn.cynonia.dalmeto.util;

/**
 * File-name helper for downloads.
 */
public class FileUtil {

    /**
     * The last path segment of a URL, without its query or fragment; for example
     * "http://host/files/a.zip?x=1" gives "a.zip".
     */
    public static String getFileName(String url) {
        String path = url;
        int end = path.indexOf('?');
        if (end >= 0) {
            path = path.substring(0, end);
        }
        end = path.indexOf('#');
        if (end >= 0) {
            path = path.substring(0, end);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
