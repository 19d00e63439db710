/*
 * Holds a qrtype code and optional extra parameters for fetching a QR code.
 */
package cn.cynonia.dalmeto.data.bean;

import com.alibaba.fastjson.JSONObject;

/**
 * 获取二维码图片流或二维码链接
 */
public class ApiQrcodeContentBean {
    /**
     * 二维码类型，
     * 0：样板二维码；1.员工；2.中转打印机，3.说明书，4.客户二维码，5.封盘条码，6：无关联二维码
     */
    public int qrtype;
    /**
     * #如果qrtype是员工，传员工id
     * 如果qrtype是封盘条码，传封盘条码id
     */
    public JSONObject extra_params;

    /**
     * With this constructor, extra_params stays null.
     */
    public ApiQrcodeContentBean(int qrtype) {
        this.qrtype = qrtype;
    }

    /**
     * Stores the given JSONObject by reference alongside qrtype.
     */
    public ApiQrcodeContentBean(int qrtype, JSONObject extra_params) {
        this.qrtype = qrtype;
        this.extra_params = extra_params;
    }
}
