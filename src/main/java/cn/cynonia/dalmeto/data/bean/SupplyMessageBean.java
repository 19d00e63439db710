/*
 * A plain list of message rows. Each row refers to a pattern by id and style number and adds a
 * status, description, company name, main picture and update time.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class SupplyMessageBean {
    public List<SupplyMessageContent> rows;

    public static class SupplyMessageContent {
        public int id;
        public int pattern_id;
        public int status;
        public String pattern_styleno;
        public String pattern_desc;
        public String company_name;
        public String pattern_pic_main;
        public String updated_at;
    }
}
