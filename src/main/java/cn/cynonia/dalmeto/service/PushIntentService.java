package cn.cynonia.dalmeto.service;

import android.content.Context;
import android.os.Message;

import cc.dradebex.foundation.util.SpUtils;
import cn.cynonia.dalmeto.global.Constants;
import cn.cynonia.dalmeto.global.DalmetoApp;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;

import java.nio.charset.StandardCharsets;

/**
 * 推送服务的接收端：保存推送服务给出的 client id（登录时上传），把每条透传消息
 * （JSON {message_type, title, text}）交给 DalmetoApp.DemoHandler。
 */
public class PushIntentService extends GTIntentService {

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        SpUtils.setDefaultSpValue(Constants.CLIENT_ID, clientid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        byte[] payload = msg.getPayload();
        if (payload == null) {
            return;
        }
        Message message = Message.obtain();
        message.what = 0;
        message.obj = new String(payload, StandardCharsets.UTF_8);
        DalmetoApp.sendMessage(message);
    }
}
