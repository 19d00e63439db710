/*
 * Wraps a list of SendZhipianBean rows, with no total or paging fields.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class SendZhipianListBean {
    public List<SendZhipianBean> rows;
}
