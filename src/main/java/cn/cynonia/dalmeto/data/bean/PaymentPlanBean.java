/*
 * List of plan rows, each with a name, level, type, string price and an int subaccount quota.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class PaymentPlanBean {

    public List<RowsBean> rows;

    public static class RowsBean {

        public int quota_subaccount;
        public String updated_at;
        public int level;
        public int id;
        public String price;
        public int plan_type;
        public String created_at;
        public String plan_name;
    }
}
