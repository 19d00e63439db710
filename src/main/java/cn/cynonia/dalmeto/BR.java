/*
 * Holds four fixed int ids, numbered 0 to 3, with _all taking 0.
 */
package cn.cynonia.dalmeto;

public class BR {
    public static final int _all = 0;
    public static final int itemEventHandler = 1;
    public static final int model = 2;
    public static final int viewHolder = 3;
}
