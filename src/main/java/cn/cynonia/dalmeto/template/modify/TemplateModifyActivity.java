/*
 * Lets the user edit an existing template passed in as templateBean and send the whole record back
 * through TemplateModifyPresenter.modifyPattern. initView injects the bean and builds the binding
 * and presenter. initUI then copies the bean's values into the form widgets and into mutable
 * fields. Each row opens another routed screen with a request code, and onActivityResult writes
 * the returned values back into those fields and refreshes the summary texts. Photos picked for
 * either grid are uploaded by the presenter, which calls refreshUploadImage to add the resulting
 * URL to the right grid. The title-bar action runs validateData, which also parses the text inputs
 * into fields, and submits only when it returns no message.
 */
package cn.cynonia.dalmeto.template.modify;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RadioGroup;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.util.LogUtils;
import cc.dradebex.foundation.util.StringUtil;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.FactoryBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;
import cn.cynonia.dalmeto.data.bean.TemplateColor4SendBean;
import cn.cynonia.dalmeto.data.bean.TemplateColorBean;
import cn.cynonia.dalmeto.data.bean.TemplateSizeBean;
import cn.cynonia.dalmeto.data.bean.WoolColors4SendBean;
import cn.cynonia.dalmeto.data.bean.WoolColorsBean;
import cn.cynonia.dalmeto.databinding.ActTemplateModifyBinding;
import cn.cynonia.dalmeto.util.CocoPermissions;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.DataUtil;
import cn.cynonia.dalmeto.util.FullyGridLayoutManager;
import cn.cynonia.dalmeto.util.GridImageAdapter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 样板修改
 */
@Route(path = "/shell/template-modify")
public class TemplateModifyActivity extends BaseActivity implements TemplateModifyContract.View {
    /**
     * Set by the generated injector when ARouter.inject runs in initView. initView and initUI read
     * it throughout, so it must be set before either of them touches it.
     */
    @Autowired(name = "templateBean")
    TemplateBean.RowsBean templateBean;

    /**
     * Created in initView, and every widget access below goes through it.
     */
    private ActTemplateModifyBinding modifyBinding;

    /**
     * Created in initView before initUI, because initUI already asks it for the partner list.
     */
    private TemplateModifyPresenter modifyPresenter;

    /**
     * Request codes passed to ARouter navigation and matched in onActivityResult. They are hex
     * literals, so 0x10 through 0x13 are 16 to 19 and do not collide with 0x01 to 0x09.
     */
    private static final int RC_ADD_CHOOSE_TEMPLATE_PHOTO = 0x01;
    private static final int RC_ADD_PHOTO_TEMPLATE_PREVIEW = 0x02;
    private static final int RC_ADD_CHOOSE_PROCESS_SHEETS_PHOTO = 0x03;
    private static final int RC_ADD_PHOTO_PROCESS_SHEETS_PREVIEW = 0x04;
    private static final int RC_ADD_DESCRIPTION = 0x05;
    private static final int RC_ADD_REMARK = 0x06;
    private static final int RC_ADD_WOOL_RATIO = 0x07;
    private static final int RC_ADD_RANSE_WOOL_TYPE = 0x08;
    private static final int RC_ADD_WOOL_COLOR = 0x09;
    private static final int RC_ADD_FULIAO = 0x10;
    private static final int RC_ADD_SIZE = 0x11;
    private static final int RC_DYED_WOOL_RATIO = 0x12;
    private static final int RC_WHITE_WOOL_RATIO = 0x13;

    /**
     * Both grids use GridImageAdapter. Each has its own add listener and its own upload tag (0 for
     * this one, 1 for sheetsAdapter), so uploaded URLs return to the correct grid.
     */
    private GridImageAdapter templateAdapter;
    private GridImageAdapter sheetsAdapter;
    /**
     * Each pick in onActivityResult appends its LocalMedia here, and nothing clears these lists.
     */
    private List<LocalMedia> selectTemplateList = new ArrayList<>();
    private List<LocalMedia> selectSheetsList = new ArrayList<>();

    /**
     * Copies of the bean's picture lists made in initUI. The submit path builds its own lists from
     * the adapters instead.
     */
    private List<String> pics = new ArrayList<>();
    private List<String> process_sheets = new ArrayList<>();
    private String description;  //描述
    /**
     * Per-category lists edited on the fuliao screen. initUI fills them from the bean, and an
     * RC_ADD_FULIAO result replaces them one by one.
     */
    private ArrayList<String> ass_computer_embroidery = new ArrayList<>();
    private ArrayList<String> ass_digital_printing = new ArrayList<>();
    private ArrayList<String> ass_dakou = new ArrayList<>();
    private ArrayList<String> ass_pinsuozhi = new ArrayList<>();
    private ArrayList<String> ass_dapaozhu = new ArrayList<>();
    private ArrayList<String> ass_chelalian = new ArrayList<>();
    private ArrayList<String> ass_chezhangzai = new ArrayList<>();
    private ArrayList<String> ass_handwork = new ArrayList<>();
    private ArrayList<String> ass_other = new ArrayList<>();
    /**
     * Notes edited on the remark screen and passed to modifyPattern as they stand.
     */
    private String zhipian_note;
    private String fengpan_note;
    private String houzheng_note;
    private String ranse_note;
    private String shipment_note;
    /**
     * Editable copies of the bean's color data. The ratio screens replace these list objects in
     * onActivityResult, so code must not keep an old reference.
     */
    private List<WoolColorsBean> woolColorsBeans = new ArrayList<>();
    private List<TemplateColorBean> colors = new ArrayList<>();
    /**
     * sizes holds the chosen sizes and sizeOptions all available ones. Both start from the bean
     * and are replaced together by the size screen.
     */
    private List<TemplateSizeBean.SizeOptionsBean> sizes = new ArrayList<>();
    private List<TemplateSizeBean.SizeOptionsBean> sizeOptions = new ArrayList<>();
    /**
     * factoryName and styleno are read from their text fields only in validateData, not kept in
     * sync while the user types.
     */
    private String factoryName;
    private String styleno;
    /**
     * -1 marks "not chosen", and validateData rejects it for produceSelf and jianran. sWeight
     * stays -1 when its text is empty or not a whole number, which fails the weight range check.
     */
    private int produceSelf = -1;
    private int jianran = -1;
    private String ranseWoolType;
    private int sWeight = -1;
    private String preLoss;
    /**
     * Parsed in validateData through DataUtil.toInt. No validation rule looks at them.
     */
    private int safeStock;
    private int minSafeStock;
    private String zhenZhong;

    private MaterialDialog choiceSendDialog;
    private int colorType;
    /**
     * Built only once refreshPartners delivers the factory list. It is null before that, which
     * onClick checks.
     */
    private OptionsPickerView factoryPw;
    /**
     * Page passed to getPartners. The only request made with it comes from initUI.
     */
    private int factoryPage = 1;
    /**
     * Kept index-aligned with the picker's names, so a picked row maps to its FactoryBean.
     */
    private List<FactoryBean> factories = new ArrayList<>();
    /**
     * Stays -1 unless the bean has a manufacturer or a row is picked in factoryPw, and is sent to
     * modifyPattern in either case.
     */
    private int manufacturerId = -1;

    /**
     * Runs when the template grid's add tile is tapped. Each grid has its own listener, which is
     * what gives it its own request code and remaining-count limit.
     */
    private GridImageAdapter.onAddPicClickListener addTemplatePicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            CocoPermissions cocoPermissions = new CocoPermissions();
            // The request code comes back to onActivityResult. The limit is what remains of the
            // template grid's setSelectMax(10) in initUI.
            cocoPermissions.getCameraPermission(TemplateModifyActivity.this, RC_ADD_CHOOSE_TEMPLATE_PHOTO, 10 - templateAdapter.getList().size());
        }
    };
    /**
     * The result lands in the RC_ADD_CHOOSE_PROCESS_SHEETS_PHOTO branch, which uploads the picks
     * with tag 1.
     */
    private GridImageAdapter.onAddPicClickListener addSheetsPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            CocoPermissions cocoPermissions = new CocoPermissions();
            // Same scheme as the template grid: the limit is what remains of the sheets grid's
            // setSelectMax(20).
            cocoPermissions.getCameraPermission(TemplateModifyActivity.this, RC_ADD_CHOOSE_PROCESS_SHEETS_PHOTO, 20 - sheetsAdapter.getList().size());
        }
    };

    /**
     * Order matters here. Injection fills templateBean, and the binding and presenter must exist
     * before initUI runs. The jianran listener is set after initUI, so it takes over from the one
     * initUI installs.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Without this call templateBean stays unset, and the title line below reads from it.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);

        addMiddleView(R.layout.act_template_modify);
        modifyBinding = DataBindingUtil.bind(middleView);

        setSupportActionBar(toolbar);
        // The title shows the style number as loaded, not later edits of the style number field.
        showTitle(templateBean.styleno);
        showTitleRight(getString(R.string.complete));

        modifyPresenter = new TemplateModifyPresenter(NetTaskRepository.getInstance(), this);

        initUI(templateBean);

        // The method reference and plain this both route taps to onClick, which dispatches on the
        // view id.
        modifyBinding.etProduceFactory.setOnClickListener(this::onClick);
        modifyBinding.flyModifyZhenzhong.setOnClickListener(this);
        modifyBinding.flyColorWoolRatio.setOnClickListener(this);
        modifyBinding.flyDescription.setOnClickListener(this);
        modifyBinding.flyRemark.setOnClickListener(this);
        modifyBinding.flyFuliao.setOnClickListener(this);
        modifyBinding.flyTemplateModifySize.setOnClickListener(this);

        // At load, the wool-type row appears only when is_jianran is 1. The radio listener below
        // toggles it afterwards, so its click listener is set either way.
        modifyBinding.flyModifyRanseWoolType.setOnClickListener(this);
        if (templateBean.is_jianran == 1) {
            modifyBinding.flyModifyRanseWoolType.setVisibility(View.VISIBLE);
        } else {
            modifyBinding.flyModifyRanseWoolType.setVisibility(View.GONE);
        }
        // A RadioGroup keeps only one change listener, so this one replaces the one from initUI.
        // Besides setting jianran, it shows or hides the wool-type row. Example: tapping the no
        // button sets jianran to 0 and hides the row, and validateData then stops asking for a
        // wool type.
        modifyBinding.rgModifyJianran.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_jianran_yes:
                        jianran = 1;
                        modifyBinding.flyModifyRanseWoolType.setVisibility(View.VISIBLE);
                        modifyBinding.rbJianranNo.setChecked(false);
                        break;
                    case R.id.rb_jianran_no:
                        jianran = 0;
                        modifyBinding.flyModifyRanseWoolType.setVisibility(View.GONE);
                        modifyBinding.rbJianranYes.setChecked(false);
                        break;
                }
                // Runs for either button, so the color ratio row is visible once any choice is
                // made.
                modifyBinding.flyColorWoolRatio.setVisibility(View.VISIBLE);
            }
        });
        modifyBinding.flyColorWoolRatio.setOnClickListener(this);
    }

    /**
     * Fills the grids, radio buttons and summary texts from the bean, and copies its values into
     * the fields that onClick, validateData and modifyPattern read. The loops assume pics,
     * process_sheets, colors, wool_colors, sizes and size_options are non-null. Only the ass_
     * lists and manufacturer are null-checked.
     */
    private void initUI(TemplateBean.RowsBean templateBean) {
        //样板图片
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, FullyGridLayoutManager.VERTICAL, false);
        modifyBinding.rcvTemplate.setLayoutManager(manager);
        templateAdapter = new GridImageAdapter(this, addTemplatePicClickListener);
        List<LocalMedia> templateMedias = new ArrayList<>();
        // Existing image URLs are wrapped in LocalMedia so the grid shows them like picked images.
        // The submit path later reads the same paths back with getPath.
        for (String pic : templateBean.pics) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(pic);
            templateMedias.add(localMedia);
        }
        templateAdapter.setList(templateMedias);
        // Matches the 10 in addTemplatePicClickListener. Example: with 3 existing images the
        // picker is asked for at most 7 more.
        templateAdapter.setSelectMax(10);
        modifyBinding.rcvTemplate.setAdapter(templateAdapter);

        //工序单
        FullyGridLayoutManager sheetsManager = new FullyGridLayoutManager(this, 4, FullyGridLayoutManager.VERTICAL, false);
        modifyBinding.rcvProcessSheets.setLayoutManager(sheetsManager);
        sheetsAdapter = new GridImageAdapter(this, addSheetsPicClickListener);
        List<LocalMedia> selectMedias = new ArrayList<>();
        for (String itemImg : templateBean.process_sheets) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(itemImg);
            selectMedias.add(localMedia);
        }
        sheetsAdapter.setList(selectMedias);
        // Paired with the 20 in addSheetsPicClickListener. Example: 5 existing sheets leave room
        // for 15.
        sheetsAdapter.setSelectMax(20);
        modifyBinding.rcvProcessSheets.setAdapter(sheetsAdapter);

        //生产工厂
        produceSelf = templateBean.self_p;
        if (templateBean.manufacturer != null) {
            manufacturerId = templateBean.manufacturer.id;
        }
        if (produceSelf == 1) {
            modifyBinding.flyProduceFactory.setVisibility(View.GONE);
        } else {
            modifyBinding.flyProduceFactory.setVisibility(View.VISIBLE);
        }
        // The presenter answers through refreshPartners, which builds factoryPw. Until then,
        // tapping the factory field does nothing.
        modifyPresenter.getPartners(factoryPage);
        //不可选择
        modifyBinding.rgProduceSelf.setEnabled(false);
        // produceSelf keeps the bean's value for the whole edit. A value other than 0 or 1 leaves
        // both buttons unchecked.
        modifyBinding.rbProduceSelfYes.setChecked(produceSelf == 1);
        modifyBinding.rbProduceSelfYes.setEnabled(false);
        modifyBinding.rbProduceSelfNo.setChecked(produceSelf == 0);
        modifyBinding.rbProduceSelfNo.setEnabled(false);

        //是否件染
        jianran = templateBean.is_jianran;
        modifyBinding.rbJianranYes.setChecked(templateBean.is_jianran == 1);
        modifyBinding.rbJianranNo.setChecked(templateBean.is_jianran == 0);
        // The listener set later in initView replaces this one, so at runtime only that listener
        // reacts to taps.
        modifyBinding.rgModifyJianran.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_jianran_yes:
                        jianran = 1;
                        modifyBinding.rbJianranNo.setChecked(false);
                        break;
                    case R.id.rb_jianran_no:
                        jianran = 0;
                        modifyBinding.rbJianranYes.setChecked(false);
                        break;
                }
            }
        });

        //颜色毛料比例
        StringBuffer stringBuffer = new StringBuffer();
        if (templateBean.is_jianran == 1) {
            //件染
            for (TemplateColorBean itemColor : templateBean.colors) {
                stringBuffer.append(itemColor.name + "，");
            }
        } else {
            //颜色毛料
            for (WoolColorsBean perWoolColorBean : templateBean.wool_colors) {
                stringBuffer.append(perWoolColorBean.name + "，");
            }
        }
        modifyBinding.tvColorWoolRatio.setText(StringUtil.isNotEmpty(stringBuffer.toString()) ? stringBuffer.substring(0, stringBuffer.length() - 1) : "");

        // These fields get lists of their own, so edits and replacements from other screens do not
        // change the bean's lists.
        sizes.clear();
        sizes.addAll(templateBean.sizes);

        pics.clear();
        pics.addAll(templateBean.pics);
        process_sheets.clear();
        process_sheets.addAll(templateBean.process_sheets);
        sizeOptions.clear();
        sizeOptions.addAll(templateBean.size_options);
        woolColorsBeans.clear();
        woolColorsBeans.addAll(templateBean.wool_colors);

        //生产厂家
        modifyBinding.etProduceFactory.setText(templateBean.manufacturer != null && StringUtil.isNotEmpty(templateBean.manufacturer.name) ? templateBean.manufacturer.name : "");
        //款号
        modifyBinding.etTemplateNumber.setText(templateBean.styleno);
        //发染毛料类型
        ranseWoolType = templateBean.ranse_wool_t;
        //样板尺码
        StringBuilder sizeNames = new StringBuilder();
        // Each size name gets a suffix and a slash, and the final slash is cut off. With no sizes
        // the label is empty.
        for (TemplateSizeBean.SizeOptionsBean itemSize : templateBean.sizes) {
            sizeNames.append(itemSize.size_name + "码/");
        }
        modifyBinding.tvTemplateSize.setText(StringUtil.isNotEmpty(sizeNames.toString()) ? sizeNames.substring(0, sizeNames.length() - 1) : "");
        //描述
        description = templateBean.description;
        modifyBinding.tvTemplateDescription.setText(description);
        //针种
        zhenZhong = templateBean.needle_t;
        modifyBinding.tvZhenzhong.setText(zhenZhong);
        //发染毛料类型
        modifyBinding.tvTemplateWoolType.setText(StringUtil.isNotEmpty(templateBean.ranse_wool_t) ? templateBean.ranse_wool_t : "");
        //重量
        modifyBinding.etSWeight.setText(templateBean.s_weight + "");
        //预设损耗
        modifyBinding.etPreLoss.setText(templateBean.pre_loss + "");
        //备货数量上限
        modifyBinding.etSafeStock.setText(templateBean.safe_stock + "");
        //备货数量下限
        modifyBinding.etMinSafeStock.setText(templateBean.min_safe_stock + "");
        //辅料
        if (templateBean.ass_computer_embroidery != null) {
            ass_computer_embroidery.addAll(templateBean.ass_computer_embroidery);
        }
        if (templateBean.ass_digital_printing != null) {
            ass_digital_printing.addAll(templateBean.ass_digital_printing);
        }
        if (templateBean.ass_dakou != null) {
            ass_dakou.addAll(templateBean.ass_dakou);
        }
        if (templateBean.ass_pinsuozhi != null) {
            ass_pinsuozhi.addAll(templateBean.ass_pinsuozhi);
        }
        if (templateBean.ass_dapaozhu != null) {
            ass_dapaozhu.addAll(templateBean.ass_dapaozhu);
        }
        if (templateBean.ass_chelalian != null) {
            ass_chelalian.addAll(templateBean.ass_chelalian);
        }
        if (templateBean.ass_chezhangzai != null) {
            ass_chezhangzai.addAll(templateBean.ass_chezhangzai);
        }
        if (templateBean.ass_handwork != null) {
            ass_handwork.addAll(templateBean.ass_handwork);
        }
        if (templateBean.ass_other != null) {
            ass_other.addAll(templateBean.ass_other);
        }
        //备注
        zhipian_note = templateBean.zhipian_note;
        fengpan_note = templateBean.fengpan_note;
        houzheng_note = templateBean.houzheng_note;
        ranse_note = templateBean.ranse_note;
        shipment_note = templateBean.shipment_note;

        // Unlike the ass_ lists, colors is not null-checked.
        colors.addAll(templateBean.colors);
    }

    /**
     * Called by the presenter after an upload, with the tag that was passed to uploadImages: 0 for
     * the template grid, 1 for the process sheets grid. Any other tag is only logged. The URL is
     * appended straight to the adapter's list, so notifyDataSetChanged is needed to redraw the
     * grid.
     */
    @Override
    public void refreshUploadImage(int uploadTag, String uploadUrl) {
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(uploadUrl);
        if (uploadTag == 0) {
            templateAdapter.getList().add(localMedia);
            templateAdapter.notifyDataSetChanged();
        } else if (uploadTag == 1) {
            sheetsAdapter.getList().add(localMedia);
            sheetsAdapter.notifyDataSetChanged();
        }
        LogUtils.INSTANCE.d("=========uploadTag: " + uploadTag + "; url: " + uploadUrl);
    }

    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_title_left:  //标题栏左侧返回
                backPrompt();
                break;
            case R.id.tv_title_right:  //确认
                // validateData is what parses the text fields into styleno, sWeight, preLoss and
                // the stock counts, so it must run before modifyPattern reads them. A non-empty
                // result stops the submit and is shown as a warning.
                if (StringUtil.isNotEmpty(validateData())) {
                    CustomToast.showTopWarning(validateData());
                    return;
                }
                // This local list hides the pics field. It is built from the adapter, so it holds
                // the original URLs plus any added through refreshUploadImage.
                List<String> pics = new ArrayList<>();
                for (LocalMedia localMedia : templateAdapter.getList()) {
                    pics.add(localMedia.getPath());
                }
                List<String> processSheets = new ArrayList<>();
                for (LocalMedia localMedia : sheetsAdapter.getList()) {
                    processSheets.add(localMedia.getPath());
                }
                // Arguments are positional and must match the presenter's parameter order. The
                // notes go in the order zhipian, fengpan, ranse, houzheng, shipment, which differs
                // from the field order.
                modifyPresenter.modifyPattern(templateBean.id, produceSelf, factoryName, manufacturerId, pics
                        , styleno, description, zhenZhong, jianran, ranseWoolType, sizes, sizeOptions, colors, woolColorsBeans
                        , sWeight, preLoss, ass_computer_embroidery, ass_digital_printing, ass_dakou, ass_pinsuozhi, ass_dapaozhu, ass_chelalian
                        , ass_chezhangzai, ass_handwork, ass_other, processSheets, zhipian_note, fengpan_note, ranse_note, houzheng_note
                        , shipment_note, safeStock, minSafeStock);
                break;
            case R.id.et_produce_factory:  //生产工厂
                // factoryPw is null until refreshPartners has run, and show is skipped while the
                // picker is already showing.
                if (factoryPw != null && !factoryPw.isShowing()) {
                    factoryPw.show();
                }
                break;
            case R.id.fly_color_wool_ratio:  //颜色毛料比例
                // Converts the current color data into the send beans the ratio screens take.
                // jianran 1 opens the white-wool-ratio screen with colors and wool colors. jianran
                // 0 opens the dyed-wool-ratio screen with wool colors only. Any other value only
                // warns. Results come back under RC_WHITE_WOOL_RATIO or RC_DYED_WOOL_RATIO.
                List<TemplateColor4SendBean> colorsSend = new ArrayList<>();
                List<WoolColors4SendBean> woolInfoSend = new ArrayList<>();
                if (jianran == 1) {
                    //件染
                    if (colors.size() != 0) {
                        for (TemplateColorBean colorBean : colors) {
                            TemplateColor4SendBean sendColor = new TemplateColor4SendBean(colorBean.id, colorBean.name, colorBean.number);
                            colorsSend.add(sendColor);
                        }
                    }
                    if (woolColorsBeans.size() != 0) {
                        for (WoolColorsBean woolColorsBean : woolColorsBeans) {
                            WoolColors4SendBean sendWoolColor = new WoolColors4SendBean();
                            sendWoolColor.id = woolColorsBean.id;
                            sendWoolColor.name = woolColorsBean.name;
                            sendWoolColor.amount = woolColorsBean.amount;
                            // sizes is assigned as is, while each wool info entry is rebuilt into
                            // a send bean.
                            sendWoolColor.sizes = woolColorsBean.sizes;
                            sendWoolColor.wool_infos = new ArrayList<>();

                            for (WoolColorsBean.WoolInfosBean woolInfoBean : woolColorsBean.wool_infos) {
                                WoolColors4SendBean.WoolInfosBean sendWoolInfo = new WoolColors4SendBean.WoolInfosBean(woolInfoBean.id, woolInfoBean.w_name, woolInfoBean.c_name
                                        , woolInfoBean.c_number, woolInfoBean.ratio);
                                sendWoolColor.wool_infos.add(sendWoolInfo);
                            }
                            woolInfoSend.add(sendWoolColor);
                        }
                    }
                    //跳转到颜色毛料比例
                    ARouter.getInstance()
                            .build("/shell/template-white-wool-ratio")
                            .withObject("colorsSend", colorsSend)
                            .withObject("woolInfoSend", woolInfoSend)
                            .withInt("produceSelf", produceSelf)
                            .navigation(this, RC_WHITE_WOOL_RATIO);
                } else if (jianran == 0) {
                    //颜色毛料
                    if (woolColorsBeans.size() != 0) {
                        for (WoolColorsBean woolColorsBean : woolColorsBeans) {
                            WoolColors4SendBean sendWoolColor = new WoolColors4SendBean();
                            sendWoolColor.id = woolColorsBean.id;
                            sendWoolColor.name = woolColorsBean.name;
                            sendWoolColor.amount = woolColorsBean.amount;
                            sendWoolColor.sizes = woolColorsBean.sizes;
                            sendWoolColor.wool_infos = new ArrayList<>();

                            for (WoolColorsBean.WoolInfosBean woolInfoBean : woolColorsBean.wool_infos) {
                                WoolColors4SendBean.WoolInfosBean sendWoolInfo = new WoolColors4SendBean.WoolInfosBean(woolInfoBean.id, woolInfoBean.w_name, woolInfoBean.c_name
                                        , woolInfoBean.c_number, woolInfoBean.ratio);
                                sendWoolColor.wool_infos.add(sendWoolInfo);
                            }
                            woolInfoSend.add(sendWoolColor);
                        }
                    }
                    //跳转到毛料比例
                    ARouter.getInstance()
                            .build("/shell/template-dyed-wool-ratio")
                            .withObject("woolInfoSend", woolInfoSend)
                            .withInt("produceSelf", produceSelf)
                            .navigation(this, RC_DYED_WOOL_RATIO);
                } else {
                    CustomToast.showTopWarning("请选择是否件染");
                }
                break;
            case R.id.fly_fuliao:  //辅料
                // The lists go out under the keys the RC_ADD_FULIAO branch later reads back.
                ARouter.getInstance()
                        .build("/shell/template-fuliao")
                        .withStringArrayList("assComputerEmbroidery", ass_computer_embroidery)
                        .withStringArrayList("assDigitalPrinting", ass_digital_printing)
                        .withStringArrayList("assDakou", ass_dakou)
                        .withStringArrayList("assPinsuozhi", ass_pinsuozhi)
                        .withStringArrayList("assDapaozhu", ass_dapaozhu)
                        .withStringArrayList("assChelalian", ass_chelalian)
                        .withStringArrayList("assChezhangzai", ass_chezhangzai)
                        .withStringArrayList("assHandwork", ass_handwork)
                        .withStringArrayList("assOther", ass_other)
                        .withInt("pageType", 1)
                        .navigation(this, RC_ADD_FULIAO);
                break;
            case R.id.fly_remark:  //备注
                // The screen returns all five notes under these same keys, and the RC_ADD_REMARK
                // branch reads them.
                ARouter.getInstance().build("/shell/template-add-remark")
                        .withString("zhipianNote", zhipian_note)
                        .withString("fengpanNote", fengpan_note)
                        .withString("houzhengNote", houzheng_note)
                        .withString("ranseNote", ranse_note)
                        .withString("shipmentNote", shipment_note)
                        .withInt("pageType", 1)
                        .navigation(TemplateModifyActivity.this, RC_ADD_REMARK);
                break;
            case R.id.fly_description:  //描述
                ARouter.getInstance()
                        .build("/shell/template-add-description")
                        .withString("description", description)
                        .navigation(TemplateModifyActivity.this, RC_ADD_DESCRIPTION);
                break;
            case R.id.fly_template_modify_size:  //样板尺码
                // Both lists go out, and the result returns them as selectedSizeOptions and
                // allSizeOptions.
                ARouter.getInstance()
                        .build("/shell/template-add-size")
                        .withObject("sizes", sizes)
                        .withObject("sizeOptions", sizeOptions)
                        .withString("styleno", templateBean.styleno)
                        .navigation(TemplateModifyActivity.this, RC_ADD_SIZE);
                break;
            case R.id.fly_modify_ranse_wool_type:  //发染毛料类型
                // The screen gets the current type and the template id. Its result updates
                // ranseWoolType and the label.
                ARouter.getInstance()
                        .build("/shell/template-ranse-wool-type")
                        .withString("ranseWoolType", ranseWoolType)
                        .withInt("id", templateBean.id)
                        .navigation(TemplateModifyActivity.this, RC_ADD_RANSE_WOOL_TYPE);
                break;
            case R.id.fly_modify_zhenzhong:  //针种
                // Finds the current needle type so the dialog can preselect it. If zhenZhong is
                // null or not in the array, index 0 stays selected. Example: when zhenZhong equals
                // the third entry, curCheckIndex becomes 2.
                final List<String> zhenzhongList = Arrays.asList(getResources().getStringArray(R.array.typeZhenzhong));
                int curCheckIndex = 0;
                for (int index = 0; index < zhenzhongList.size(); index++) {
                    if (zhenzhongList.get(index).equals(zhenZhong)) {
                        curCheckIndex = index;
                        break;
                    }
                }
                new MaterialDialog.Builder(this)
                        .title(R.string.zhenzhong)
                        .items(R.array.typeZhenzhong)
                        .itemsCallbackSingleChoice(curCheckIndex, (dialog, itemView, which, text) -> {
                            zhenZhong = text.toString();
                            if (StringUtil.isNotEmpty(zhenZhong)) {
                                modifyBinding.tvZhenzhong.setText(zhenZhong);
                            }
                            return true;
                        })
                        .positiveText(R.string.ensure)
                        .negativeText(R.string.cancel)
                        .positiveColor(getResources().getColor(R.color.colorPrimary))
                        .negativeColor(getResources().getColor(R.color.grey_40))
                        .show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        backPrompt();
    }

    //验证输入内容
    private String validateData() {
        String msg = "";
        factoryName = modifyBinding.etProduceFactory.getText().toString().trim();
        styleno = modifyBinding.etTemplateNumber.getText().toString().trim();
        // An empty or non-whole weight becomes -1 so the range check below rejects it.
        try {
            sWeight = StringUtil.isNotEmpty(modifyBinding.etSWeight.getText().toString().trim()) ? Integer.parseInt(modifyBinding.etSWeight.getText().toString().trim()) : -1;
        } catch (NumberFormatException e) {
            sWeight = -1;
        }
        preLoss = modifyBinding.etPreLoss.getText().toString().trim();
        // An empty or unparsable loss leaves tempPreLoss at 0, which fails the 2 to 30 range
        // below.
        double tempPreLoss = 0;
        if (StringUtil.isNotEmpty(preLoss)) {
            try {
                tempPreLoss = Double.parseDouble(preLoss);
            } catch (NumberFormatException e) {
                tempPreLoss = 0;
            }
        }
        safeStock = DataUtil.toInt(modifyBinding.etSafeStock.getText().toString().trim(), 0);
        minSafeStock = DataUtil.toInt(modifyBinding.etMinSafeStock.getText().toString().trim(), 0);
        if (produceSelf == -1) {
            msg = "请选择是否本厂生产";
        } else if (StringUtil.isEmpty(factoryName) && produceSelf == 0) {
            msg = "请输入生产厂家";
        } else if (templateAdapter.getList().size() == 0) {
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
        } else if (sWeight <= 0 || sWeight > 4000) {
            msg = "请输入正确重量";
        } else if (produceSelf == 1 && (StringUtil.isEmpty(preLoss) || StringUtil.getStrDecimalDigits(preLoss) > 1 || tempPreLoss > 30 || tempPreLoss < 2)) {
            msg = "请输入正确的预设损耗";
        } else if (sizes.size() == 0) {
            msg = "请选择尺码";
        }
        return msg;
    }

    @Override
    public void refreshPartners(List<FactoryBean> factories) {
        this.factories.clear();
        this.factories.addAll(factories);
        List<String> factoryNames = new ArrayList<>();
        for (FactoryBean factoryBean : factories) {
            factoryNames.add(factoryBean.name);
        }
        initFactory(factoryNames);
    }

    //生产工厂列表
    private void initFactory(List<String> factoryNames) {
        // options1 indexes both factoryNames and factories, which line up because refreshPartners
        // builds both from the same list. A pick sets manufacturerId as well as the name shown.
        factoryPw = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                factoryName = factoryNames.get(options1);
                manufacturerId = factories.get(options1).id;

                modifyBinding.etProduceFactory.setText(factoryName);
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
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setBackgroundId(0) //设置外部遮罩颜色
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int option2, int options3) {
                    }
                })
                .build();
        // The picker has a single level, so only options1 matters in the select callback.
        factoryPw.setPicker(factoryNames);
    }

    /**
     * The positive button finishes the activity without saving, and the negative callback does
     * nothing.
     */
    private void backPrompt() {
        new MaterialDialog.Builder(TemplateModifyActivity.this)
                .content("是否确定放弃本次样板修改")
                .positiveText(R.string.ensure)
                .negativeText(R.string.cancel)
                .positiveColor(getResources().getColor(R.color.colorPrimary))
                .negativeColor(getResources().getColor(R.color.grey_40))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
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

    /**
     * Only RESULT_OK results are handled, so a cancelled screen leaves every field as it was. Each
     * branch matches a request code sent from onClick or from a photo listener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Picked paths are uploaded with tag 0. The grid gains these images only when
            // refreshUploadImage is called with their URLs, not here.
            if (requestCode == RC_ADD_CHOOSE_TEMPLATE_PHOTO) {
                pics.clear();

                List<LocalMedia> localMediaList = new ArrayList<>();
                for (String path : Matisse.obtainPathResult(data)) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(path);
                    localMediaList.add(localMedia);
                }
                selectTemplateList.addAll(localMediaList);

                List<File> uploadFiles = new ArrayList<>();
                for (LocalMedia localMedia : localMediaList) {
                    uploadFiles.add(new File(localMedia.getPath()));
                }
                modifyPresenter.uploadImages(0, uploadFiles);
            } else if (requestCode == RC_ADD_RANSE_WOOL_TYPE) {  //发染毛料类型
                if (data != null) {
                    ranseWoolType = data.getStringExtra("ranseWoolType");
                    modifyBinding.tvTemplateWoolType.setText(ranseWoolType);
                }
            } else if (requestCode == RC_WHITE_WOOL_RATIO) {  //件染
                if (data != null) {
                    colors = data.getParcelableArrayListExtra("colors");
                    woolColorsBeans = data.getParcelableArrayListExtra("woolColors");
                    LogUtils.INSTANCE.d("colors: " + colors + "; woolColorsBeans: " + woolColorsBeans);

                    StringBuffer buffer = new StringBuffer();
                    for (TemplateColorBean colorBean : colors) {
                        buffer.append(colorBean.name + "，");
                    }
                    modifyBinding.tvColorWoolRatio.setText(StringUtil.isNotEmpty(buffer.toString()) ? buffer.substring(0, buffer.length() - 1) : "");
                }
            } else if (requestCode == RC_DYED_WOOL_RATIO) {  //颜色毛料
                if (data != null) {
                    woolColorsBeans = data.getParcelableArrayListExtra("woolColors");
                    LogUtils.INSTANCE.d("======woolRatios========" + woolColorsBeans);

                    StringBuffer buffer = new StringBuffer();
                    for (WoolColorsBean woolColorsBean : woolColorsBeans) {
                        buffer.append(woolColorsBean.name + "，");
                    }
                    modifyBinding.tvColorWoolRatio.setText(StringUtil.isNotEmpty(buffer.toString()) ? buffer.substring(0, buffer.length() - 1) : "");
                }
            } else if (requestCode == RC_ADD_CHOOSE_PROCESS_SHEETS_PHOTO) {
                List<LocalMedia> localMediaList = new ArrayList<>();
                for (String path : Matisse.obtainPathResult(data)) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(path);
                    localMediaList.add(localMedia);
                }
                selectSheetsList.addAll(localMediaList);
                List<File> uploadFiles = new ArrayList<>();
                for (LocalMedia localMedia : localMediaList) {
                    uploadFiles.add(new File(localMedia.getPath()));
                }
                modifyPresenter.uploadImages(1, uploadFiles);
            } else if (requestCode == RC_ADD_FULIAO) {  //辅料
                if (data != null) {
                    if (data.getStringArrayListExtra("assComputerEmbroidery") != null) {
                        ass_computer_embroidery = data.getStringArrayListExtra("assComputerEmbroidery");
                    }
                    if (data.getStringArrayListExtra("assDigitalPrinting") != null) {
                        ass_digital_printing = data.getStringArrayListExtra("assDigitalPrinting");
                    }
                    if (data.getStringArrayListExtra("assDakou") != null) {
                        ass_dakou = data.getStringArrayListExtra("assDakou");
                    }
                    if (data.getStringArrayListExtra("assPinsuozhi") != null) {
                        ass_pinsuozhi = data.getStringArrayListExtra("assPinsuozhi");
                    }
                    if (data.getStringArrayListExtra("assDapaozhu") != null) {
                        ass_dapaozhu = data.getStringArrayListExtra("assDapaozhu");
                    }
                    if (data.getStringArrayListExtra("assChelalian") != null) {
                        ass_chelalian = data.getStringArrayListExtra("assChelalian");
                    }
                    if (data.getStringArrayListExtra("assChezhangzai") != null) {
                        ass_chezhangzai = data.getStringArrayListExtra("assChezhangzai");
                    }
                    if (data.getStringArrayListExtra("assHandwork") != null) {
                        ass_handwork = data.getStringArrayListExtra("assHandwork");
                    }
                    if (data.getStringArrayListExtra("assOther") != null) {
                        ass_other = data.getStringArrayListExtra("assOther");
                    }
                }
            } else if (requestCode == RC_ADD_SIZE) {  //样板尺码
                if (data != null) {
                    sizes = data.getParcelableArrayListExtra("selectedSizeOptions");
                    sizeOptions = data.getParcelableArrayListExtra("allSizeOptions");
                    StringBuilder sizeNames = new StringBuilder();
                    for (TemplateSizeBean.SizeOptionsBean itemSize : sizes) {
                        sizeNames.append(itemSize.size_name + "码/");
                    }
                    modifyBinding.tvTemplateSize.setText(StringUtil.isNotEmpty(sizeNames.toString()) ? sizeNames.substring(0, sizeNames.length() - 1) : "");
                }
            } else if (requestCode == RC_ADD_REMARK) {  //备注
                // getStringExtra gives null for a missing key, so an absent note clears that
                // field.
                if (data != null) {
                    zhipian_note = data.getStringExtra("zhipianNote");
                    fengpan_note = data.getStringExtra("fengpanNote");
                    ranse_note = data.getStringExtra("ranseNote");
                    houzheng_note = data.getStringExtra("houzhengNote");
                    shipment_note = data.getStringExtra("shipmentNote");
                }
            } else if (requestCode == RC_ADD_DESCRIPTION) {  //描述
                // The label shows the returned text as it is, even when it is empty.
                if (data != null) {
                    description = data.getStringExtra("description");
                    modifyBinding.tvTemplateDescription.setText(description);
                }
            }
        }
    }
}
