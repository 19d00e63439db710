/*
 * Holds one page of items with paging state (has_more, offset and total_size). Each item carries
 * its details, its creator user and its list of related companies.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class TeamworkBean {

    /**
     * has_more, offset and total_size are separate fields. Nothing here derives one from another
     * or from lists.size().
     */
    public boolean has_more;
    public int offset;
    public int total_size;
    public List<ListsBean> lists;

    public static class ListsBean {

        public int id;
        public String stage_id;
        public String name;
        public String detail;
        /**
         * The four time fields are longs. This class does not fix their unit or time zone.
         */
        public long begin_time;
        public long completed_time;
        public long creation_time;
        public long last_modification_time;
        public boolean deleted;
        public String pk_project;
        public String order_by;
        public String logo_url;
        public String company_name;
        public String address;
        public String stage;
        public CreatorUserBean creator_user;
        public List<CompanysBean> companys;

        public static class CreatorUserBean {

            public int id;
            public String user_name;
            public String mobile;
            public String nick_name;
            public String email_address;
            public int country_code;
            /**
             * The creator user carries a token field beside its profile fields.
             */
            public String token;
            public long creation_time;
        }

        public static class CompanysBean {

            public int company_id;
            public String parent;
            public String name;
        }
    }
}
