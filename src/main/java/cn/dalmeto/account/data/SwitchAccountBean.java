/*
 * Holds one list response of project records: counters and a has_more flag, plus a list whose
 * items each nest a creator user and a list of companies. The field names match the keys in the
 * sample JSON, and the class has no logic, so it is filled from outside.
 */
package cn.dalmeto.account.data;

import java.util.List;

public class SwitchAccountBean {
    /**
     * offset : 0
     * total_size : 0
     * lists : [{"address":"string","begin_time":0,"company_name":"string","companys":[{"company_id":0,"name":"string","parent":"string"}],"completed_time":0,"creation_time":0,"creator_user":{"user_name":"string","id":0,"token":"string","country_code":0,"mobile":"string","email_address":"string","nick_name":"string","creation_time":0},"deleted":true,"detail":"string","id":0,"last_modification_time":0,"logo_url":"string","name":"string","order_by":"string","pk_project":"string","stage":"string","stage_id":"string"}]
     * has_more : true
     */

    public int offset;
    public int total_size;
    public boolean has_more;
    /**
     * Each element is a ListsBean built from one object in the lists array.
     */
    public List<ListsBean> lists;

    public static class ListsBean {
        /**
         * address : string
         * begin_time : 0
         * company_name : string
         * companys : [{"company_id":0,"name":"string","parent":"string"}]
         * completed_time : 0
         * creation_time : 0
         * creator_user : {"user_name":"string","id":0,"token":"string","country_code":0,"mobile":"string","email_address":"string","nick_name":"string","creation_time":0}
         * deleted : true
         * detail : string
         * id : 0
         * last_modification_time : 0
         * logo_url : string
         * name : string
         * order_by : string
         * pk_project : string
         * stage : string
         * stage_id : string
         */

        public String address;
        /**
         * Time fields are long, so values above int's 2,147,483,647 fit; the sample shows only 0.
         */
        public long begin_time;
        public String company_name;
        public long completed_time;
        public long creation_time;
        /**
         * Nested object read from the creator_user key, carrying its own token string.
         */
        public CreatorUserBean creator_user;
        public boolean deleted;
        public String detail;
        public int id;
        public long last_modification_time;
        public String logo_url;
        public String name;
        public String order_by;
        public String pk_project;
        public String stage;
        public String stage_id;
        /**
         * The spelling companys matches the key in the sample.
         */
        public List<CompanysBean> companys;

        /**
         * A subset of a user record: id and country_code are int, and creation_time is long,
         * matching the sample's numeric values.
         */
        public static class CreatorUserBean {
            /**
             * user_name : string
             * id : 0
             * token : string
             * country_code : 0
             * mobile : string
             * email_address : string
             * nick_name : string
             * creation_time : 0
             */

            public String user_name;
            public int id;
            public String token;
            public int country_code;
            public String mobile;
            public String email_address;
            public String nick_name;
            public long creation_time;
        }

        /**
         * Company entry in which parent is a String, as in the sample, not a nested company.
         */
        public static class CompanysBean {
            /**
             * company_id : 0
             * name : string
             * parent : string
             */

            public int company_id;
            public String name;
            public String parent;
        }
    }
}
