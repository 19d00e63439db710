/*
 * List of entries, each with a name, id and int type.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class RanseWoolTypeBean {
    public List<RanseWoolDetailBean> rows;

    public static class RanseWoolDetailBean {

        public String name;
        public int id;
        public int type;
    }
}
