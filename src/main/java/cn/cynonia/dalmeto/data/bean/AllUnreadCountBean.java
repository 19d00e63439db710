package cn.cynonia.dalmeto.data.bean;

/**
 * 所有未读消息
 */
public class AllUnreadCountBean {

    /**
     * total : 12
     */

    public int total;
}
