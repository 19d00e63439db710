/*
 * Fills DetailActivity's bean field from the intent that opened it. inject looks up ARouter's
 * SerializationService and parses the "bean" string extra into a TextileBean.RowsBean. It runs
 * when DetailActivity.initView calls ARouter.getInstance().inject(this). If no service is found,
 * it only logs an error and leaves bean unchanged.
 */
package cn.cynonia.dalmeto.textile.produce.detail;

import android.util.Log;

import cn.cynonia.dalmeto.data.bean.TextileBean;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DetailActivity substitute = (DetailActivity) target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic RowsBean type at runtime, so the
      // service can rebuild the object from the string the sender stored with withObject.
      substitute.bean = serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<TextileBean.RowsBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'DetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
