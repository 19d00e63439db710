/*
 * Fills ProxyActivity's bean field from its launch intent. inject looks up a SerializationService
 * through ARouter, reads the "bean" string extra and parses it into a TextileBean.RowsBean.
 */
package cn.cynonia.dalmeto.textile.proxy;

import android.util.Log;

import cn.cynonia.dalmeto.data.bean.TextileBean;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProxyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProxyActivity substitute = (ProxyActivity)target;
    // Without a SerializationService nothing is parsed: the field keeps whatever it held and only
    // an error is logged.
    if (serializationService != null) {
      substitute.bean = (TextileBean.RowsBean) serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<TextileBean.RowsBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'ProxyActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
