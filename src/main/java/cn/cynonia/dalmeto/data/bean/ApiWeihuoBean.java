/*
 * Wraps one list of DispatchColorInfoBean set by its constructor.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class ApiWeihuoBean {


    public List<DispatchColorInfoBean> color_infos;

    public ApiWeihuoBean(List<DispatchColorInfoBean> color_infos) {
        this.color_infos = color_infos;
    }
}
