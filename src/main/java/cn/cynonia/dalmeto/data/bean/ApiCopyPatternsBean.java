/*
 * Wraps a single styleno string, set by the only constructor.
 */
package cn.cynonia.dalmeto.data.bean;

/**
 * 复制出来随机赋予款号
 */
public class ApiCopyPatternsBean {
    /**
     * 款号
     */
    public String styleno;

    public ApiCopyPatternsBean(String styleno) {
        this.styleno = styleno;
    }
}
