/*
 * QR payload with an action, path, method, version and a data object.
 */
package cn.cynonia.dalmeto.data.bean;

public class QrcodeBean {

    public QrContentBean qrcontent;

    public static class QrContentBean {

        public String action;
        public String path;
        public ContentDataBean data;
        public int version;
        public String method;
    }
    /**
     * Declared beside QrContentBean rather than inside it, yet used as that class's data field.
     */
    public static class ContentDataBean {

        public int chuku_id;
    }
}
