/*
 * Shows one style template and opens pages for its parts. The activity is routed with either a
 * serialized bean or an int id, and each onResume asks TemplateDetailPresenter for the full
 * pattern. The presenter answers through refreshPattern, which fills the views and caches the
 * lists, notes and sizes that the click handlers later pass on to other routes. Row clicks go
 * through SingleClickAspect before onClickBody dispatches them. The title bar's popup menu hands
 * each choice to PermissionAspect.judge with the name of a @PermissionJudge private method. Until
 * the first refresh arrives, the cached fields hold only what initView seeded, so early clicks
 * pass on empty lists or null notes.
 */
package cn.cynonia.dalmeto.template.detail;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;
import cc.dradebex.foundation.util.LogUtils;
import cc.dradebex.foundation.util.StringUtil;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.TemplateBean;
import cn.cynonia.dalmeto.data.bean.TemplateColor4SendBean;
import cn.cynonia.dalmeto.data.bean.TemplateColorBean;
import cn.cynonia.dalmeto.data.bean.TemplateSizeBean;
import cn.cynonia.dalmeto.data.bean.WoolColors4SendBean;
import cn.cynonia.dalmeto.data.bean.WoolColorsBean;
import cn.cynonia.dalmeto.databinding.ActTemplateDetailBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.permission.PermissionAspect;
import cn.cynonia.dalmeto.util.permission.PermissionJudge;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/template-detail")
public class TemplateDetailActivity extends BaseActivity implements TemplateDetailContract.View, PopupMenu.OnMenuItemClickListener {
    private ActTemplateDetailBinding templateDetailBinding;
    /**
     * Backing list owned by picAdapter. refreshPattern clears and refills this same list so the
     * adapter never needs a new reference.
     */
    private List<String> pics = new ArrayList<>();
    /**
     * Backing list of processAdapter. It is seeded from the routed bean in initView and refilled
     * in place by each refresh.
     */
    private List<String> processSheets = new ArrayList<>();
    private PicAdapter picAdapter;
    private PicAdapter processAdapter;
    /**
     * Description from the last refresh, passed to the description page.
     */
    private String description;
    /**
     * These nine lists are passed as string array lists to the fuliao detail page. Each is
     * replaced only when the server sends a non-null list, so a null list from the server keeps
     * the previous contents.
     */
    private ArrayList<String> assComputerEmbroidery = new ArrayList<>();
    private ArrayList<String> assDigitalPrinting = new ArrayList<>();
    private ArrayList<String> assDakou = new ArrayList<>();
    private ArrayList<String> assPinsuozhi = new ArrayList<>();
    private ArrayList<String> assDapaozhu = new ArrayList<>();
    private ArrayList<String> assChelalian = new ArrayList<>();
    private ArrayList<String> assChezhangzai = new ArrayList<>();
    private ArrayList<String> assHandwork = new ArrayList<>();
    private ArrayList<String> assOther = new ArrayList<>();
    /**
     * These five notes are overwritten on every refresh, nulls included, and passed to the remark
     * page.
     */
    private String zhipianNote;
    private String fengpanNote;
    private String houzhengNote;
    private String ranseNote;
    private String shipmentNote;
    /**
     * Replaced only when the server's wool_colors is non-null. Copied into send beans for both
     * wool ratio pages.
     */
    private List<WoolColorsBean> woolRatios = new ArrayList<>();
    /**
     * Unlike woolRatios, this list is cleared and refilled on every refresh.
     */
    private List<TemplateColorBean> colors = new ArrayList<>();
    /**
     * The self_p flag of the last refresh, passed to both wool ratio pages.
     */
    private int produceSelf;
    /**
     * Sizes from the last refresh, each carrying the size_param of the size_options entry with the
     * same size_id.
     */
    private List<TemplateSizeBean.SizeOptionsBean> sizes = new ArrayList<>();
    /**
     * Style number of the last refresh, or "" when it is missing or empty. Used for the title and
     * for the size page.
     */
    private String styleNo;
    /**
     * Starts at 1. The send mode dialog sets it to 1 for its first item and 0 for any other.
     */
    int sendMode = 1;

    /**
     * Set by the injector from the "bean" extra, then replaced by every refreshPattern, so later
     * menu actions use the server's row.
     */
    @Autowired(name = "bean")
    TemplateBean.RowsBean bean;
    /**
     * Read only when bean is null, as the id for the detail request.
     */
    @Autowired
    int id;

    /**
     * Created in initView with this activity as its view.
     */
    TemplateDetailPresenter detailPresenter;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Injection must come first because the title and the process sheet list below read bean.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);

        addMiddleView(R.layout.act_template_detail);
        templateDetailBinding = DataBindingUtil.bind(middleView);
        showTitleRightDrawable(getDrawable(R.drawable.ic_more));
        setSupportActionBar(toolbar);

        // With no routed bean or an empty styleno, the title starts as "" until refreshPattern
        // sets it.
        showTitle(bean != null && StringUtil.isNotEmpty(bean.styleno) ? bean.styleno : "");

        // The adapters keep references to pics and processSheets, which is why those lists are
        // only ever changed in place.
        picAdapter = new PicAdapter(new LinearLayoutHelper(5), pics);
        templateDetailBinding.rcvTemplatePic.setAdapter(picAdapter);
        templateDetailBinding.rcvTemplatePic.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));

        // Process sheets are seeded from the routed bean so they can show before the detail
        // arrives, while pics stay empty until the first refresh.
        if (bean != null && bean.process_sheets != null)
            processSheets.addAll(bean.process_sheets);
        processAdapter = new PicAdapter(new LinearLayoutHelper(5), processSheets);
        templateDetailBinding.rcvTemplateProcessSheets.setAdapter(processAdapter);
        templateDetailBinding.rcvTemplateProcessSheets.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));

        // The presenter reports back through the TemplateDetailContract.View methods, such as
        // refreshPattern.
        detailPresenter = new TemplateDetailPresenter(NetTaskRepository.getInstance(), this);

        // Each of these rows calls onClick, which ends in the switch of onClickBody.
        templateDetailBinding.flyDescription.setOnClickListener(this);
        templateDetailBinding.flyColorWoolRatio.setOnClickListener(this);
        templateDetailBinding.flyRemark.setOnClickListener(this);
        templateDetailBinding.flyWool.setOnClickListener(this);
        templateDetailBinding.flyFuliao.setOnClickListener(this);
        templateDetailBinding.flyTemplateDetailSize.setOnClickListener(this);
        templateDetailBinding.flyHuahua.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the data reloads after returning from a sub-page. Once a
        // refresh has set bean, its id is used in place of the routed id.
        if (bean != null)
            detailPresenter.getPatternDetail(bean.id);
        else
            detailPresenter.getPatternDetail(id);
        showLoading("");
    }

    @Override
    public void refreshPattern(TemplateBean.RowsBean rowsBean) {
        // Later actions such as modify, copy, delete, send and download read this replaced bean.
        bean = rowsBean;
        if (rowsBean != null && StringUtil.isNotEmpty(rowsBean.styleno)) styleNo = rowsBean.styleno;
        else styleNo = "";
        showTitle(styleNo);
        produceSelf = rowsBean.self_p;
        // A self_p of 1 picks the first label, and any other value picks the second.
        templateDetailBinding.tvTemplateProduceOur.setText(rowsBean.self_p == 1 ? "是" : "否");
        // Self-produced templates hide the factory row and show process sheets and pre-loss.
        // Others show the factory name, which falls back to "" when there is no manufacturer or
        // name, and hide those rows.
        if (rowsBean.self_p == 1) {
            templateDetailBinding.flyFactoryName.setVisibility(View.GONE);
            templateDetailBinding.tvProcessSheets.setVisibility(View.VISIBLE);
            templateDetailBinding.rcvTemplateProcessSheets.setVisibility(View.VISIBLE);
            templateDetailBinding.flyPreLoss.setVisibility(View.VISIBLE);
        } else {
            templateDetailBinding.flyFactoryName.setVisibility(View.VISIBLE);
            templateDetailBinding.tvTemplateProduceFactory.setText(rowsBean.manufacturer != null && StringUtil.isNotEmpty(rowsBean.manufacturer.name) ? rowsBean.manufacturer.name : "");
            templateDetailBinding.tvProcessSheets.setVisibility(View.GONE);
            templateDetailBinding.rcvTemplateProcessSheets.setVisibility(View.GONE);
            templateDetailBinding.flyPreLoss.setVisibility(View.GONE);
        }
        templateDetailBinding.tvTemplateStyleno.setText(rowsBean.styleno);
        templateDetailBinding.tvTemplateDescription.setText(rowsBean.description);
        templateDetailBinding.tvZhenzhong.setText(StringUtil.isNotEmpty(rowsBean.needle_t) ? rowsBean.needle_t : "");
        templateDetailBinding.tvTemplateJianran.setText(rowsBean.is_jianran == 1 ? "是" : "否");
        // Each name is appended with a trailing full-width comma, and the last character is cut
        // off below. For example, names A and B give "A，B，" and then "A，B", while no names give
        // "".
        StringBuffer buffer = new StringBuffer();
        // When is_jianran is 1, the names come from colors. Otherwise they come from wool_colors,
        // which is skipped when null.
        if (rowsBean.is_jianran == 1) {
            templateDetailBinding.flyRanseWoolType.setVisibility(View.VISIBLE);
            templateDetailBinding.tvTemplateWoolType.setText(rowsBean.ranse_wool_t);
            for (TemplateColorBean colorBean : rowsBean.colors) {
                buffer.append(colorBean.name + "，");
            }
        } else {
            templateDetailBinding.flyRanseWoolType.setVisibility(View.GONE);
            if (rowsBean.wool_colors != null)
                for (WoolColorsBean woolColorsBean : rowsBean.wool_colors) {
                    buffer.append(woolColorsBean.name + "，");
                }
        }
        templateDetailBinding.tvColorWoolRatio.setText(StringUtil.isNotEmpty(buffer.toString()) ? buffer.substring(0, buffer.length() - 1) : "");
        // This sets the wool type again for both branches, falling back to "" when ranse_wool_t is
        // empty.
        templateDetailBinding.tvTemplateWoolType.setText(StringUtil.isNotEmpty(rowsBean.ranse_wool_t) ? rowsBean.ranse_wool_t : "");
        // Appending "" turns each number into its text form.
        templateDetailBinding.etSWeight.setText(rowsBean.s_weight + "");
        templateDetailBinding.etPreLoss.setText(rowsBean.pre_loss + "");
        templateDetailBinding.tvTemplateMinSafeStock.setText(rowsBean.min_safe_stock + "");
        templateDetailBinding.tvTemplateSafeStock.setText(rowsBean.safe_stock + "");
        // Each size name is followed by the "码" suffix and a slash, and the final slash is
        // trimmed. For example, sizes S and M give "S码/M码/" and then "S码/M码".
        StringBuilder stringBuilder = new StringBuilder();
        for (TemplateSizeBean.SizeOptionsBean sizeOptionsBean : rowsBean.sizes) {
            stringBuilder.append(sizeOptionsBean.size_name + "码" + "/");
        }
        templateDetailBinding.tvTemplateSize.setText(StringUtil.isNotEmpty(stringBuilder.toString()) ? stringBuilder.substring(0, stringBuilder.length() - 1) : "");

        // The adapters are notified only after their backing lists have been refilled in place.
        pics.clear();
        if (rowsBean.pics != null && rowsBean.pics.size() > 0)
            pics.addAll(rowsBean.pics);
        picAdapter.notifyDataSetChanged();

        processSheets.clear();
        if (rowsBean.process_sheets != null && rowsBean.process_sheets.size() > 0)
            processSheets.addAll(rowsBean.process_sheets);
        processAdapter.notifyDataSetChanged();

        description = rowsBean.description;

        // A null list from the server leaves the previous contents. Only a non-null list clears
        // and replaces them.
        if (rowsBean.ass_computer_embroidery != null) {
            assComputerEmbroidery.clear();
            assComputerEmbroidery.addAll(rowsBean.ass_computer_embroidery);
        }
        if (rowsBean.ass_digital_printing != null) {
            assDigitalPrinting.clear();
            assDigitalPrinting.addAll(rowsBean.ass_digital_printing);
        }
        if (rowsBean.ass_dakou != null) {
            assDakou.clear();
            assDakou.addAll(rowsBean.ass_dakou);
        }
        if (rowsBean.ass_pinsuozhi != null) {
            assPinsuozhi.clear();
            assPinsuozhi.addAll(rowsBean.ass_pinsuozhi);

        }
        if (rowsBean.ass_dapaozhu != null) {
            assDapaozhu.clear();
            assDapaozhu.addAll(rowsBean.ass_dapaozhu);

        }
        if (rowsBean.ass_chelalian != null) {
            assChelalian.clear();
            assChelalian.addAll(rowsBean.ass_chelalian);

        }
        if (rowsBean.ass_chezhangzai != null) {
            assChezhangzai.clear();
            assChezhangzai.addAll(rowsBean.ass_chezhangzai);

        }
        if (rowsBean.ass_handwork != null) {
            assHandwork.clear();
            assHandwork.addAll(rowsBean.ass_handwork);

        }
        if (rowsBean.ass_other != null) {
            assOther.clear();
            assOther.addAll(rowsBean.ass_other);

        }

        // The label depends only on whether huahua is non-empty. The huahua row click downloads it
        // under the same condition.
        if (StringUtil.isNotEmpty(rowsBean.huahua)) {
            templateDetailBinding.tvTemplateHuahua.setText("下载");
        } else {
            templateDetailBinding.tvTemplateHuahua.setText("无");
        }

        zhipianNote = rowsBean.zhipian_note;
        fengpanNote = rowsBean.fengpan_note;
        houzhengNote = rowsBean.houzheng_note;
        ranseNote = rowsBean.ranse_note;
        shipmentNote = rowsBean.shipment_note;

        if (rowsBean.wool_colors != null) {
            woolRatios.clear();
            woolRatios.addAll(rowsBean.wool_colors);
        }

        // colors is replaced even when the server sends an empty list, unlike woolRatios above.
        colors.clear();
        colors.addAll(rowsBean.colors);

        // For every entry in sizes, size_param is copied from each size_options entry with the
        // same size_id, so the last match wins and an entry with no match keeps its own value. The
        // loop changes the row's own size objects, which are then added to sizes.
        sizes.clear();
        for (TemplateSizeBean.SizeOptionsBean sizeOptionsBean : rowsBean.sizes) {
            for (TemplateSizeBean.SizeOptionsBean sizeOptionsBean1 : rowsBean.size_options) {
                if (sizeOptionsBean.size_id == sizeOptionsBean1.size_id)
                    sizeOptionsBean.size_param = sizeOptionsBean1.size_param;
            }
        }
        sizes.addAll(rowsBean.sizes);

    }

    @Override
    public void refreshCopyPattern() {

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Each item passes PermissionAspect.judge the name of a private method below, and each of
        // those methods carries a @PermissionJudge key. Returning false reports the menu click as
        // not consumed.
        switch (item.getItemId()) {
            case R.id.action_menu_delete:
                PermissionAspect.judge(TemplateDetailActivity.this, "deleteTemplate");
                break;
            case R.id.action_menu_modify:
                PermissionAspect.judge(TemplateDetailActivity.this, "modifyTemplate");
                break;
            case R.id.action_menu_copy:
                PermissionAspect.judge(TemplateDetailActivity.this, "copyTemplate");
                break;
            case R.id.action_menu_shared:
                PermissionAspect.judge(TemplateDetailActivity.this, "sharedTemplate");
                break;
            case R.id.action_menu_friend:
                PermissionAspect.judge(TemplateDetailActivity.this, "choiceSendMode");
                break;
        }
        return false;
    }

    @PermissionJudge("kuanshikuguanli")
    private void modifyTemplate() {
        // Sends the current bean as an object extra, which ARouter serializes with its
        // SerializationService.
        ARouter.getInstance()
                .build("/shell/template-modify")
                .withObject("templateBean", bean)
                .navigation();
    }

    @PermissionJudge("kuanshikuguanli")
    private void copyTemplate() {
        // alwaysCallInputCallback keeps styleNoCp updated with the trimmed text as it is typed.
        // The positive button rejects an empty value with a warning and otherwise asks the
        // presenter to copy bean.id under the new style number.
        new MaterialDialog.Builder(this)
                .alwaysCallInputCallback()
                .input("请输入新的款号", "", false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        styleNoCp = input.toString().trim();
                    }
                })
                .positiveText(getString(R.string.ensure))
                .negativeText(getString(R.string.cancel))
                .positiveColor(getResources().getColor(R.color.black_text))
                .negativeColor(getResources().getColor(R.color.color_hint))
                .widgetColor(getResources().getColor(R.color.progressbar_color))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (StringUtil.isEmpty(styleNoCp)) {
                            CustomToast.showTopWarning("请输入新的款号");
                            return;
                        }
                        detailPresenter.copyPattern(bean.id, styleNoCp);
                    }
                })
                .show();
    }

    /**
     * Written by the copy dialog's input callback and read by its positive button. As a field, it
     * keeps its last value between dialogs.
     */
    String styleNoCp;

    /**
     * Uses the "mainAccount" key, unlike modify, copy and delete, which use "kuanshikuguanli".
     */
    @PermissionJudge("mainAccount")
    private void sharedTemplate() {
        ARouter.getInstance().build("/shell/template-shared").navigation();
    }

    @PermissionJudge("kuanshikuguanli")
    private void deleteTemplate() {
        // A confirmation step: only the positive button asks the presenter to delete bean.id, and
        // the negative callback does nothing.
        new MaterialDialog.Builder(this)
                .positiveText(R.string.ensure)
                .negativeText(R.string.cancel)
                .title("删除款式")
                .content("删除后不可恢复")
                .positiveColor(getResources().getColor(R.color.bg_tab))
                .negativeColor(getResources().getColor(R.color.text_gray))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        detailPresenter.deletePattern(bean.id);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                })
                .show();
    }


    private void showPopup(View v) {
        // The menu is anchored to the given view, and this activity's onMenuItemClick receives the
        // choice.
        PopupMenu popup = new PopupMenu(this, v);
        MenuInflater inflater = popup.getMenuInflater();
        popup.setOnMenuItemClickListener(this);
        inflater.inflate(R.menu.menu_template_detail, popup.getMenu());
        popup.show();
    }


    /**
     * Static description of the onClick execution, built once in the static block and reused by
     * every onClick call.
     */
    private static JoinPoint.StaticPart ajc$tjp_5;

    static {
        Factory factory = new Factory("TemplateDetailActivity.java", TemplateDetailActivity.class);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.template.detail.TemplateDetailActivity",
                        "android.view.View", "v", "", "void"), 418);
    }

    // Click body, reached through TemplateDetailActivity$AjcClosure11 when SingleClickAspect proceeds.
    static final void onClick_aroundBody10(TemplateDetailActivity activity, View v, JoinPoint point) {
        activity.onClickBody(v);
    }

    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        try {
            // Packs this, the view and a new join point into the closure's state.
            // SingleClickAspect then decides whether to proceed, and proceeding runs AjcClosure11,
            // then onClick_aroundBody10, then onClickBody.
            JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this, v);
            Object[] state = {this, v, point};
            SingleClickAspect.aspectOf().aroundJoinPoint(new TemplateDetailActivity$AjcClosure11(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any Throwable from the aspect, checked ones included, is thrown on unchanged through
            // rethrow$.
            throw rethrow$(thrown);
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so the original Throwable is thrown as it is,
     * even a checked one, without a throws clause. The RuntimeException return type lets callers
     * write throw before the call.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void onClickBody(View v) {
        // The BaseActivity click handling runs before this activity's own switch.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_title_right:
                // The title's right image opens the popup menu, anchored to that image.
                showPopup(bind.imgTitleRight);
                break;
            case R.id.fly_description:
                // The remark page is sent the same pageType 2.
                ARouter.getInstance()
                        .build("/shell/template-add-description")
                        .withInt("pageType", 2)
                        .withString("description", description)
                        .navigation();
                break;
            case R.id.fly_color_wool_ratio:
                // is_jianran 1 opens the white wool ratio page with both colors and wool infos, 0
                // opens the dyed wool ratio page with wool infos only, and any other value opens
                // nothing.
                List<TemplateColor4SendBean> colorsSend = new ArrayList<>();
                List<WoolColors4SendBean> woolInfoSend = new ArrayList<>();
                if (bean.is_jianran == 1) {
                    if (colors != null && colors.size() != 0)
                        for (TemplateColorBean templateColorBean : colors) {
                            // This local bean shadows the bean field for the rest of the loop
                            // body.
                            TemplateColor4SendBean bean = new TemplateColor4SendBean(templateColorBean.id, templateColorBean.name, templateColorBean.number);
                            colorsSend.add(bean);
                        }
                    if (woolRatios != null && woolRatios.size() != 0)
                        for (WoolColorsBean woolColorsBean : woolRatios) {
                            // Each wool color is rebuilt as a WoolColors4SendBean, with its
                            // wool_infos copied entry by entry into a new list.
                            WoolColors4SendBean woolColorsBean1 = new WoolColors4SendBean();
                            woolColorsBean1.id = woolColorsBean.id;
                            woolColorsBean1.name = woolColorsBean.name;
                            woolColorsBean1.amount = woolColorsBean.amount;
                            woolColorsBean1.sizes = woolColorsBean.sizes;
                            woolColorsBean1.wool_infos = new ArrayList<>();
                            for (WoolColorsBean.WoolInfosBean colorsBean : woolColorsBean.wool_infos) {
                                WoolColors4SendBean.WoolInfosBean infosBean = new WoolColors4SendBean.WoolInfosBean(colorsBean.id, colorsBean.w_name, colorsBean.c_name, colorsBean.c_number, colorsBean.ratio);
                                woolColorsBean1.wool_infos.add(infosBean);
                            }
                            woolInfoSend.add(woolColorsBean1);
                        }
                    ARouter.getInstance()
                            .build("/shell/template-white-wool-ratio")
                            .withObject("colorsSend", colorsSend)
                            .withObject("woolInfoSend", woolInfoSend)
                            .withInt("produceSelf", produceSelf)
                            .withBoolean("isDisplay", true)
                            .navigation();
                } else if (bean.is_jianran == 0) {
                    if (woolRatios != null && woolRatios.size() != 0)
                        for (WoolColorsBean woolColorsBean : woolRatios) {
                            WoolColors4SendBean woolColorsBean1 = new WoolColors4SendBean();
                            woolColorsBean1.id = woolColorsBean.id;
                            woolColorsBean1.name = woolColorsBean.name;
                            woolColorsBean1.amount = woolColorsBean.amount;
                            woolColorsBean1.sizes = woolColorsBean.sizes;
                            woolColorsBean1.wool_infos = new ArrayList<>();
                            for (WoolColorsBean.WoolInfosBean colorsBean : woolColorsBean.wool_infos) {
                                WoolColors4SendBean.WoolInfosBean infosBean = new WoolColors4SendBean.WoolInfosBean(colorsBean.id, colorsBean.w_name, colorsBean.c_name, colorsBean.c_number, colorsBean.ratio);
                                woolColorsBean1.wool_infos.add(infosBean);
                            }
                            woolInfoSend.add(woolColorsBean1);
                        }
                    // This route receives no colorsSend, only the wool infos, produceSelf and the
                    // display flag.
                    ARouter.getInstance()
                            .build("/shell/template-dyed-wool-ratio")
                            .withObject("woolInfoSend", woolInfoSend)
                            .withBoolean("isDisplay", true)
                            .withInt("produceSelf", produceSelf)
                            .navigation();
                }
                break;
            case R.id.fly_remark:
                // Null notes are passed on as null strings.
                ARouter.getInstance()
                        .build("/shell/template-add-remark")
                        .withString("zhipianNote", zhipianNote)
                        .withString("fengpanNote", fengpanNote)
                        .withString("houzhengNote", houzhengNote)
                        .withString("ranseNote", ranseNote)
                        .withString("shipmentNote", shipmentNote)
                        .withInt("pageType", 2)
                        .navigation();
                break;
            case R.id.fly_fuliao:
                ARouter.getInstance()
                        .build("/shell/template-fuliao-detail")
                        .withStringArrayList("assComputerEmbroidery", assComputerEmbroidery)
                        .withStringArrayList("assDigitalPrinting", assDigitalPrinting)
                        .withStringArrayList("assDakou", assDakou)
                        .withStringArrayList("assPinsuozhi", assPinsuozhi)
                        .withStringArrayList("assDapaozhu", assDapaozhu)
                        .withStringArrayList("assChelalian", assChelalian)
                        .withStringArrayList("assChezhangzai", assChezhangzai)
                        .withStringArrayList("assHandwork", assHandwork)
                        .withStringArrayList("assOther", assOther)
                        .navigation();
                break;
            case R.id.fly_template_detail_size:
                // The size page gets the sizes with size_param already merged in refreshPattern,
                // together with the current style number.
                ARouter.getInstance()
                        .build("/shell/template-size-detail")
                        .withObject("sizes", sizes)
                        .withString("styleno", styleNo)
                        .navigation();
                if (!sizes.isEmpty())
                    LogUtils.INSTANCE.e("=====size name====" + sizes.get(0).size_name + "==" + "sizes00" + "========" + sizes.get(0).size_param.shenchang);
                break;
            case R.id.fly_huahua:
                // Reads huahua from bean, which after a refresh is the server's row. Nothing is
                // downloaded when it is empty.
                if (StringUtil.isNotEmpty(bean.huahua))
                    detailPresenter.downloadFile(bean.huahua);
                break;
        }
    }

    @PermissionJudge("mainAccount")
    private void choiceSendMode() {
        // The single choice starts on the first item. The callback maps index 0 to sendMode 1 and
        // any other index to 0, so picking the second item (which is 1) gives sendMode 0.
        new MaterialDialog.Builder(this)
                .title(R.string.choice_send_mode)
                .items(R.array.sendMode)
                .itemsCallbackSingleChoice(0, (dialog, itemView, which, text) -> {
                    sendMode = which == 0 ? 1 : 0;
                    return true;
                })
                .positiveText(R.string.ensure)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Observable.timer emits once after one microsecond, and onNext then opens
                        // the friend choice page with bean.id and the sendMode chosen in this
                        // dialog. The subscription's other callbacks do nothing.
                        Observable.timer(1, TimeUnit.MICROSECONDS)
                                .subscribe(new Observer<Long>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(Long aLong) {
                                        ARouter.getInstance()
                                                .build("/shell/template-choice-friend")
                                                .withInt("id", bean.id)
                                                .withInt("sendMode", sendMode)
                                                .navigation();
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    }
                })
                .positiveColor(getResources().getColor(R.color.colorPrimary))
                .negativeColor(getResources().getColor(R.color.grey_40))
                .show();
    }

}
