package cn.dalmeto.account.data.bean;

/**
 * One uploaded file's record; size is an int, so values above 2147483647 cannot be held.
 */
public class UploadFileBean {
    /**
     * access_path : string
     * file_type : string
     * name : string
     * original_filename : string
     * original_path : string
     * save_path : string
     * size : 0
     */

    public String access_path;
    public String file_type;
    public String name;
    public String original_filename;
    public String original_path;
    public String save_path;
    public int size;
}
