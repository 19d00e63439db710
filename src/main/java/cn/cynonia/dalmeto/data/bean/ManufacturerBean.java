/*
 * Manufacturer record with public fields; because it is Serializable it can pass through Java
 * serialization, for example as an Intent extra.
 */
package cn.cynonia.dalmeto.data.bean;

import java.io.Serializable;

public class ManufacturerBean implements Serializable {

    public int id;
    public String name;
    public String phone;
    public String created_at;
    public String updated_at;

}
