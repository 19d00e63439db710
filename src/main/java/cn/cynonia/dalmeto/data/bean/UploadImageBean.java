/*
 * Holds a list of URL strings, its only field.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class UploadImageBean {

    public List<String> urls;

}
