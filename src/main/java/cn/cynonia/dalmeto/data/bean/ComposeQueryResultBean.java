/*
 * Holds an int total, result rows and a package-private process entry.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class ComposeQueryResultBean {

    public int total_amount;
    public List<RowsBean> rows;
    /**
     * Has no access modifier, so only code in this package can reach it.
     */
    ProcessUnitsBean.RowsBean processBean;

    public static class RowsBean {

        public String date;
        public String op_name;
        public int amount;
        public String datet;
    }
}
