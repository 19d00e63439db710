/*
 * List of position rows, each carrying its name, type and its permissions as plain strings.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class PositionBean {

    public List<RowsBean> rows;

    public static class RowsBean {

        public String created_at;
        public int id;
        public String name;
        public int type;
        public String updated_at;

        public List<String> permissions;
    }
}
