/*
 * Holds a total count and a list of rows, each row being one message summary with a digest, a
 * type, an unread count, an id and two timestamps.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class AllMessageBean {

    /**
     * rows : [{"message_digest":"aaaaaaaaaa","message_type":1,"unread_num":1,"id":17,"updated_at":"2018-06-27 14:19:11","created_at":"2018-06-27 14:18:46"},{"message_digest":"ccccccccc","message_type":3,"unread_num":1,"id":18,"updated_at":"2018-06-27 14:19:23","created_at":"2018-06-27 14:19:04"},{"message_digest":"bbbbbbbbbbbbbbbbbbbb","message_type":2,"unread_num":2,"id":16,"updated_at":"2018-06-27 14:21:30","created_at":"2018-06-27 14:18:33"}]
     * total : 3
     */

    public int total;
    public List<MessageContentBean> rows;

    /**
     * Being a static nested class, it can be created without an outer AllMessageBean instance.
     */
    public static class MessageContentBean {
        /**
         * message_digest : aaaaaaaaaa
         * message_type : 1
         * unread_num : 1
         * id : 17
         * updated_at : 2018-06-27 14:19:11
         * created_at : 2018-06-27 14:18:46
         */

        public String message_digest;
        /**
         * message_type and unread_num are plain ints, so both default to 0 when absent.
         */
        public int message_type;
        public int unread_num;
        public int id;
        /**
         * Both timestamps are kept as plain strings, and no date parsing happens in this class.
         */
        public String updated_at;
        public String created_at;
    }
}
