/*
 * Copies intent extras into the `@Autowired` fields of a `PrintActivity` when ARouter injects it.
 * `isFriend` and `qrcode` are read directly, with the field's current value as the fallback.
 * `bean` arrives as a string extra and becomes a `DispatchPatternBean` only if a
 * `SerializationService` is registered; otherwise the field is left as it was and an error is
 * logged.
 */
package cn.cynonia.dalmeto.dispatch.product.outlib.print;

import android.util.Log;

import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PrintActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PrintActivity substitute = (PrintActivity)target;
    substitute.isFriend = substitute.getIntent().getBooleanExtra("isFriend", substitute.isFriend);
    // If the intent carries no extras bundle at all, `qrcode` keeps its current value rather than
    // being read.
    substitute.qrcode = substitute.getIntent().getExtras() == null ? substitute.qrcode : substitute.getIntent().getExtras().getString("qrcode", substitute.qrcode);
    if (null != serializationService) {
      // The type wrapper gives the parser the full generic type to build from the JSON-like
      // string.
      substitute.bean = serializationService.<DispatchPatternBean>parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<DispatchPatternBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'PrintActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
