/*
 * Wraps a single styleno String set by its constructor.
 */
package cn.cynonia.dalmeto.data.bean;

public class ApiSaveSupplyMessageBean {

    public String styleno;

    public ApiSaveSupplyMessageBean(String styleno) {
        this.styleno = styleno;
    }
}
