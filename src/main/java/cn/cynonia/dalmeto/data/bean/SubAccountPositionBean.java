/*
 * A plain page of positions holding a total and rows. Each position has a name, timestamps and a
 * list of permission strings.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class SubAccountPositionBean {

    public int total;
    public List<RowsBean> rows;

    public static class RowsBean {

        public int id;
        public String name;
        public String created_at;
        public String updated_at;
        public List<String> permissions;
    }
}
