package cn.cynonia.dalmeto.data.bean;

/**
 * It declares no fields, so it carries no data.
 */
public class LogoutBean {
}
