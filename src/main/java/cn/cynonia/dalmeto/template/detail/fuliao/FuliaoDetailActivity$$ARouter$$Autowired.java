/*
 * Fills the @Autowired fields of a FuliaoDetailActivity from its launching intent. assMaps arrives
 * as a string extra and is turned into a Map<Integer, String> by ARouter's SerializationService,
 * while the nine ArrayList<String> fields are read directly as Serializable extras under keys that
 * match their field names.
 */
package cn.cynonia.dalmeto.template.detail.fuliao;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.Map;

public class FuliaoDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FuliaoDetailActivity substitute = (FuliaoDetailActivity)target;
    // Without a SerializationService only assMaps is skipped, keeping its initial empty HashMap,
    // and an error is logged; the list fields below are filled either way.
    if (null != serializationService) {
      substitute.assMaps = serializationService.parseObject(substitute.getIntent().getStringExtra("assMaps"), new TypeWrapper<Map<Integer, String>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'assMaps' in class 'FuliaoDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // Each cast is unchecked, and an absent extra yields null, which the activity treats like an
    // empty group and does not reveal.
    substitute.assComputerEmbroidery = (ArrayList<java.lang.String>)substitute.getIntent().getSerializableExtra("assComputerEmbroidery");
    substitute.assDigitalPrinting = (ArrayList<java.lang.String>)substitute.getIntent().getSerializableExtra("assDigitalPrinting");
    substitute.assDakou = (ArrayList<java.lang.String>)substitute.getIntent().getSerializableExtra("assDakou");
    substitute.assPinsuozhi = (ArrayList<java.lang.String>)substitute.getIntent().getSerializableExtra("assPinsuozhi");
    substitute.assDapaozhu = (ArrayList<java.lang.String>)substitute.getIntent().getSerializableExtra("assDapaozhu");
    substitute.assChelalian = (ArrayList<java.lang.String>)substitute.getIntent().getSerializableExtra("assChelalian");
    substitute.assChezhangzai = (ArrayList<java.lang.String>)substitute.getIntent().getSerializableExtra("assChezhangzai");
    substitute.assHandwork = (ArrayList<java.lang.String>)substitute.getIntent().getSerializableExtra("assHandwork");
    substitute.assOther = (ArrayList<java.lang.String>)substitute.getIntent().getSerializableExtra("assOther");
  }
}
