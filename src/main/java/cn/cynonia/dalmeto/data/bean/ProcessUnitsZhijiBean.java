/*
 * Raw rows with the same string fields as ProcessUnitsBean.ZhijiInfoBean, but with no defaults and
 * no getWeight.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class ProcessUnitsZhijiBean {
    public List<RowsBean> rows;
    public static class RowsBean {

        public String styleno;
        public String s_weight;
        public String zhiji_counts;
        public String pre_loss;
    }
}
