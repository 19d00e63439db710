/*
 * Copies TemplateFuliaoActivity's launch extras into its @Autowired fields when the activity calls
 * ARouter's inject. Each of the nine ArrayList<String> fields is read with getSerializableExtra
 * under a key equal to its field name, and pageType is read with getIntExtra.
 */
package cn.cynonia.dalmeto.template.fuliao;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TemplateFuliaoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TemplateFuliaoActivity substitute = (TemplateFuliaoActivity)target;
    // A missing key yields null. A Serializable of another class fails this cast with
    // ClassCastException before it reaches the field.
    substitute.assComputerEmbroidery = (java.util.ArrayList<java.lang.String>)substitute.getIntent().getSerializableExtra("assComputerEmbroidery");
    substitute.assDigitalPrinting = (java.util.ArrayList<java.lang.String>)substitute.getIntent().getSerializableExtra("assDigitalPrinting");
    substitute.assDakou = (java.util.ArrayList<java.lang.String>)substitute.getIntent().getSerializableExtra("assDakou");
    substitute.assPinsuozhi = (java.util.ArrayList<java.lang.String>)substitute.getIntent().getSerializableExtra("assPinsuozhi");
    substitute.assDapaozhu = (java.util.ArrayList<java.lang.String>)substitute.getIntent().getSerializableExtra("assDapaozhu");
    substitute.assChelalian = (java.util.ArrayList<java.lang.String>)substitute.getIntent().getSerializableExtra("assChelalian");
    substitute.assChezhangzai = (java.util.ArrayList<java.lang.String>)substitute.getIntent().getSerializableExtra("assChezhangzai");
    substitute.assHandwork = (java.util.ArrayList<java.lang.String>)substitute.getIntent().getSerializableExtra("assHandwork");
    substitute.assOther = (java.util.ArrayList<java.lang.String>)substitute.getIntent().getSerializableExtra("assOther");
    // Passing the field's own value as the default leaves pageType at 0 when the extra is absent.
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
  }
}
