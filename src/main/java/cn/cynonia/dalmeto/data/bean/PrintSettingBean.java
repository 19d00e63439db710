/*
 * Print options with one int per printed element across receiving orders, shipments and send
 * orders, plus a separate print_qrcode setting.
 */
package cn.cynonia.dalmeto.data.bean;

public class PrintSettingBean {

    /**
     * id is a String here, unlike the int ids used by the other beans.
     */
    public String id;
    public String created_at;
    public String updated_at;
    public int receiving_order_print_self_name;
    public int receiving_order_print_self_address;
    public int receiving_order_print_self_contact;
    public int receiving_order_print_price;
    public int shipment_print_self_name;
    public int shipment_print_self_address;
    public int shipment_print_self_contact;
    public int shipment_print_note;
    public int shipment_print_qrcode;
    public int shipment_print_owe_charge;
    public int shipment_print_price;
    public int send_order_print_self_name;
    public int send_order_print_self_address;
    public int send_order_print_self_contact;
    public int print_qrcode;
}
