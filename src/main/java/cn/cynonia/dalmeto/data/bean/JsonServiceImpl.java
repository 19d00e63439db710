/*
 * Serves as ARouter's SerializationService at "/shell/json" and hands every conversion to
 * fastjson's static JSON methods, so init needs no setup.
 */
package cn.cynonia.dalmeto.data.bean;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;

@Route(path = "/shell/json")
public class JsonServiceImpl implements SerializationService {
    @Override
    public <T> T parseObject(String input, Type clazz) {
        return JSON.parseObject(input, clazz);
    }

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        return JSON.parseObject(input, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return JSON.toJSONString(instance);
    }

    @Override
    public void init(Context context) {
        // DO NOTHING!
    }
}
