/*
 * Fills DyedWoolRatioActivity's @Autowired fields from its launch intent when ARouter injects it.
 * The list field is parsed from a string extra, and only if a SerializationService is available;
 * otherwise an error is logged and the field keeps its value. The boolean and int extras fall back
 * to the fields' current values when missing.
 */
package cn.cynonia.dalmeto.template.colorwoolratio.dyed;

import android.util.Log;

import cn.cynonia.dalmeto.data.bean.WoolColors4SendBean;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

public class DyedWoolRatioActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up on every inject call, not cached between calls.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DyedWoolRatioActivity substitute = (DyedWoolRatioActivity)target;
    if (null != serializationService) {
      substitute.woolInfoSend = serializationService.parseObject(substitute.getIntent().getStringExtra("woolInfoSend"), new TypeWrapper<List<WoolColors4SendBean>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'woolInfoSend' in class 'DyedWoolRatioActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // With no extra, the current value is kept, so isDisplay stays false and produceSelf stays 0
    // unless the activity set other values first.
    substitute.isDisplay = substitute.getIntent().getBooleanExtra("isDisplay", substitute.isDisplay);
    substitute.produceSelf = substitute.getIntent().getIntExtra("produceSelf", substitute.produceSelf);
  }
}
