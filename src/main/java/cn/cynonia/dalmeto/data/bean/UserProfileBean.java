/*
 * User profile and session data: identity, contact and enterprise fields, an access token with its
 * expiry time as a string, and lists of positions and permission strings.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class UserProfileBean {

    public int id;
    public String username;

    public String avatar;
    public String address;
    public String contact_man;
    public String contact_phone;
    public String enterprise_name;
    public int level;

    public String name;
    public int type;
    public String access_token;
    public String token_expired_time;
    public List<PositionBean.RowsBean> positions;
    public List<String> permissions;
}
