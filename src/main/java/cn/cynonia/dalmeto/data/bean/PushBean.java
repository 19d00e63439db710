/*
 * extra_data is typed as Object, so its shape depends on whatever deserializes the message.
 */
package cn.cynonia.dalmeto.data.bean;

// 推送消息体
public class PushBean {

    public String text;
    public Object extra_data;
    public String title;
    public int message_type;

}
