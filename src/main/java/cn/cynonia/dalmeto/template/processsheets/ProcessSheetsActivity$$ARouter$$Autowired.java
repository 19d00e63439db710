/*
 * Copies the launching intent's serializable extra under the key processSheets into the activity's
 * processSheets list. ARouter's inject call in initView runs this before the banner reads the
 * list.
 */
package cn.cynonia.dalmeto.template.processsheets;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class ProcessSheetsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProcessSheetsActivity substitute = (ProcessSheetsActivity)target;
    // If the extra is absent, the field ends up null, and the unchecked cast assumes a list of
    // strings.
    substitute.processSheets = (ArrayList<String>) substitute.getIntent().getSerializableExtra("processSheets");
  }
}
