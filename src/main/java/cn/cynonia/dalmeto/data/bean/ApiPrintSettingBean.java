/*
 * Holds fifteen int print switches: one global QR code switch, plus groups for shipment,
 * send-order and receiving-order printing. The single constructor takes all fifteen in field order
 * and copies each into its field, so every setting must be given each time an instance is built.
 */
package cn.cynonia.dalmeto.data.bean;

public class ApiPrintSettingBean {
    /**
     * 打印证章/二维码
     */
    public int print_qrcode;

    //出货单
    /**
     * 是否打印自身企业名称
     */
    public int shipment_print_self_name;
    /**
     * 是否打印自身企业地址
     */
    public int shipment_print_self_address;
    /**
     * 是否打印自身企业联系方式
     */
    public int shipment_print_self_contact;
    /**
     * 出货单打印备注说明
     */
    public int shipment_print_note;
    /**
     * 出货单--打印客户单价
     */
    public int shipment_print_price;
    /**
     * 出货单--是否打印二维码--让客户下载app
     */
    public int shipment_print_qrcode;
    /**
     * 出货单--是否打印欠款(摘要不打印欠款)
     */
    public int shipment_print_owe_charge;

    //分件单---加工调拨单都用同一个设置
    /**
     * 是否打印自身企业名称
     */
    public int send_order_print_self_name;
    /**
     * 是否打印自身企业地址
     */
    public int send_order_print_self_address;
    /**
     * 是否打印自身企业联系方式
     */
    public int send_order_print_self_contact;
    /**
     * 出库单打印单价--收货单---用同一个设置
     */
    public int receiving_order_print_price;

    //收货单---返工单都用同一个设置
    /**
     * 是否打印自身企业名称
     */
    public int receiving_order_print_self_name;
    /**
     * 是否打印自身企业地址
     */
    public int receiving_order_print_self_address;
    /**
     * 是否打印自身企业联系方式
     */
    public int receiving_order_print_self_contact;

    /**
     * All fifteen parameters are int, so any two can be swapped without a compile error; the order
     * is print_qrcode, then seven shipment values, three send-order values,
     * receiving_order_print_price, and the three receiving-order values.
     */
    public ApiPrintSettingBean(int print_qrcode, int shipment_print_self_name, int
            shipment_print_self_address, int shipment_print_self_contact, int shipment_print_note, int
                                       shipment_print_price, int shipment_print_qrcode, int shipment_print_owe_charge, int send_order_print_self_name, int
                                       send_order_print_self_address, int send_order_print_self_contact, int receiving_order_print_price, int
                                       receiving_order_print_self_name, int receiving_order_print_self_address, int receiving_order_print_self_contact) {
        // print_qrcode is a separate field from shipment_print_qrcode, and each is set from its
        // own argument.
        this.print_qrcode = print_qrcode;
        this.shipment_print_self_name = shipment_print_self_name;
        this.shipment_print_self_address = shipment_print_self_address;
        this.shipment_print_self_contact = shipment_print_self_contact;
        this.shipment_print_note = shipment_print_note;
        this.shipment_print_price = shipment_print_price;
        this.shipment_print_qrcode = shipment_print_qrcode;
        // shipment_print_owe_charge is the last of the seven shipment switches.
        this.shipment_print_owe_charge = shipment_print_owe_charge;
        this.send_order_print_self_name = send_order_print_self_name;
        this.send_order_print_self_address = send_order_print_self_address;
        this.send_order_print_self_contact = send_order_print_self_contact;
        // receiving_order_print_price sits between the send-order and receiving-order groups in
        // the fields, the parameters and these assignments alike.
        this.receiving_order_print_price = receiving_order_print_price;
        this.receiving_order_print_self_name = receiving_order_print_self_name;
        this.receiving_order_print_self_address = receiving_order_print_self_address;
        this.receiving_order_print_self_contact = receiving_order_print_self_contact;

    }
}
