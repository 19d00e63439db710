/*
 * A plain list of sub-accounts. Each has login fields, an int is_active, enterprise and avatar
 * text, timestamps, and its positions with permission strings.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class SubAccountBean {

    public List<RowsBean> rows;

    public static class RowsBean {

        public int id;
        public String name;
        public String username;
        public String password;
        /**
         * is_active is an int rather than a boolean, so its values are not limited here.
         */
        public int is_active;
        public String enterprise_name;
        public String avatar;
        public String created_at;
        public String updated_at;
        public List<SubAccountPositionBean> positions;


        /**
         * Has the same fields as SubAccountPositionBean.RowsBean but is a separate class, so the
         * two are not interchangeable.
         */
        public static class SubAccountPositionBean {

            public int id;
            public String name;
            public String created_at;
            public String updated_at;
            public List<String> permissions;
        }
    }
}
