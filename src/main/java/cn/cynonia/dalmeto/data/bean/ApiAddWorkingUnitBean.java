/*
 * Holds a new processing unit's name, phone, address, type number, needle model list, yanzhi value
 * and self_p flag, all filled by one seven-argument constructor.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

/**
 * 新增加工单位
 */
public class ApiAddWorkingUnitBean {
    /**
     * *加工单位名称
     */
    public String name;
    /**
     * *联系人电话号码
     */
    public String phone;
    /**
     * 加工单位地址
     */
    public String address;
    /**
     * *维度编号1(1,2,3)
     */
    public int type;
    /**
     * 机针机型，数组(可多选)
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
     * needle_t is a List<String> here, while the template beans hold needle_t as a single String;
     * type and self_p are both ints, so passing them in the wrong positions would still compile.
     */
    public ApiAddWorkingUnitBean(String name, String phone, String address, int type, List<String> needle_t, String yanzhi, int self_p) {
        this.name = name;
        this.phone = phone;
        this.address = address;
        this.type = type;
        this.needle_t = needle_t;
        this.yanzhi = yanzhi;
        this.self_p = self_p;
    }
}
