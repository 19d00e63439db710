/*
 * Wraps a list of FactoryBean rows and nothing else.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class TeamWorkFactoryBean {
    public List<FactoryBean> rows;

}
