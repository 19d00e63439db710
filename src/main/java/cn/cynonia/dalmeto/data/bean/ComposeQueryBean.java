/*
 * Holds query filter Strings, an int total and a list of RowsBean entries.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class ComposeQueryBean {


    public String processName;
    public String startDate;
    public String shoufaType;
    public String workingTypes;
    public String endDate;
    public String patternStyle;
    public int total_amount;
    public List<RowsBean> rows;

    /**
     * A separate type from ComposeQueryResultBean.RowsBean despite identical fields, so instances
     * cannot be assigned between the two.
     */
    public static class RowsBean {

        public String date;
        public String op_name;
        public int amount;
        public String datet;
    }
}
