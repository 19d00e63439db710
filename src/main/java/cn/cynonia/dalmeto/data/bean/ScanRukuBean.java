/*
 * A plain result holder with a numeric code, a message, and a data payload kept as a single
 * string.
 */
package cn.cynonia.dalmeto.data.bean;

public class ScanRukuBean {

    public int code;
    public String message;
    public String data;


}
