/*
 * Holds the editable details of a processing unit: name, phone, address, needle model list, yanzhi
 * value and self_p flag.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

/**
 * 修改加工单位信息
 */
public class ApiModifyWorkingUnitBean {
    /**
     * *加工单位名称
     */
    public String name;
    /**
     * 联系人电话号码
     */
    public String phone;
    /**
     * 加工单位地址
     */
    public String address;
    /**
     * *机针机型，数组
     */
    public List<String> needle_t;
    /**
     * 烟支型号
     */
    public String yanzhi;
    /**
     * 自己亲自分发给员工，如果自己分发为1，则表示同步作为员工，不生成二维码
     */
    public int self_p;

    /**
     * Unlike ApiAddWorkingUnitBean, there is no type field or argument, so this constructor takes
     * six values instead of seven.
     */
    public ApiModifyWorkingUnitBean(String name, String phone, String address, List<String> needle_t, String yanzhi, int self_p) {
        this.name = name;
        this.phone = phone;
        this.address = address;
        this.needle_t = needle_t;
        this.yanzhi = yanzhi;
        this.self_p = self_p;
    }
}
