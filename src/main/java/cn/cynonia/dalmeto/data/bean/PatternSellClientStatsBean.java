/*
 * Wraps a list of PatternClientBean entries under sell_client_stats.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class PatternSellClientStatsBean {


    public List<PatternClientBean> sell_client_stats;

}
