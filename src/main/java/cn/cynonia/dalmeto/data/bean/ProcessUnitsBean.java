package cn.cynonia.dalmeto.data.bean;

import cc.dradebex.foundation.util.StringUtil;

import java.text.DecimalFormat;
import java.util.List;

public class ProcessUnitsBean {

    public List<RowsBean> rows;

    public static class ZhijiInfoBean {

        public String styleno;
        public String s_weight = "0";
        public String zhiji_counts = "0";
        public String pre_loss;

        /**
         * Returns the weight with exactly two decimals, or "0.00" when styleno is null. For
         * example, zhiji_counts=10, s_weight=300 and pre_loss=5 give 10*300*1.05/1000, which
         * returns "3.15".
         */
        public String getWeight() {
            float weight;
            if (styleno != null) {
                // the "合计" (total) row already carries its weight
                if (styleno.equals("合计")) {
                    weight = Float.parseFloat(s_weight);
                } else {
                    // Counts and weight must be integer strings, or parseInt throws. Their int
                    // product is formed before the float step and can overflow. pre_loss may have
                    // a decimal, and a missing or empty one counts as no loss.
                    weight = (Integer.parseInt(zhiji_counts) * Integer.parseInt(s_weight) *
                            ((float) 1 + (StringUtil.isEmpty(pre_loss) ? 0 : Float.parseFloat(pre_loss)) / 100)) / (float) 1000;
                }
            } else {
                weight = 0;
            }
            DecimalFormat df2 = new DecimalFormat("#########0.00");
            return df2.format(weight);
        }
    }

    public static class RowsBean {
        public String address;
        public String phone;
        public String yanzhi;
        public int self_p;
        public int type;
        public String updated_at;
        public int id;
        public String name;
        public String created_at;
        public List<String> needle_t;
        public List<ZhijiInfoBean> zhiji_infos;


    }
}
