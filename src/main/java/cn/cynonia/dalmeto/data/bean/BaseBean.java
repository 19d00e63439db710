/*
 * Declares a type with no fields or methods.
 */
package cn.cynonia.dalmeto.data.bean;

public class BaseBean {
}
