/*
 * Wraps a rows list of ClientBean.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class ClientsBean {
    public List<ClientBean> rows;
}
