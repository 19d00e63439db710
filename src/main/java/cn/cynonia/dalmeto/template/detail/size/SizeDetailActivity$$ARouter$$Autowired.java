/*
 * Fills the two @Autowired fields of SizeDetailActivity from the Intent that launched it. The
 * "sizes" extra is a string that the routing library's SerializationService parses into a list of
 * size options, and "styleno" is read as a plain string extra.
 */
package cn.cynonia.dalmeto.template.detail.size;

import android.util.Log;

import cn.cynonia.dalmeto.data.bean.TemplateSizeBean;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

public class SizeDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up on each inject call; if none is registered, sizes is left as it was
    // and only an error is logged.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SizeDetailActivity substitute = (SizeDetailActivity)target;
    if (null != serializationService) {
      substitute.sizes = serializationService.parseObject((substitute.getIntent().getStringExtra("sizes")), new TypeWrapper<List<TemplateSizeBean.SizeOptionsBean>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'sizes' in class 'SizeDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }

    // With no extras bundle, or no "styleno" key in it, the field keeps its current value.
    substitute.styleno = substitute.getIntent().getExtras() == null ? substitute.styleno : substitute.getIntent().getExtras().getString("styleno", substitute.styleno);
  }
}
