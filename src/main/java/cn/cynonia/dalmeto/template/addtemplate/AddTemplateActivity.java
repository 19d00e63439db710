/*
 * Runs a form for creating a new sample garment pattern, and saves an unfinished form as a draft
 * that the next visit restores. initView inflates the form and calls initCache, which decodes any
 * draft stored in SharedPreferences and hands it to initUI to fill the views; only then are the
 * radio listeners attached and checked. Sub-screens opened through ARouter write their results
 * back into fields in onActivityResult. Picked images are uploaded by the presenter, which returns
 * URLs through refreshUploadImage, and it delivers partner factories through refreshPartners.
 * Submitting runs validateData, sends everything through addPatterns and drops the draft;
 * confirming the back prompt saves the draft and closes.
 */
package cn.cynonia.dalmeto.template.addtemplate;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.util.Base64;
import android.view.View;
import android.widget.RadioGroup;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.util.LogUtils;
import cc.dradebex.foundation.util.SpUtils;
import cc.dradebex.foundation.util.StringUtil;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.FactoryBean;
import cn.cynonia.dalmeto.data.bean.TemplateColor4SendBean;
import cn.cynonia.dalmeto.data.bean.TemplateColorBean;
import cn.cynonia.dalmeto.data.bean.TemplateColorBeanS;
import cn.cynonia.dalmeto.data.bean.TemplateSizeBean;
import cn.cynonia.dalmeto.data.bean.TemplateSizeBeanS;
import cn.cynonia.dalmeto.data.bean.WoolColors4SendBean;
import cn.cynonia.dalmeto.data.bean.WoolColorsBean;
import cn.cynonia.dalmeto.data.bean.WoolColorsBeanS;
import cn.cynonia.dalmeto.databinding.ActAddTemplateBinding;
import cn.cynonia.dalmeto.util.CocoPermissions;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.DataUtil;
import cn.cynonia.dalmeto.util.FullyGridLayoutManager;
import cn.cynonia.dalmeto.util.GridImageAdapter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhihu.matisse.Matisse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Registered with ARouter at "/shell/template-add". As AddTemplateContract.View it receives the
 * presenter's callbacks: uploaded image URLs, upload failure and the partner factory list.
 * Colours, wool ratios and sizes are each held twice: as live beans that the form and the request
 * use, and as "S" copies that go into the serialized draft. saveColors and saveSizes refresh the
 * copies from the live beans, and initUI rebuilds the live beans from the copies.
 */
@Route(path = "/shell/template-add")
public class AddTemplateActivity extends BaseActivity implements AddTemplateContract.View {
    /**
     * Null until initView binds it to middleView, so every method that touches views must run
     * after that bind.
     */
    private ActAddTemplateBinding addTemplateBinding;
    /**
     * Grid of sample images, fed with selectTemplateList for display and with pics for the
     * uploaded URLs.
     */
    private GridImageAdapter templateAdapter;
    /**
     * Grid of process-sheet images, fed with selectSheetsList and processSheets the same way as
     * templateAdapter.
     */
    private GridImageAdapter sheetsAdapter;
    /**
     * Created in initView before the produceSelf listener is attached, because checking the "no"
     * button calls getPartners on it.
     */
    private AddTemplatePresenter addTemplatePresenter;
    /**
     * Request codes given to navigation and to the photo picker and matched in onActivityResult.
     * That method tests them in an if-else chain, so two equal codes would send both results to
     * the earlier branch.
     */
    private static final int RC_ADD_CHOOSE_TEMPLATE_PHOTO = 1;
    private static final int RC_ADD_PHOTO_TEMPLATE_PREVIEW = 2;
    private static final int RC_ADD_CHOOSE_PROCESS_SHEETS_PHOTO = 3;
    private static final int RC_ADD_PHOTO_PROCESS_SHEETS_PREVIEW = 4;
    private static final int RC_ADD_DESCRIPTION = 5;
    private static final int RC_ADD_REMARK = 6;
    private static final int RC_ADD_WOOL_RATIO = 7;
    private static final int RC_ADD_RANSE_WOOL_TYPE = 8;
    private static final int RC_ADD_WOOL_COLOR = 9;
    private static final int RC_ADD_FULIAO = 16;
    private static final int RC_ADD_SIZE = 17;
    private static final int RC_DYED_WOOL_RATIO = 18;
    private static final int RC_WHITE_WOOL_RATIO = 19;
    /**
     * Set to 1 or 0 by the produceSelf radio group. It controls whether the factory row or the
     * process-sheet and pre-loss rows are visible, whether preLoss is checked in validateData, and
     * whether wool_infos is stripped from the wool beans on submit.
     */
    private int produceSelf = 1;// 是否本厂生产（0=否，1=是）
    private String factoryName;// 生产厂家
    /**
     * Filled from factories at the index picked in the factory picker, together with factoryName.
     */
    private int manufacturerId;// 生产厂家ID(produce_self为0时需传)
    /**
     * Holds uploaded image URLs that refreshUploadImage adds with index 0, not the local paths
     * shown in the grid. validateData rejects an empty list, and initUI turns each entry back into
     * a LocalMedia when a draft is restored.
     */
    private List<String> pics = new ArrayList<>();// 样板图(至少一张)
    private String styleno;// 款号
    private String description;// 描述信息
    private String zhenZhong;// 针种
    /**
     * 1 routes the colour/wool entry to the white-wool-ratio screen and validates ranseWoolType
     * and colors. 0 routes it to the dyed-wool-ratio screen and validates woolColorsBeans.
     */
    private int jianran = 0;// 是否件染（0=否，1=是）
    private String ranseWoolType;// 发染色毛料类型
    /**
     * Live colour beans sent in the request; replaced wholesale by the white-wool-ratio result and
     * rebuilt from colorSer by initUI.
     */
    private List<TemplateColorBean> colors = new ArrayList<>();// 色条(jianran为1时需传)
    /**
     * Copy of colors that goes into the draft map; saveColors rebuilds it from colors.
     */
    private List<TemplateColorBeanS> colorSer = new ArrayList<>();// 色条持久化
    private int colorType = -1;// 色条开关
    /**
     * Live wool-ratio beans, replaced wholesale by either wool-ratio screen's result.
     */
    private List<WoolColorsBean> woolColorsBeans = new ArrayList<>();// 颜色毛料比例(白妆/染胚)
    /**
     * Draft copy of woolColorsBeans. It is also the source of the stripped copies sent when
     * produceSelf is 0.
     */
    private List<WoolColorsBeanS> woolColorsBeanSer = new ArrayList<>();// 颜色毛料比例持久化
    /**
     * Read from etSWeight by validateData, where blank or non-integer text becomes 0; a valid
     * value lies in 1..4000.
     */
    private int sWeight = 0;// 毛重
    /**
     * Kept as the entered text so the number of decimal digits can be checked; validateData parses
     * it separately into a double.
     */
    private String preLoss = "";// 预备损耗
    /**
     * Sizes the user selected, sent as the request's size list and shown as the size label.
     */
    private List<TemplateSizeBean.SizeOptionsBean> sizes = new ArrayList<>();// 尺码
    private List<TemplateSizeBeanS.SizeOptionsBeanS> sizeSer = new ArrayList<>();// 选中的尺码持久化
    /**
     * Every size option returned by the size screen; sent next to sizes and stored in the draft
     * through sizeOptionSer.
     */
    private List<TemplateSizeBean.SizeOptionsBean> sizeOptions = new ArrayList<>();// 所有的尺码
    private List<TemplateSizeBeanS.SizeOptionsBeanS> sizeOptionSer = new ArrayList<>();// 所有的尺码持久化
    /**
     * Uploaded process-sheet URLs that refreshUploadImage adds with index 1. The sheet viewer
     * opens only when this list is not empty.
     */
    private List<String> processSheets = new ArrayList<>();// 工艺说明图片
    /**
     * The nine accessory lists are ArrayLists so they can travel through withStringArrayList. The
     * RC_ADD_FULIAO result replaces them whole, one list per extra that is present.
     */
    private ArrayList<String> assComputerEmbroidery = new ArrayList<>();// 辅料-电脑刺绣
    private ArrayList<String> assDigitalPrinting = new ArrayList<>();// 辅料-数码印刷
    private ArrayList<String> assDakou = new ArrayList<>();// 辅料-大扣
    private ArrayList<String> assPinsuozhi = new ArrayList<>();// 辅料-拼锁支
    private ArrayList<String> assDapaozhu = new ArrayList<>();// 辅料-大泡珠
    private ArrayList<String> assChelalian = new ArrayList<>();// 辅料-车拉链
    private ArrayList<String> assChezhangzai = new ArrayList<>();// 辅料-车长仔
    private ArrayList<String> assHandwork = new ArrayList<>();// 辅料-手工
    private ArrayList<String> assOther = new ArrayList<>();// 辅料-其他
    private String zhipianNote;// 制片说明
    private String fengpanNote;// 缝盘说明
    private String ranseNote;// 染色说明
    private String houzhengNote;// 后整说明
    private String shipmentNote;// 出货说明
    /**
     * Both stock values are read from their inputs by validateData with a default of 0 and are
     * otherwise not checked.
     */
    private int safeStock;// 安全库存
    private int minSafeStock;// 最小安全库存配置单件
    /**
     * Partner page number passed to getPartners each time the "no" button is checked.
     */
    private int factoryPage = 1;
    /**
     * Null until the first refreshPartners, so clicking the factory field does nothing before the
     * partner list has arrived.
     */
    private OptionsPickerView factoryPw;
    /**
     * Kept in the same order as the picker's name list, so the picked index addresses the matching
     * factory id.
     */
    private List<FactoryBean> factories = new ArrayList<>();
    /**
     * LocalMedia entries shown by the sample grid: local paths added after picking, or URLs
     * restored from a draft.
     */
    private List<LocalMedia> selectTemplateList = new ArrayList<>();
    private List<LocalMedia> selectSheetsList = new ArrayList<>();
    /**
     * SharedPreferences name for the draft; the whole draft sits under the single key "map".
     */
    public static final String SP_NAME = "Template_Cache";// 样板创建草稿的缓存

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_add_template);
        // addMiddleView must come first, because the binding is made over the middleView it
        // inflates.
        addTemplateBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.add_template));
        showTitleRight(getString(R.string.complete));

        // Runs after the bind because initUI writes into the views, and before the radio checks
        // below so they start from the restored produceSelf and jianran.
        initCache();

        addTemplateBinding.etPreLoss.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    // Moves the cursor to the end of the text when the field gains focus. The
                    // trimmed length never exceeds the text length, so the index stays in range.
                    addTemplateBinding.etPreLoss.setSelection(addTemplateBinding.etPreLoss.getText().toString().trim().length());
                }
            }
        });
        addTemplatePresenter = new AddTemplatePresenter(NetTaskRepository.getInstance(), this);
        // RadioGroup keeps one listener, so this one replaces any earlier one. Each branch sets
        // produceSelf and switches which rows are visible.
        addTemplateBinding.rgProduceSelf.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_produce_self_yes:
                        // 本厂生产流程
                        produceSelf = 1;
                        addTemplateBinding.rbProduceSelfNo.setChecked(false);
                        addTemplateBinding.flyProduceFactory.setVisibility(View.GONE);// 隐藏生产厂家
                        addTemplateBinding.tvProcessSheetsTitle.setVisibility(View.VISIBLE);// 显示工艺图纸
                        addTemplateBinding.flyProcessSheets.setVisibility(View.VISIBLE);// 显示工艺图纸
                        addTemplateBinding.flyPreLoss.setVisibility(View.VISIBLE);// 显示预设损耗
                        break;
                    case R.id.rb_produce_self_no:
                        // 选择外发厂
                        addTemplatePresenter.getPartners(factoryPage);
                        produceSelf = 0;
                        addTemplateBinding.rbProduceSelfYes.setChecked(false);
                        addTemplateBinding.flyProduceFactory.setVisibility(View.VISIBLE);// 显示生产厂家
                        addTemplateBinding.tvProcessSheetsTitle.setVisibility(View.GONE);// 隐藏工艺图纸
                        addTemplateBinding.flyProcessSheets.setVisibility(View.GONE);// 隐藏工艺图纸
                        addTemplateBinding.flyPreLoss.setVisibility(View.GONE);// 隐藏预设损耗
                        break;
                    default:
                        break;
                }
            }
        });
        // This check fires the listener attached just above. For a draft with produceSelf 0 it is
        // therefore where the partner list is first requested.
        if (produceSelf == 0) addTemplateBinding.rbProduceSelfNo.setChecked(true);
        else addTemplateBinding.rbProduceSelfYes.setChecked(true);// 默认本厂生产
        // Replaces the jianran listener that initUI installs during a draft restore, so only this
        // one stays active on the screen.
        addTemplateBinding.rgJianran.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_jianran_yes:
                        jianran = 1;
                        addTemplateBinding.flyRanseWoolType.setVisibility(View.VISIBLE);
                        addTemplateBinding.rbJianranNo.setChecked(false);
                        break;
                    case R.id.rb_jianran_no:
                        jianran = 0;
                        addTemplateBinding.flyRanseWoolType.setVisibility(View.GONE);
                        addTemplateBinding.rbJianranYes.setChecked(false);
                        break;
                    default:
                        break;
                }
                // Runs after either branch, so any jianran choice reveals the colour/wool ratio
                // row.
                addTemplateBinding.flyColorWoolRatio.setVisibility(View.VISIBLE);
            }
        });
        // The factory field's click goes to onClick, which shows factoryPw once it exists.
        addTemplateBinding.etProduceFactory.setOnClickListener(this);
        addTemplateBinding.flyRanseWoolType.setVisibility(jianran == 1 ? View.VISIBLE : View.GONE);// 发染色毛料类型
        // flyRanseWoolType is set just above from jianran, so it starts right even if this check
        // causes no change event.
        if (jianran == 1) addTemplateBinding.rbJianranYes.setChecked(true);
        else addTemplateBinding.rbJianranNo.setChecked(true);// 默认非件染
        // All of these rows go to onClick, which switches on the clicked view's id.
        addTemplateBinding.flyDescription.setOnClickListener(this);
        addTemplateBinding.flyZhenzhong.setOnClickListener(this);
        addTemplateBinding.flyColorWoolRatio.setOnClickListener(this);
        addTemplateBinding.flyRanseWoolType.setOnClickListener(this);
        addTemplateBinding.flyColorWoolRatio.setOnClickListener(this);
        addTemplateBinding.flyFuliao.setOnClickListener(this);
        addTemplateBinding.flySize.setOnClickListener(this);
        addTemplateBinding.flyRemark.setOnClickListener(this);
        addTemplateBinding.flyProcessSheets.setOnClickListener(this);
        // 样板图
        FullyGridLayoutManager templateManager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        // Four-column grid for the sample images.
        addTemplateBinding.rcvTemplate.setLayoutManager(templateManager);
        templateAdapter = new GridImageAdapter(this, addTemplatePicClickListener);
        // selectTemplateList and pics may already hold restored draft entries by this point,
        // because initCache ran earlier.
        templateAdapter.setList(selectTemplateList);
        templateAdapter.setPicsList(pics);
        // The limit shrinks by the images already present: with 3 restored images the grid allows
        // 7 more.
        templateAdapter.setSelectMax(10 - selectTemplateList.size());
        addTemplateBinding.rcvTemplate.setAdapter(templateAdapter);
        // 工艺图纸
        FullyGridLayoutManager sheetsManager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        addTemplateBinding.rcvProcessSheets.setLayoutManager(sheetsManager);
        // Its add-tile click goes to addSheetsPicClickListener, which opens the picker with the
        // sheet request code.
        sheetsAdapter = new GridImageAdapter(this, addSheetsPicClickListener);
        sheetsAdapter.setList(selectSheetsList);
        sheetsAdapter.setPicsList(processSheets);
        // With 5 restored sheets the grid allows 15 more.
        sheetsAdapter.setSelectMax(20 - selectSheetsList.size());
        addTemplateBinding.rcvProcessSheets.setAdapter(sheetsAdapter);
    }
    /**
     * Restores the fields from the stored draft; an empty string means there is no draft, and the
     * form keeps its defaults.
     */
    private void initCache() {
        String templateString = SpUtils.getValue(SP_NAME,"map","");
        if (!templateString.isEmpty()){
            HashMap<String, Object> templateMap = base64Str2Map(templateString);
            // base64Str2Map returns null when the bytes cannot be read back as a map; the fields
            // then keep their defaults and initUI is skipped.
            if (templateMap == null) return;

            // The int entries are unboxed directly, so a missing key would throw here. saveCache
            // writes every one of these keys, so drafts it stores contain them.
            produceSelf = (int) templateMap.get("produceSelf");// 是否本厂生产（0=否，1=是）
            factoryName = (String) templateMap.get("factoryName");// 生产厂家
            manufacturerId = (int) templateMap.get("manufacturerId");// 生产厂家ID(produce_self为0时需传)
            // List entries are copied into the existing field lists, and an absent key leaves the
            // list as initialized.
            Object pictures = templateMap.get("pics");
            if (pictures != null) {
                pics.clear();
                pics.addAll((ArrayList<String>) pictures);// 样板图(至少一张)
            }
            styleno = (String) templateMap.get("styleno");// 款号
            description = (String) templateMap.get("description");// 描述信息
            zhenZhong = (String) templateMap.get("zhenZhong");// 针种
            jianran = (int) templateMap.get("jianran");// 是否件染（0=否，1=是）
            ranseWoolType = (String) templateMap.get("ranseWoolType");// 发染色毛料类型
            // The local variable shadows the field. The entries go into sizeSer, the draft copy,
            // and initUI turns them back into live beans.
            Object sizes = templateMap.get("sizes");
            if (sizes != null) {
                sizeSer.clear();
                sizeSer.addAll((ArrayList<TemplateSizeBeanS.SizeOptionsBeanS>) sizes);// 尺码
            }
            Object sizeOptions = templateMap.get("sizeOptions");
            if (sizeOptions != null) {
                sizeOptionSer.clear();
                sizeOptionSer.addAll((ArrayList<TemplateSizeBeanS.SizeOptionsBeanS>) sizeOptions);// 尺码
            }
            Object tcs = templateMap.get("colors");
            if (tcs != null) {
                colorSer.clear();
                colorSer.addAll((ArrayList<TemplateColorBeanS>) tcs);// 色条(jianran为1时需传)
            }
            Object woolColors = templateMap.get("woolColorsBeans");
            if (woolColors != null) {
                woolColorsBeanSer.clear();
                woolColorsBeanSer.addAll((ArrayList<WoolColorsBeanS>) woolColors);// 颜色毛料比例(白妆/染胚)
            }
            sWeight = (int) templateMap.get("sWeight");// 毛重
            preLoss = (String) templateMap.get("preLoss");// 预备损耗
            Object assComputerEmbroidery = templateMap.get("assComputerEmbroidery");
            if (assComputerEmbroidery != null) {
                this.assComputerEmbroidery.clear();
                this.assComputerEmbroidery.addAll((ArrayList<String>) assComputerEmbroidery);// 辅料-电脑刺绣
            }
            Object assDigitalPrinting = templateMap.get("assDigitalPrinting");
            if (assDigitalPrinting != null) {
                this.assDigitalPrinting.clear();
                this.assDigitalPrinting.addAll((ArrayList<String>) assDigitalPrinting);// 辅料-数码印刷
            }
            Object assDakou = templateMap.get("assDakou");
            if (assDakou != null) {
                this.assDakou.clear();
                this.assDakou.addAll((ArrayList<String>) assDakou);// 辅料-大扣
            }
            Object assPinsuozhi = templateMap.get("assPinsuozhi");
            if (assPinsuozhi != null) {
                this.assPinsuozhi.clear();
                this.assPinsuozhi.addAll((ArrayList<String>) assPinsuozhi);// 辅料-拼锁支
            }
            Object assDapaozhu = templateMap.get("assDapaozhu");
            if (assDapaozhu != null) {
                this.assDapaozhu.clear();
                this.assDapaozhu.addAll((ArrayList<String>) assDapaozhu);// 辅料-大泡珠
            }
            Object assChelalian = templateMap.get("assChelalian");
            if (assChelalian != null) {
                this.assChelalian.clear();
                this.assChelalian.addAll((ArrayList<String>) assChelalian);// 辅料-车拉链
            }
            Object assChezhangzai = templateMap.get("assChezhangzai");
            if (assChezhangzai != null) {
                this.assChezhangzai.clear();
                this.assChezhangzai.addAll((ArrayList<String>) assChezhangzai);// 辅料-车长仔
            }
            Object assHandwork = templateMap.get("assHandwork");
            if (assHandwork != null) {
                this.assHandwork.clear();
                this.assHandwork.addAll((ArrayList<String>) assHandwork);// 辅料-手工
            }
            Object assOther = templateMap.get("assOther");
            if (assOther != null) {
                this.assOther.clear();
                this.assOther.addAll((ArrayList<String>) assOther);// 辅料-其他
            }
            // Unlike the other lists this one is appended without clearing. initCache runs once,
            // on the empty list set at construction, so the result is the same.
            Object processSheets = templateMap.get("processSheets");
            if (processSheets != null) {
                this.processSheets.addAll((ArrayList<String>) processSheets);// 工艺说明图片
            }
            zhipianNote = (String) templateMap.get("zhipianNote");
            fengpanNote = (String) templateMap.get("fengpanNote");
            ranseNote = (String) templateMap.get("ranseNote");
            houzhengNote = (String) templateMap.get("houzhengNote");
            shipmentNote = (String) templateMap.get("shipmentNote");
            safeStock = (int) templateMap.get("safeStock");// 安全库存
            minSafeStock = (int) templateMap.get("minSafeStock");// 最小安全库存配置

            // Reached only when a draft was decoded; this turns the restored copies into live
            // beans and fills the views.
            initUI();
        }
    }
    /**
     * Writes the current form to SharedPreferences as a Base64 string of a serialized HashMap.
     */
    private void saveCache(){
        // Called for its side effects, not its message. It reads the inputs into styleno, sWeight,
        // preLoss and the stock fields and refreshes every draft copy list, so an incomplete form
        // is still saved.
        validateData();

        // The keys must match those read in initCache; a renamed key would be restored as null.
        HashMap<String,Object> templateMap = new HashMap<>();
        templateMap.put("produceSelf",produceSelf);// 是否本厂生产（0=否，1=是）
        templateMap.put("factoryName",factoryName);// 生产厂家
        templateMap.put("manufacturerId",manufacturerId);// 生产厂家ID(produce_self为0时需传)
        templateMap.put("pics",pics);// 样板图(至少一张)
        templateMap.put("styleno",styleno);// 款号
        templateMap.put("description",description);// 描述信息
        templateMap.put("zhenZhong",zhenZhong);// 针种
        templateMap.put("jianran",jianran);// 是否件染（0=否，1=是）
        templateMap.put("ranseWoolType",ranseWoolType);// 发染色毛料类型
        // The draft stores the S copies, not the live beans; initUI converts them back.
        templateMap.put("sizes",sizeSer);// 尺码
        templateMap.put("sizeOptions",sizeOptionSer);// 尺码
        templateMap.put("colors",colorSer);// 色条(jianran为1时需传)
        templateMap.put("woolColorsBeans",woolColorsBeanSer);// 颜色毛料比例(白妆/染胚)
        templateMap.put("sWeight",sWeight);// 毛重
        templateMap.put("preLoss",preLoss);// 预备损耗
        templateMap.put("assComputerEmbroidery", assComputerEmbroidery);// 辅料-电脑刺绣
        templateMap.put("assDigitalPrinting", assDigitalPrinting);// 辅料-数码印刷
        templateMap.put("assDakou", assDakou);// 辅料-大扣
        templateMap.put("assPinsuozhi", assPinsuozhi);// 辅料-拼锁支
        templateMap.put("assDapaozhu", assDapaozhu);// 辅料-大泡珠
        templateMap.put("assChelalian", assChelalian);// 辅料-车拉链
        templateMap.put("assChezhangzai", assChezhangzai);// 辅料-车长仔
        templateMap.put("assHandwork", assHandwork);// 辅料-手工
        templateMap.put("assOther", assOther);// 辅料-其他
        templateMap.put("processSheets",processSheets);// 工艺说明图片
        templateMap.put("zhipianNote", zhipianNote);
        templateMap.put("fengpanNote", fengpanNote);
        templateMap.put("ranseNote", ranseNote);
        templateMap.put("houzhengNote", houzhengNote);
        templateMap.put("shipmentNote", shipmentNote);
        templateMap.put("safeStock", safeStock);// 安全库存
        templateMap.put("minSafeStock", minSafeStock);// 最小安全库存配置
        SpUtils.setValue(SP_NAME,"map", map2Base64(templateMap));
    }
    /**
     * Removes the draft, so the next visit starts from an empty form.
     */
    private void cleanCache(){
        SpUtils.cleanSpValue(SP_NAME,"map");
    }
    /**
     * Rebuilds the grid entries and live beans from the restored fields and writes the restored
     * values into the views.
     */
    private void initUI() {
        // 样板图
        FullyGridLayoutManager templateManager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        addTemplateBinding.rcvTemplate.setLayoutManager(templateManager);
        // Each restored URL becomes a LocalMedia so the grid shows the images that were already
        // uploaded.
        selectTemplateList.clear();
        for (String path : pics) {
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            selectTemplateList.add(media);
        }
        // 工艺图纸
        FullyGridLayoutManager sheetsManager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        addTemplateBinding.rcvProcessSheets.setLayoutManager(sheetsManager);
        selectSheetsList.clear();
        for (String path : processSheets) {
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            selectSheetsList.add(media);
        }
        // 颜色
        colors.clear();
        // The live colours are rebuilt from their draft copies with the same id, name and number.
        for (TemplateColorBeanS c:colorSer) {
            TemplateColorBean color = new TemplateColorBean(c.id,c.name,c.number);
            colors.add(color);
        }
        woolColorsBeans.clear();
        for (WoolColorsBeanS wc:woolColorsBeanSer) {
            WoolColorsBean woolColorsBean = new WoolColorsBean(wc);
            woolColorsBeans.add(woolColorsBean);
        }
        // 尺码
        sizes.clear();
        for (TemplateSizeBeanS.SizeOptionsBeanS sobs: sizeSer) {
            TemplateSizeBean.SizeOptionsBean sizeOptionsBean = new TemplateSizeBean.SizeOptionsBean(sobs);
            sizes.add(sizeOptionsBean);
        }
        sizeOptions.clear();
        for (TemplateSizeBeanS.SizeOptionsBeanS sobs: sizeOptionSer) {
            TemplateSizeBean.SizeOptionsBean sizeOptionsBean = new TemplateSizeBean.SizeOptionsBean(sobs);
            sizeOptions.add(sizeOptionsBean);
        }

        // data
        if (produceSelf == 1) addTemplateBinding.flyProduceFactory.setVisibility(View.GONE);//隐藏生产厂家
        else addTemplateBinding.flyProduceFactory.setVisibility(View.VISIBLE);//显示生产厂家

        // The produceSelf buttons are left to initView, so its check of the restored choice runs
        // the listener (section visibility and the partner list).
        addTemplateBinding.rbJianranYes.setChecked(jianran == 1);
        addTemplateBinding.rbJianranNo.setChecked(jianran == 0);

        addTemplateBinding.rgJianran.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_jianran_yes:
                        jianran = 1;
                        addTemplateBinding.rbJianranNo.setChecked(false);
                        break;
                    case R.id.rb_jianran_no:
                        jianran = 0;
                        addTemplateBinding.rbJianranYes.setChecked(false);
                        break;
                    default:
                        break;
                }
            }
        });

        // The label lists colour names when jianran is 1 and wool-ratio names otherwise, matching
        // the screen each mode opens.
        StringBuffer sbc = new StringBuffer();
        if (jianran == 1) {
            for (TemplateColorBean bean : colors) {
                sbc.append(bean.name + "，");
            }
        } else {
            for (WoolColorsBean bean : woolColorsBeans) {
                sbc.append(bean.name + "，");
            }
        }
        // Drops the trailing full-width comma: names A and B give "A，B". The emptiness test
        // prevents substring(0, -1) on an empty buffer.
        addTemplateBinding.tvColorWoolRatio.setText(StringUtil.isNotEmpty(sbc.toString()) ? sbc.substring(0, sbc.length() - 1) : "");
        addTemplateBinding.etProduceFactory.setText(factoryName);
        addTemplateBinding.etTemplateNumber.setText(styleno);
        StringBuilder sb = new StringBuilder();
        // Each size gets "码/" and the final slash is cut: sizes S and M give "S码/M码".
        for (TemplateSizeBean.SizeOptionsBean sizeOptions : sizes) {
            sb.append(sizeOptions.size_name + "码/");
        }
        addTemplateBinding.tvTemplateSize.setText(StringUtil.isNotEmpty(sb.toString()) ? sb.substring(0, sb.length() - 1) : "");
        addTemplateBinding.tvTemplateDescription.setText(description);
        addTemplateBinding.tvZhenzhong.setText(zhenZhong);
        addTemplateBinding.tvRanseWoolType.setText(ranseWoolType);
        // Numbers are shown as text, so a restored 0 appears as "0" in the field.
        addTemplateBinding.etSWeight.setText(sWeight + "");
        addTemplateBinding.etPreLoss.setText(preLoss + "");
        addTemplateBinding.etSafeStock.setText(safeStock + "");
        addTemplateBinding.etMinSafeStock.setText(minSafeStock + "");
    }
    /**
     * Refreshes both draft copy lists from the live colours and wool beans. validateData calls it,
     * so the submit path and saveCache always see current copies.
     */
    private void saveColors() {
        colorSer.clear();
        for (TemplateColorBean colors : colors) {
            TemplateColorBeanS tcbs=new TemplateColorBeanS(colors.id,colors.name,colors.number);
            colorSer.add(tcbs);
        }
        woolColorsBeanSer.clear();
        for (WoolColorsBean woolColorsBeans: woolColorsBeans ) {
            WoolColorsBeanS wcbs = new WoolColorsBeanS(woolColorsBeans);
            woolColorsBeanSer.add(wcbs);
        }
    }
    /**
     * Refreshes the draft copies of the selected and all size options from the live lists.
     */
    private void saveSizes() {
        sizeSer.clear();
        for (TemplateSizeBean.SizeOptionsBean sob: sizes) {
            TemplateSizeBeanS.SizeOptionsBeanS sobs=new TemplateSizeBeanS.SizeOptionsBeanS(sob);
            sizeSer.add(sobs);
        }
        sizeOptionSer.clear();
        for (TemplateSizeBean.SizeOptionsBean sob: sizeOptions) {
            TemplateSizeBeanS.SizeOptionsBeanS sobs=new TemplateSizeBeanS.SizeOptionsBeanS(sob);
            sizeOptionSer.add(sobs);
        }
    }
    /**
     * Serializes the whole map with Java serialization and Base64-encodes it. Every value must be
     * Serializable, which is why the draft stores the S copies.
     */
    private String map2Base64(HashMap<String, Object> map) {
        // 创建一个ByteArrayOutputStream
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        try {
            // 创建ObjectOutputStream
            ObjectOutputStream out = new ObjectOutputStream(bao);
            //写入
            out.writeObject(map);
        } catch (IOException e) {
            // On an IOException the stack trace is printed, and the bytes written so far are still
            // encoded and returned.
            e.printStackTrace();
        }
        //Android 自带的Base64
        return new String(android.util.Base64.encode(bao.toByteArray(), Base64.DEFAULT));
    }
    /**
     * Reverses map2Base64. Either exception is printed and null is returned, which initCache
     * treats as no usable draft.
     */
    private HashMap<String, Object> base64Str2Map(String base64) {
        //Android 自带的Base64
        byte[] bytes = android.util.Base64.decode(base64, Base64.DEFAULT);
        ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
        try {
            ObjectInputStream ois = new ObjectInputStream(bis);
            return (HashMap<String, Object>) ois.readObject();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Handles every click wired to this activity, plus the title bar ids handled by BaseActivity's
     * layout.
     */
    @Override
    @SingleClick
    @SuppressLint("NonConstantResourceId")
    public void onClick(@NotNull View v) {
        // The base class sees the click first; the switch below then acts on the ids this form
        // owns.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.lly_title_right:
            case R.id.tv_title_right:
                // validateData also fills fields from the inputs and refreshes the draft copies,
                // so it must run before the request below reads them. It runs a second time only
                // to fetch the message for the toast.
                if (StringUtil.isNotEmpty(validateData())) {
                    CustomToast.showTopWarning(validateData());
                    return;
                }
                // For an outside factory, wool_infos is cleared on copies of the beans before
                // sending; the live beans keep it.
                List<WoolColorsBean> woolColorsSend = woolColorsBeans;
                if (produceSelf == 0) {
                    woolColorsSend = new ArrayList<>();
                    // Built from woolColorsBeanSer, which validateData has just refreshed from
                    // woolColorsBeans, so the stripped copies match the live list.
                    for (WoolColorsBeanS wcs : woolColorsBeanSer) {
                        WoolColorsBean woolColors = new WoolColorsBean(wcs);
                        woolColors.wool_infos = null;
                        woolColorsSend.add(woolColors);
                    }
                }
                showLoading("");
                addTemplatePresenter.addPatterns(produceSelf, factoryName, manufacturerId, pics
                        , styleno, description, zhenZhong, jianran, ranseWoolType
                        , sizes, sizeOptions, colors,woolColorsSend,sWeight
                        , preLoss, assComputerEmbroidery, assDigitalPrinting,assDakou
                        , assPinsuozhi, assDapaozhu,assChelalian
                        , assChezhangzai, assHandwork, assOther, processSheets
                        , zhipianNote, fengpanNote, ranseNote, houzhengNote, shipmentNote,safeStock, minSafeStock);
                // The draft is dropped as soon as the request is handed to the presenter.
                cleanCache();
                break;
            case R.id.img_title_left:
                // The back arrow shows the same confirmation as the system back button.
                backPrompt();
                break;
            case R.id.et_produce_factory:
                // factoryPw exists only after refreshPartners, and the check keeps a showing
                // picker from being shown again.
                if (factoryPw != null && !factoryPw.isShowing()) {
                    factoryPw.show();
                }
                break;
            // Copies the live beans into send beans for the ratio screen. jianran 1 sends colours
            // and wool ratios to the white-wool screen; 0 sends only wool ratios to the dyed-wool
            // screen. The result comes back under the matching request code.
            case R.id.fly_color_wool_ratio:
                List<TemplateColor4SendBean> colorsSend=new ArrayList<>();
                List<WoolColors4SendBean> woolInfoSend=new ArrayList<>();
                if (jianran== 1){
                    if (colors.size()!=0){
                        for (TemplateColorBean bc : colors) {
                            TemplateColor4SendBean s = new TemplateColor4SendBean(bc.id,bc.name,bc.number);
                            colorsSend.add(s);
                        }
                    }
                    if(woolColorsBeans.size()!=0){
                        for (WoolColorsBean bc: woolColorsBeans) {
                            WoolColors4SendBean woolColors4SendBean= new WoolColors4SendBean();
                            woolColors4SendBean.id = bc.id;
                            woolColors4SendBean.name = bc.name;
                            woolColors4SendBean.amount = bc.amount;// 每件所需颜色
                            woolColors4SendBean.sizes = bc.sizes;//颜色所属尺码列表(尺码毛料配置需要用到)
                            woolColors4SendBean.wool_infos = new ArrayList<>();//颜色对应毛料列表(下拉列表毛料)
                            // Each wool info is copied into the send type with its id, wool name,
                            // colour name, colour number and ratio.
                            for (WoolColorsBean.WoolInfosBean wcbs : bc.wool_infos) {
                                WoolColors4SendBean.WoolInfosBean s = new WoolColors4SendBean.WoolInfosBean(
                                        wcbs.id,wcbs.w_name,wcbs.c_name,wcbs.c_number,wcbs.ratio);
                                woolColors4SendBean.wool_infos.add(s);
                            }
                            woolInfoSend.add(woolColors4SendBean);
                        }
                    }
                    // Returns under RC_WHITE_WOOL_RATIO, where both colors and woolColorsBeans are
                    // replaced.
                    ARouter.getInstance().build("/shell/template-white-wool-ratio")
                            .withObject("colorsSend", colorsSend).withObject("woolInfoSend", woolInfoSend)
                            .withInt("produceSelf", produceSelf).navigation(this, RC_WHITE_WOOL_RATIO);
                } else if (jianran == 0) {
                    if(woolColorsBeans.size()!=0){
                        for (WoolColorsBean bc: woolColorsBeans) {
                            WoolColors4SendBean woolColors4SendBean= new WoolColors4SendBean();
                            woolColors4SendBean.id = bc.id;
                            woolColors4SendBean.name = bc.name;
                            woolColors4SendBean.amount = bc.amount;// 每件所需颜色
                            woolColors4SendBean.sizes = bc.sizes;//颜色所属尺码列表(尺码毛料配置需要用到)
                            woolColors4SendBean.wool_infos = new ArrayList<>();//颜色对应毛料列表(下拉列表毛料)
                            for (WoolColorsBean.WoolInfosBean wcbs : bc.wool_infos) {
                                WoolColors4SendBean.WoolInfosBean s = new WoolColors4SendBean.WoolInfosBean(
                                        wcbs.id,wcbs.w_name,wcbs.c_name,wcbs.c_number,wcbs.ratio);
                                woolColors4SendBean.wool_infos.add(s);
                            }
                            woolInfoSend.add(woolColors4SendBean);
                        }
                    }
                    // Returns under RC_DYED_WOOL_RATIO, where only woolColorsBeans is replaced.
                    ARouter.getInstance().build("/shell/template-dyed-wool-ratio")
                            .withObject("woolInfoSend",woolInfoSend)
                            .withInt("produceSelf", produceSelf)
                            .navigation(this, RC_DYED_WOOL_RATIO);
                } else {
                    CustomToast.showTopWarning("请选择是否件染");
                }
                break;
            case R.id.fly_description:
                ARouter.getInstance().build("/shell/template-add-description")
                        .withString("description", description)
                        .navigation(this, RC_ADD_DESCRIPTION);
                break;
            case R.id.fly_zhenzhong:
                // Single-choice list of needle types with the first item preselected. Returning
                // true accepts the pick, and the label changes only for non-empty text.
                new MaterialDialog.Builder(this)
                        .title(R.string.zhenzhong)
                        .items(R.array.typeZhenzhong)
                        .itemsCallbackSingleChoice(0, ((dialog, itemView, which, text) -> {
                            zhenZhong = text.toString();
                            if (StringUtil.isNotEmpty(zhenZhong)) addTemplateBinding.tvZhenzhong.setText(zhenZhong);
                            return true;
                        }))
                        .positiveText(R.string.ensure)
                        .negativeText(R.string.cancel)
                        .positiveColor(getResources().getColor(R.color.colorPrimary))
                        .negativeColor(getResources().getColor(R.color.grey_40))
                        .show();
                break;
            case R.id.fly_ranse_wool_type:
                // The chosen type comes back as the "ranseWoolType" extra under
                // RC_ADD_RANSE_WOOL_TYPE.
                ARouter.getInstance().build("/shell/template-ranse-wool-type").navigation(this, RC_ADD_RANSE_WOOL_TYPE);
                break;
            case R.id.fly_fuliao:
                // Sends all nine accessory lists so the screen can show the current selection; the
                // edited lists come back under RC_ADD_FULIAO.
                ARouter.getInstance().build("/shell/template-fuliao")
                        .withStringArrayList("assComputerEmbroidery",assComputerEmbroidery)
                        .withStringArrayList("assDigitalPrinting",assDigitalPrinting)
                        .withStringArrayList("assDakou",assDakou)
                        .withStringArrayList("assPinsuozhi",assPinsuozhi)
                        .withStringArrayList("assDapaozhu",assDapaozhu)
                        .withStringArrayList("assChelalian",assChelalian)
                        .withStringArrayList("assChezhangzai",assChezhangzai)
                        .withStringArrayList("assHandwork",assHandwork)
                        .withStringArrayList("assOther", assOther).
                        navigation(this, RC_ADD_FULIAO);
                break;
            case R.id.fly_size:
                // Returns both the selected and the full size-option lists under RC_ADD_SIZE.
                ARouter.getInstance().build("/shell/template-add-size").withObject("sizes", sizes).navigation(this, RC_ADD_SIZE);
                break;
            case R.id.fly_remark:
                // Passes the five current notes; they come back under RC_ADD_REMARK.
                ARouter.getInstance().build("/shell/template-add-remark")
                        .withString("fengpanNote", fengpanNote).withString("houzhengNote", houzhengNote)
                        .withString("ranseNote", ranseNote).withString("shipmentNote", shipmentNote)
                        .withString("zhipianNote", zhipianNote).navigation(this, RC_ADD_REMARK);
                break;
            case R.id.fly_process_sheets:
                // The viewer shows uploaded sheet URLs, so at least one must exist. It is opened
                // without a request code, so it returns nothing.
                if (processSheets == null || processSheets.size() == 0) {
                    CustomToast.showTopWarning("请先上传吓数图纸");
                    return;
                }
                ARouter.getInstance().build("/shell/template-process-sheets")
                        .withStringArrayList("processSheets", (ArrayList<String>) processSheets)
                        .navigation();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        backPrompt();
    }

    /**
     * Syncs fields from the inputs and draft copies, then returns the message of the first failed
     * rule in the chain order, or "" when every rule passes.
     */
    private String validateData() {
        String msg = "";

        saveColors();
        saveSizes();

        styleno = addTemplateBinding.etTemplateNumber.getText().toString().trim();
        try {
            // Blank text gives 0, and non-integer text such as "12.5" throws and also gives 0.
            // Either way the range check below then rejects it.
            sWeight = StringUtil.isNotEmpty(addTemplateBinding.etSWeight.getText().toString().trim()) ? Integer.parseInt(addTemplateBinding.etSWeight.getText().toString().trim()) : 0;
        } catch (NumberFormatException e) {
            sWeight = 0;
        }
        preLoss = addTemplateBinding.etPreLoss.getText().toString().trim();
        double preLossD;
        try {
            // Blank or unparsable pre-loss text becomes 0, which fails the lower bound below when
            // produceSelf is 1.
            preLossD = StringUtil.isNotEmpty(preLoss) ? Double.parseDouble(preLoss) : 0;
        } catch (NumberFormatException e) {
            preLossD = 0;
        }
        minSafeStock = DataUtil.toInt(addTemplateBinding.etMinSafeStock.getText().toString().trim(),0);
        safeStock = DataUtil.toInt(addTemplateBinding.etSafeStock.getText().toString().trim(),0);

        // Checks run in form order and stop at the first failure, so the user sees one message at
        // a time.
        if (produceSelf == -1) {
            msg = "请选择是否本厂生产";
        } else  if (StringUtil.isEmpty(factoryName)&&produceSelf == 0) {
            msg = "请输入生产厂家";
        }  else if (pics.size() == 0) {
            msg = "请至少上传一张样板图片";
        } else if (StringUtil.isEmpty(styleno)) {
            msg = "请输入款号";
        } else if (jianran == -1) {
            msg = "请选择是否件染";
        } else if (jianran == 1 && StringUtil.isEmpty(ranseWoolType)) {
            msg = "请输入发染色毛料类型";
        } else if (jianran == 1 && colors.size() == 0) {
            msg = "请选择颜色";
        } else if (jianran == 0 && woolColorsBeans.size() == 0) {
            msg = "请输入颜色毛料比例";
        }
        else if (sWeight <= 0 || sWeight > 4000) {
            msg = "请输入正确重量";
        } else if (produceSelf == 1&&(StringUtil.isEmpty(preLoss)||StringUtil.getStrDecimalDigits(preLoss)>1||preLossD>30||preLossD<2)) {
            msg = "请输入正确的预设损耗";
        } else if (sizes.size() == 0) {
            msg = "请选择尺码";
        }

        return msg;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == RC_ADD_CHOOSE_TEMPLATE_PHOTO) {
                if (null != data) {
                    List<LocalMedia> result = new ArrayList<>();
                    List<File> fileList = new ArrayList<>();
                    // Picked paths are shown in the grid at once while the files upload with index
                    // 0. The resulting URLs reach pics through refreshUploadImage.
                    List<String> list = Matisse.obtainPathResult(data);
                    for (String path : list) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(path);
                        fileList.add(new File(path));
                        result.add(media);
                    }
                    selectTemplateList.addAll(result);
                    addTemplatePresenter.uploadImages(0, fileList);
                    templateAdapter.setList(selectTemplateList);
                    templateAdapter.notifyDataSetChanged();
                }
            } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 不处理
            } else if (requestCode == RC_ADD_RANSE_WOOL_TYPE) {
                if (data != null) {
                    ranseWoolType = data.getStringExtra("ranseWoolType");
                    addTemplateBinding.tvRanseWoolType.setText(ranseWoolType);
                }
            } else if (requestCode == RC_WHITE_WOOL_RATIO) {
                if (data != null) {
                    // Both lists are replaced by the returned extras, and saveColors then
                    // refreshes the draft copies to match.
                    colors = data.getParcelableArrayListExtra("colors");
                    woolColorsBeans = data.getParcelableArrayListExtra("woolColors");
                    saveColors();
                    LogUtils.INSTANCE.d("colors: "+colors+"; woolColorsBeans: "+woolColorsBeans);
                    StringBuffer sb = new StringBuffer();
                    for (TemplateColorBean bean : colors) {
                        sb.append(bean.name + "，");
                    }
                    addTemplateBinding.tvColorWoolRatio.setText(StringUtil.isNotEmpty(sb.toString()) ? sb.substring(0, sb.length() - 1) : "");
                }
            } else if (requestCode == RC_DYED_WOOL_RATIO) {
                if (data != null) {
                    // Only the wool ratios are replaced here; colors keeps whatever it held
                    // before.
                    woolColorsBeans = data.getParcelableArrayListExtra("woolColors");
                    LogUtils.INSTANCE.d("======woolRatios========" + woolColorsBeans);
                    StringBuffer sb = new StringBuffer();
                    for (WoolColorsBean bean : woolColorsBeans) {
                        sb.append(bean.name + "，");
                    }
                    addTemplateBinding.tvColorWoolRatio.setText(StringUtil.isNotEmpty(sb.toString()) ? sb.substring(0, sb.length() - 1) : "");
                }
            } else if (requestCode == RC_ADD_CHOOSE_PROCESS_SHEETS_PHOTO) {
                if (null != data) {
                    List<LocalMedia> result = new ArrayList<>();
                    List<File> fileList = new ArrayList<>();
                    List<String> list = Matisse.obtainPathResult(data);
                    for (String path : list) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(path);
                        fileList.add(new File(path));
                        result.add(media);
                    }
                    selectSheetsList.addAll(result);
                    // Index 1 sends the returned URLs to processSheets through refreshUploadImage.
                    addTemplatePresenter.uploadImages(1, fileList);
                    sheetsAdapter.setList(selectSheetsList);
                    sheetsAdapter.notifyDataSetChanged();
                }
            } else if (requestCode == RC_ADD_FULIAO) {
                if(data!=null){
                    // A list is replaced only when its extra is present, so a missing extra keeps
                    // the previous selection.
                    if(data.getStringArrayListExtra("assComputerEmbroidery")!=null){
                        assComputerEmbroidery=data.getStringArrayListExtra("assComputerEmbroidery");
                    }
                    if(data.getStringArrayListExtra("assDigitalPrinting")!=null){
                        assDigitalPrinting=data.getStringArrayListExtra("assDigitalPrinting");
                    }
                    if(data.getStringArrayListExtra("assDakou")!=null){
                        assDakou=data.getStringArrayListExtra("assDakou");
                    }
                    if(data.getStringArrayListExtra("assPinsuozhi")!=null){
                        assPinsuozhi=data.getStringArrayListExtra("assPinsuozhi");
                    }
                    if(data.getStringArrayListExtra("assDapaozhu")!=null){
                        assDapaozhu=data.getStringArrayListExtra("assDapaozhu");
                    }
                    if(data.getStringArrayListExtra("assChelalian")!=null){
                        assChelalian=data.getStringArrayListExtra("assChelalian");
                    }
                    if(data.getStringArrayListExtra("assChezhangzai")!=null){
                        assChezhangzai=data.getStringArrayListExtra("assChezhangzai");
                    }
                    if(data.getStringArrayListExtra("assHandwork")!=null){
                        assHandwork=data.getStringArrayListExtra("assHandwork");
                    }
                    if(data.getStringArrayListExtra("assOther")!=null){
                        assOther=data.getStringArrayListExtra("assOther");
                    }
                }
            } else if (requestCode == RC_ADD_SIZE) {
                if (data != null) {
                    // Both size lists are replaced from the extras. The label, for example
                    // "S码,M码", changes only when at least one size is selected.
                    sizes = data.getParcelableArrayListExtra("selectedSizeOptions");
                    sizeOptions = data.getParcelableArrayListExtra("allSizeOptions");
                    StringBuffer sb = new StringBuffer();
                    for (TemplateSizeBean.SizeOptionsBean sizeOptions : sizes) {
                        sb.append(sizeOptions.size_name + "码,");
                    }
                    if (sb.length() > 0) {
                        addTemplateBinding.tvTemplateSize.setText(sb.substring(0, sb.length() - 1));
                    }
                }
                LogUtils.INSTANCE.d("=====sizeOptions====="+sizeOptions+"======size====="+sizes);
            } else if (requestCode == RC_ADD_REMARK) {
                if (data != null) {
                    // All five notes are replaced, so a missing extra sets that note to null.
                    zhipianNote = data.getStringExtra("zhipianNote");
                    fengpanNote = data.getStringExtra("fengpanNote");
                    ranseNote = data.getStringExtra("ranseNote");
                    houzhengNote = data.getStringExtra("houzhengNote");
                    shipmentNote = data.getStringExtra("shipmentNote");
                }
            } else if (requestCode == RC_ADD_DESCRIPTION) {
                if (data != null) {
                    // The returned text replaces the description and its label.
                    description = data.getStringExtra("description");
                    addTemplateBinding.tvTemplateDescription.setText(description);
                }
            }
        }
    }


    /**
     * Confirming saves the current form as a draft before finishing, so leaving through this
     * dialog keeps the entered data; cancelling only closes the dialog.
     */
    private void backPrompt(){
        new MaterialDialog.Builder(this)
                .content("是否确定放弃本次样板创建")
                .positiveText(R.string.ensure)
                .negativeText(R.string.cancel)
                .positiveColor(getResources().getColor(R.color.colorPrimary))
                .negativeColor(getResources().getColor(R.color.grey_40))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        saveCache();
                        finish();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    }
                })
                .show();
    }
    @Override
    public void refreshUploadImage(int index, String url) {
        if (index == 0) {
            pics.add(url);
        } else if (index == 1) {
            processSheets.add(url);
        }
    }

    @Override
    public void uploadImageFailure() {
        // Hides the loading indicator when an upload fails.
        dismissLoading();
    }

    @Override
    public void refreshPartners(List<FactoryBean> list) {
        factories.clear();
        factories.addAll(list);
        List<String> factoryNames = new ArrayList<>();
        for (FactoryBean partner: list) {
            factoryNames.add(partner.name);
        }
        initFactory(factoryNames);
    }
    /**
     * Builds a one-level picker over the names. Selecting an entry sets factoryName and
     * manufacturerId from the same index and shows the name.
     */
    private void initFactory(List<String> factoryNames) {
        // 选择生产厂家
        factoryPw = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                factoryName = factoryNames.get(options1);
                manufacturerId = factories.get(options1).id;
                addTemplateBinding.etProduceFactory.setText(factoryName);
            }
        })
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 1)
                .setBgColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.gray))
                .setTitleColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setTextColorCenter(Color.LTGRAY)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setBackgroundId(0x00000000) //设置外部遮罩颜色
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .build();
        // One list only, so just the first selected index in the callback is used.
        factoryPw.setPicker(factoryNames);
    }

    /**
     * Passes the sample request code and the remaining count to the permission helper; with 5
     * images already selected it asks for up to 15. The picked paths return under
     * RC_ADD_CHOOSE_TEMPLATE_PHOTO.
     */
    private GridImageAdapter.onAddPicClickListener addTemplatePicClickListener = () -> {
        CocoPermissions cocoPermissions = new CocoPermissions();
        // 选择样板图，最多20张图片
        cocoPermissions.getCameraPermission(AddTemplateActivity.this, RC_ADD_CHOOSE_TEMPLATE_PHOTO, 20 - selectTemplateList.size());
    };
    /**
     * Same for process sheets: with 2 already selected it asks for up to 4, and the result returns
     * under RC_ADD_CHOOSE_PROCESS_SHEETS_PHOTO.
     */
    private GridImageAdapter.onAddPicClickListener addSheetsPicClickListener = () -> {
        CocoPermissions cocoPermissions = new CocoPermissions();
        // 选择工艺图纸，最多6张图片
        cocoPermissions.getCameraPermission(AddTemplateActivity.this, RC_ADD_CHOOSE_PROCESS_SHEETS_PHOTO, 6 - selectSheetsList.size());
    };
}
