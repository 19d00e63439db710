/*
 * Wraps a rows list of DispatchCishanBean.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class CiShanBean {
    public List<DispatchCishanBean> rows;
}
