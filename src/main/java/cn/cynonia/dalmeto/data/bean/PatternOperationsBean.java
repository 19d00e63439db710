/*
 * Page of pattern operation rows with a total count; each row records its operate type, count,
 * target name, related id and an int cancel flag.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class PatternOperationsBean {

    public int total;
    public List<RowsBean> rows;

    public static class RowsBean {

        public int id;
        public String object_name;
        public int operate_num;
        public String updated_at;
        public int is_cancel;
        public int relate_id;
        public String operation;
        public String created_at;
        public int operate_type;
    }
}
