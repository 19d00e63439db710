/*
 * Wraps a single chuku_id int set by its constructor.
 */
package cn.cynonia.dalmeto.data.bean;

public class ApiScanChukuBean {

    public int chuku_id;

    public ApiScanChukuBean(int chuku_id) {
        this.chuku_id = chuku_id;
    }
}
