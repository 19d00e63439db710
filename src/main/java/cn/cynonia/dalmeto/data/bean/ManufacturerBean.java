package cn.cynonia.dalmeto.data.bean;

/**
 * A plain holder with no behaviour.
 */
public class ManufacturerBean {

    public int id;
    public String name;
    public String phone;
    public String created_at;
    public String updated_at;

}
