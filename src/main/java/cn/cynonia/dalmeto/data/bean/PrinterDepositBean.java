/*
 * Deposit record with an int status, amounts as strings, a gateway type and the receiver's name,
 * phones and address.
 */
package cn.cynonia.dalmeto.data.bean;

public class PrinterDepositBean {
    public int status;
    public String total_amount;
    public String amount;
    public String receiver_name;
    public String receiver_phone;
    public String receiver_address;
    public String gateway_type;
    public String receiver_second_phone;
}
