/*
 * Fills SellActivity's bean field from its launching Intent. inject looks up a
 * SerializationService through ARouter, reads the "bean" string extra and parses it into a
 * TextileBean.RowsBean. When no such service is found, it logs an error and leaves bean unset.
 */
package cn.cynonia.dalmeto.textile.sell;

import android.util.Log;

import cn.cynonia.dalmeto.data.bean.TextileBean;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SellActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call instead of being kept from an earlier
    // one.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SellActivity substitute = (SellActivity)target;
    if (null != serializationService) {
      substitute.bean = serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<TextileBean.RowsBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'SellActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
