/*
 * Generated data binding ids for bindable variable names, with _all at 0 and the three variables
 * numbered 1 to 3.
 */
package cn.dalmeto.account;

/**
 * GENERATED CODE
 */

public class BR {
    public static final int _all = 0;

    public static final int itemEventHandler = 1;

    public static final int model = 2;

    public static final int viewHolder = 3;
}
