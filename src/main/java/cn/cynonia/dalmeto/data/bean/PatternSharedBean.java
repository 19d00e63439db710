/*
 * List of shared pattern rows; each row has both pattern_desc and description, the pattern's style
 * number and picture, an object name and an int status.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class PatternSharedBean {

    public List<RowsBean> rows;

    public static class RowsBean {

        public int id;
        public String pattern_styleno;
        public String pattern_desc;
        public String created_at;
        public String description;
        public String object_name;
        public String pattern_pic_main;
        public String updated_at;
        public int status;
    }
}
