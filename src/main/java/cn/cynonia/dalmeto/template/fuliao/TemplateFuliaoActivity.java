/*
 * Lets the user edit nine image grids and send each grid's uploaded addresses back to the caller.
 * initView first injects the route extras. initFuliaoFlow then turns each address list into a grid
 * whose adapter is given that same list through setPicsList. Tapping a grid's add cell calls
 * CocoPermissions.getCameraPermission with that grid's request code. onActivityResult extends the
 * grid with the picks and hands only the new files to TemplateFuliaoPresenter.uploadImages with a
 * type from 0 to 8; refreshUploadImage appends each address it receives to the list for that type.
 * Clicks go through SingleClickAspect, via a join point and TemplateFuliaoActivity$AjcClosure1,
 * before onClick_aroundBody0 handles the title's right button.
 */
package cn.cynonia.dalmeto.template.fuliao;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.databinding.ActTemplateFuliaoBinding;
import cn.cynonia.dalmeto.global.Constants;
import cn.cynonia.dalmeto.util.CocoPermissions;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.FullyGridLayoutManager;
import cn.cynonia.dalmeto.util.GridImageAdapter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Screen for editing nine categories of accessory pattern images. Route extras seed each category,
 * and the "complete" button returns the edited address lists to the caller under the same keys.
 */
@Route(path = "/shell/template-fuliao")
public class TemplateFuliaoActivity extends BaseActivity implements TemplateFuliaoContract.View{

    /**
     * Picker request codes, one per grid. onActivityResult sends code n to uploadImages as type n
     * − 1: RC_CHOOSE_SUOZHI (4) uploads as type 3, which refreshUploadImage appends to
     * assPinsuozhi.
     */
    private static final  int RC_CHOOSE_XIUHUA = 1;
    private static final  int RC_CHOOSE_SHUMA = 2;
    private static final  int RC_CHOOSE_JIYAN = 3;
    private static final  int RC_CHOOSE_SUOZHI = 4;
    private static final  int RC_CHOOSE_DINGZHU = 5;
    private static final  int RC_CHOOSE_LALIAN = 6;
    private static final  int RC_CHOOSE_ZHANGZAI = 7;
    private static final  int RC_CHOOSE_SHOUGONG = 8;
    private static final  int RC_CHOOSE_OTHER = 9;

    /**
     * Set by ajc$preClinit from the static initializer. onClick passes it to Factory.makeJP, so it
     * must be set before the first click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    /**
     * Filled from Intent extras by the ARouter inject in initView. Each list must be present,
     * because initFuliaoFlow iterates all of them without a null check. The same list objects
     * collect the uploaded addresses, drop those of deleted pictures and are sent back as the
     * result.
     */
    @Autowired
    ArrayList<String> assComputerEmbroidery;
    @Autowired
    ArrayList<String> assDigitalPrinting;
    @Autowired
    ArrayList<String> assDakou;
    @Autowired
    ArrayList<String> assPinsuozhi;
    @Autowired
    ArrayList<String> assDapaozhu;
    @Autowired
    ArrayList<String> assChelalian;
    @Autowired
    ArrayList<String> assChezhangzai;
    @Autowired
    ArrayList<String> assHandwork;
    @Autowired
    ArrayList<String> assOther;

    /**
     * Stays 0 when the route has no "pageType" extra, because the injector passes this field's
     * current value as the default.
     */
    @Autowired
    int pageType;

    /**
     * One adapter per grid. Each is created in initFuliaoFlow and used again by onActivityResult
     * when new picks arrive, so each is null until initView has run.
     */
    private GridImageAdapter xiuhuaAdapter;
    private GridImageAdapter shumahuaAdapter;
    private GridImageAdapter jiyanAdapter;
    private GridImageAdapter suozhiAdapter;
    private GridImageAdapter dingzhuAdapter;
    private GridImageAdapter lalianAdapter;
    private GridImageAdapter chezhangzaiAdapter;
    private GridImageAdapter shougongAdapter;
    private GridImageAdapter otherAdapter;


    /**
     * Bound to middleView right after addMiddleView. initFuliaoFlow reads it for the nine
     * RecyclerViews.
     */
    private ActTemplateFuliaoBinding templateFuliaoBinding;

    /**
     * Built in initView with the NetTaskRepository instance and this view. onActivityResult calls
     * its uploadImages for each batch of picks.
     */
    private TemplateFuliaoPresenter fuliaoPresenter;

    private static final int REQUEST_CODE_CHOOSE = 23;

    /**
     * Displayed media per category, seeded from the route extras and extended by each picker
     * result. The "complete" button returns the ass lists, which hold the uploaded addresses.
     */
    private List<LocalMedia> xiuhuaList = new ArrayList<>();
    private List<LocalMedia> shumaList = new ArrayList<>();
    private List<LocalMedia> jiyanList = new ArrayList<>();
    private List<LocalMedia> suozhiList = new ArrayList<>();
    private List<LocalMedia> dingzhuList = new ArrayList<>();
    private List<LocalMedia> lalianList = new ArrayList<>();
    private List<LocalMedia> chezhangzaiList = new ArrayList<>();
    private List<LocalMedia> shougongList = new ArrayList<>();
    private List<LocalMedia> otherList = new ArrayList<>();

    static {
        ajc$preClinit();
    }

    // Join point metadata used by SingleClickAspect for onClick
    private static void ajc$preClinit() {
        Factory factory = new Factory("TemplateFuliaoActivity.java", TemplateFuliaoActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.template.fuliao.TemplateFuliaoActivity",
                        "android.view.View", "v", "", "void"), 606);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must come first: it fills the nine ass lists and pageType from the Intent, and
        // initFuliaoFlow below iterates those lists.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_template_fuliao);
        // The binding has to exist before initFuliaoFlow, which sets a layout manager and an
        // adapter on each RecyclerView in it.
        templateFuliaoBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.fuliao));
        showTitleRight(getString(R.string.complete));
        // Created before initFuliaoFlow builds the grids, so the presenter exists before any
        // picker result can be uploaded.
        fuliaoPresenter = new TemplateFuliaoPresenter(NetTaskRepository.getInstance(), this);
        initFuliaoFlow();
    }

    /**
     * Builds nine grids with the same steps: a 4-column vertical FullyGridLayoutManager, an
     * adapter with that grid's add listener, one LocalMedia per incoming address, and the ass list
     * passed to setPicsList. If assDakou arrives with two addresses, jiyanList starts with two
     * entries whose paths are those addresses.
     */
    private void initFuliaoFlow(){
        // 修花花样
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        templateFuliaoBinding.rcvXiuhua.setLayoutManager(fullyGridLayoutManager);

        // The adapter's add cell reaches xiuhuaClickListener, which calls choicePhotoWrapper with
        // RC_CHOOSE_XIUHUA (1); those picks upload as type 0.
        xiuhuaAdapter = new GridImageAdapter(this, xiuhuaClickListener);
        for (String str : assComputerEmbroidery) {
            LocalMedia media = new LocalMedia();
            media.setPath(str);
            xiuhuaList.add(media);
        }
        // The adapter receives the field list itself. onActivityResult appends to this field and
        // then calls setList again with it.
        xiuhuaAdapter.setList(xiuhuaList);
        // Deleting a picture also drops its address; every section below does the same.
        xiuhuaAdapter.setPicsList(assComputerEmbroidery);
        // Every grid uses the same cap, Constants.MAX_PHOTO_FULIAO. choicePhotoWrapper passes that
        // same value to CocoPermissions.
        xiuhuaAdapter.setSelectMax(Constants.MAX_PHOTO_FULIAO);
        templateFuliaoBinding.rcvXiuhua.setAdapter(xiuhuaAdapter);

        // 数码印花花样
        FullyGridLayoutManager fullyGridLayoutManagerSM = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        templateFuliaoBinding.rcvShumahua.setLayoutManager(fullyGridLayoutManagerSM);

        // Same steps with shumaClickListener: RC_CHOOSE_SHUMA (2) picks upload as type 1 into
        // assDigitalPrinting.
        shumahuaAdapter = new GridImageAdapter(this, shumaClickListener);
        for (String str : assDigitalPrinting) {
            LocalMedia media = new LocalMedia();
            media.setPath(str);
            shumaList.add(media);
        }
        shumahuaAdapter.setList(shumaList);
        shumahuaAdapter.setPicsList(assDigitalPrinting);
        shumahuaAdapter.setSelectMax(Constants.MAX_PHOTO_FULIAO);
        templateFuliaoBinding.rcvShumahua.setAdapter(shumahuaAdapter);

        //机缝 大口 纸样
        FullyGridLayoutManager fullyGridLayoutManagerJY = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        templateFuliaoBinding.rcvJiyan.setLayoutManager(fullyGridLayoutManagerJY);

        // jiyanClickListener sends RC_CHOOSE_JIYAN (3), whose picks upload as type 2 and land in
        // assDakou.
        jiyanAdapter = new GridImageAdapter(this, jiyanClickListener);
        for (String str : assDakou) {
            LocalMedia media = new LocalMedia();
            media.setPath(str);
            jiyanList.add(media);
        }
        jiyanAdapter.setList(jiyanList);
        jiyanAdapter.setPicsList(assDakou);
        jiyanAdapter.setSelectMax(Constants.MAX_PHOTO_FULIAO);
        templateFuliaoBinding.rcvJiyan.setAdapter(jiyanAdapter);

        //锁制 品锁纸样
        FullyGridLayoutManager fullyGridLayoutManagerSZ = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        templateFuliaoBinding.rcvSuozhi.setLayoutManager(fullyGridLayoutManagerSZ);

        // suozhiClickListener sends RC_CHOOSE_SUOZHI (4), whose picks upload as type 3 and land in
        // assPinsuozhi.
        suozhiAdapter = new GridImageAdapter(this, suozhiClickListener);
        for (String str : assPinsuozhi) {
            LocalMedia media = new LocalMedia();
            media.setPath(str);
            suozhiList.add(media);
        }
        suozhiAdapter.setList(suozhiList);
        suozhiAdapter.setPicsList(assPinsuozhi);
        suozhiAdapter.setSelectMax(Constants.MAX_PHOTO_FULIAO);
        templateFuliaoBinding.rcvSuozhi.setAdapter(suozhiAdapter);

        //订装 大泡装纸样
        FullyGridLayoutManager fullyGridLayoutManagerDZ = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        templateFuliaoBinding.rcvDingzhu.setLayoutManager(fullyGridLayoutManagerDZ);

        // dingzhuClickListener sends RC_CHOOSE_DINGZHU (5), whose picks upload as type 4 and land
        // in assDapaozhu.
        dingzhuAdapter = new GridImageAdapter(this, dingzhuClickListener);
        for (String str : assDapaozhu) {
            LocalMedia media = new LocalMedia();
            media.setPath(str);
            dingzhuList.add(media);
        }
        dingzhuAdapter.setList(dingzhuList);
        dingzhuAdapter.setPicsList(assDapaozhu);
        dingzhuAdapter.setSelectMax(Constants.MAX_PHOTO_FULIAO);
        templateFuliaoBinding.rcvDingzhu.setAdapter(dingzhuAdapter);

        //拉链
        FullyGridLayoutManager fullyGridLayoutManagerLL = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        templateFuliaoBinding.rcvLalian.setLayoutManager(fullyGridLayoutManagerLL);

        // lalianClickListener sends RC_CHOOSE_LALIAN (6), whose picks upload as type 5 and land in
        // assChelalian.
        lalianAdapter = new GridImageAdapter(this, lalianClickListener);
        for (String str : assChelalian) {
            LocalMedia media = new LocalMedia();
            media.setPath(str);
            lalianList.add(media);
        }
        lalianAdapter.setList(lalianList);
        lalianAdapter.setPicsList(assChelalian);
        lalianAdapter.setSelectMax(Constants.MAX_PHOTO_FULIAO);
        templateFuliaoBinding.rcvLalian.setAdapter(lalianAdapter);

        //车掌仔
        FullyGridLayoutManager fullyGridLayoutManagerZZ = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        templateFuliaoBinding.rcvChezhangzai.setLayoutManager(fullyGridLayoutManagerZZ);

        // zhangzaiClickListener sends RC_CHOOSE_ZHANGZAI (7), whose picks upload as type 6 and
        // land in assChezhangzai.
        chezhangzaiAdapter = new GridImageAdapter(this, zhangzaiClickListener);
        for (String str : assChezhangzai) {
            LocalMedia media = new LocalMedia();
            media.setPath(str);
            chezhangzaiList.add(media);
        }
        chezhangzaiAdapter.setList(chezhangzaiList);
        chezhangzaiAdapter.setPicsList(assChezhangzai);
        chezhangzaiAdapter.setSelectMax(Constants.MAX_PHOTO_FULIAO);
        templateFuliaoBinding.rcvChezhangzai.setAdapter(chezhangzaiAdapter);

        //手工
        FullyGridLayoutManager fullyGridLayoutManagerSG = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        templateFuliaoBinding.rcvShuogong.setLayoutManager(fullyGridLayoutManagerSG);

        // shougongClickListener sends RC_CHOOSE_SHOUGONG (8), whose picks upload as type 7 and
        // land in assHandwork.
        shougongAdapter = new GridImageAdapter(this, shougongClickListener);
        for (String str : assHandwork) {
            LocalMedia media = new LocalMedia();
            media.setPath(str);
            shougongList.add(media);
        }
        shougongAdapter.setList(shougongList);
        shougongAdapter.setPicsList(assHandwork);
        shougongAdapter.setSelectMax(Constants.MAX_PHOTO_FULIAO);
        templateFuliaoBinding.rcvShuogong.setAdapter(shougongAdapter);

        //其他物料
        FullyGridLayoutManager fullyGridLayoutManagerSP = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        templateFuliaoBinding.rcvOther.setLayoutManager(fullyGridLayoutManagerSP);

        // otherClickListener sends RC_CHOOSE_OTHER (9), the last code, whose picks upload as type
        // 8 and land in assOther.
        otherAdapter = new GridImageAdapter(this, otherClickListener);
        for (String str : assOther) {
            LocalMedia media = new LocalMedia();
            media.setPath(str);
            otherList.add(media);
        }
        otherAdapter.setList(otherList);
        otherAdapter.setPicsList(assOther);
        otherAdapter.setSelectMax(Constants.MAX_PHOTO_FULIAO);
        templateFuliaoBinding.rcvOther.setAdapter(otherAdapter);

    }


    /**
     * Click body that AjcClosure1.run calls when the aspect proceeds. A static method cannot use
     * super, so it reaches BaseActivity's onClick through super$onClick first. It then handles
     * only the title's right button; every other id gets just the base handling.
     */
    static final void onClick_aroundBody0(TemplateFuliaoActivity activity, View v, JoinPoint joinPoint) {
        activity.super$onClick(v);
        switch (v.getId()) {
            case R.id.tv_title_right:
                // The result Intent carries the nine lists and nothing else; pageType is not sent
                // back.
                Intent intent = new Intent();

                // The result holds the addresses passed in and those refreshUploadImage appended,
                // less those of pictures deleted from the grid.
                // Result keys match the extra names read at injection, so a caller can pass the
                // result straight back in as extras.
                intent.putStringArrayListExtra("assComputerEmbroidery", activity.assComputerEmbroidery);

                intent.putStringArrayListExtra("assDigitalPrinting", activity.assDigitalPrinting);

                intent.putStringArrayListExtra("assDakou", activity.assDakou);

                intent.putStringArrayListExtra("assPinsuozhi", activity.assPinsuozhi);

                intent.putStringArrayListExtra("assDapaozhu", activity.assDapaozhu);

                intent.putStringArrayListExtra("assChelalian", activity.assChelalian);

                intent.putStringArrayListExtra("assChezhangzai", activity.assChezhangzai);

                intent.putStringArrayListExtra("assHandwork", activity.assHandwork);

                intent.putStringArrayListExtra("assOther", activity.assOther);

                // setResult comes before finish, so the result is already set when the screen
                // closes.
                activity.setResult(RESULT_OK, intent);
                activity.finish();
                break;
            default:
                break;
        }
    }

    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        // Click handling runs through SingleClickAspect, which filters repeated taps
        try {
            // Builds the join point from ajc$tjp_0, with this as both the executing object and the
            // target, and v as the single argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order is fixed by AjcClosure1.run, which casts state[0] to the activity,
            // state[1] to the View and state[2] to the JoinPoint.
            Object[] state = {this, v, joinPoint};
            // The aspect's around advice decides whether the click proceeds into
            // onClick_aroundBody0. If it does not proceed, BaseActivity's onClick is skipped as
            // well, because the body is what makes that call.
            aspect.aroundJoinPoint(new TemplateFuliaoActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow$ throws the caught Throwable as it is, whether checked or not, so the caller
            // sees the original exception and not a wrapper.
            throw rethrow$(throwable);
        }
    }

    /**
     * Each add-cell listener does one thing: it forwards its grid's request code. These are
     * instance field initializers, so they are set at construction, before initView passes them to
     * the adapters.
     */
    private GridImageAdapter.onAddPicClickListener xiuhuaClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            choicePhotoWrapper(RC_CHOOSE_XIUHUA);
        }
    };
    private GridImageAdapter.onAddPicClickListener shumaClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            choicePhotoWrapper(RC_CHOOSE_SHUMA);
        }
    };
    private GridImageAdapter.onAddPicClickListener jiyanClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            choicePhotoWrapper(RC_CHOOSE_JIYAN);
        }
    };
    private GridImageAdapter.onAddPicClickListener suozhiClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            choicePhotoWrapper(RC_CHOOSE_SUOZHI);
        }
    };
    private GridImageAdapter.onAddPicClickListener dingzhuClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            choicePhotoWrapper(RC_CHOOSE_DINGZHU);
        }
    };
    private GridImageAdapter.onAddPicClickListener lalianClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            choicePhotoWrapper(RC_CHOOSE_LALIAN);
        }
    };
    private GridImageAdapter.onAddPicClickListener zhangzaiClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            choicePhotoWrapper(RC_CHOOSE_ZHANGZAI);
        }
    };
    private GridImageAdapter.onAddPicClickListener shougongClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            choicePhotoWrapper(RC_CHOOSE_SHOUGONG);
        }
    };
    private GridImageAdapter.onAddPicClickListener otherClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            choicePhotoWrapper(RC_CHOOSE_OTHER);
        }
    };

    /**
     * Hands the request code and the per-grid limit to CocoPermissions.getCameraPermission.
     * onActivityResult acts on results only for the nine RC_CHOOSE codes, so the code given here
     * has to be one of them.
     */
    private void choicePhotoWrapper(int choice) {
        new CocoPermissions().getCameraPermission(this, choice, Constants.MAX_PHOTO_FULIAO);
    }

    /**
     * Implements TemplateFuliaoContract.View. Each call takes one uploaded address and appends it
     * to the list for its type; types 0 to 8 follow the same grid order as the uploadImages calls
     * in onActivityResult. Any other type is dropped. For example, type 5 adds the address to
     * assChelalian, which the complete button then returns.
     */
    @Override
    public void refreshUploadImage(int type, String url) {
        switch (type) {
            case 0:
                assComputerEmbroidery.add(url);
                break;
            case 1:
                assDigitalPrinting.add(url);
                break;
            case 2:
                assDakou.add(url);
                break;
            case 3:
                assPinsuozhi.add(url);
                break;
            case 4:
                assDapaozhu.add(url);
                break;
            case 5:
                assChelalian.add(url);
                break;
            case 6:
                assChezhangzai.add(url);
                break;
            case 7:
                assHandwork.add(url);
                break;
            case 8:
                assOther.add(url);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or a null Intent changes nothing. A request code outside the nine
        // RC_CHOOSE values matches no branch and is ignored.
        if (resultCode == RESULT_OK && data != null) {
            // Appends the new picks and refreshes the grid, then uploads only the new picks as type
            // 0, so each address lands in the ass list at its picture's place.
            if (requestCode == RC_CHOOSE_XIUHUA) {
                // Matisse paths are wrapped as LocalMedia so they match the entries initFuliaoFlow
                // built from the incoming addresses.
                List<LocalMedia> selectList = new ArrayList<>();
                for (String path : Matisse.obtainPathResult(data)) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(path);
                    selectList.add(media);
                }
                // Appending keeps the earlier pictures. With two pictures shown and three picked,
                // xiuhuaList holds five entries, while files below holds three.
                xiuhuaList.addAll(selectList);
                xiuhuaAdapter.setList(xiuhuaList);
                xiuhuaAdapter.notifyDataSetChanged();

                // Only selectList is turned into files, so pictures already shown in the grid are
                // not sent again.
                List<File> files = new ArrayList<>();
                for (LocalMedia media : selectList) {
                    files.add(new File(media.getPath()));
                }
                // Type 0 is the embroidery grid; refreshUploadImage maps it back to
                // assComputerEmbroidery.
                fuliaoPresenter.uploadImages(0, files);
            } else if (requestCode == RC_CHOOSE_SHUMA) {
                List<LocalMedia> selectList = new ArrayList<>();
                for (String path : Matisse.obtainPathResult(data)) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(path);
                    selectList.add(media);
                }
                shumaList.addAll(selectList);
                shumahuaAdapter.setList(shumaList);
                shumahuaAdapter.notifyDataSetChanged();

                List<File> files = new ArrayList<>();
                for (LocalMedia media : selectList) {
                    files.add(new File(media.getPath()));
                }
                // Type 1 pairs with assDigitalPrinting in refreshUploadImage.
                fuliaoPresenter.uploadImages(1, files);
            } else if(requestCode == RC_CHOOSE_JIYAN){
                List<LocalMedia> selectList = new ArrayList<>();
                for (String path : Matisse.obtainPathResult(data)) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(path);
                    selectList.add(media);
                }
                jiyanList.addAll(selectList);
                jiyanAdapter.setList(jiyanList);
                jiyanAdapter.notifyDataSetChanged();

                List<File> files = new ArrayList<>();
                for (LocalMedia media : selectList) {
                    files.add(new File(media.getPath()));
                }
                // Type 2 pairs with assDakou in refreshUploadImage.
                fuliaoPresenter.uploadImages(2, files);
            } else if(requestCode == RC_CHOOSE_SUOZHI){
                List<LocalMedia> selectList = new ArrayList<>();
                for (String path : Matisse.obtainPathResult(data)) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(path);
                    selectList.add(media);
                }
                suozhiList.addAll(selectList);
                suozhiAdapter.setList(suozhiList);
                suozhiAdapter.notifyDataSetChanged();

                List<File> files = new ArrayList<>();
                for (LocalMedia media : selectList) {
                    files.add(new File(media.getPath()));
                }
                fuliaoPresenter.uploadImages(3, files);
            } else if(requestCode == RC_CHOOSE_DINGZHU){
                List<LocalMedia> selectList = new ArrayList<>();
                for (String path : Matisse.obtainPathResult(data)) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(path);
                    selectList.add(media);
                }
                dingzhuList.addAll(selectList);
                dingzhuAdapter.setList(dingzhuList);
                dingzhuAdapter.notifyDataSetChanged();

                List<File> files = new ArrayList<>();
                for (LocalMedia media : selectList) {
                    files.add(new File(media.getPath()));
                }
                // Type 4 pairs with assDapaozhu in refreshUploadImage.
                fuliaoPresenter.uploadImages(4, files);
            } else if(requestCode == RC_CHOOSE_LALIAN){
                List<LocalMedia> selectList = new ArrayList<>();
                for (String path : Matisse.obtainPathResult(data)) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(path);
                    selectList.add(media);
                }
                lalianList.addAll(selectList);
                lalianAdapter.setList(lalianList);
                lalianAdapter.notifyDataSetChanged();

                List<File> files = new ArrayList<>();
                for (LocalMedia media : selectList) {
                    files.add(new File(media.getPath()));
                }
                fuliaoPresenter.uploadImages(5, files);
            } else if(requestCode == RC_CHOOSE_ZHANGZAI){
                List<LocalMedia> selectList = new ArrayList<>();
                for (String path : Matisse.obtainPathResult(data)) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(path);
                    selectList.add(media);
                }
                chezhangzaiList.addAll(selectList);
                chezhangzaiAdapter.setList(chezhangzaiList);
                chezhangzaiAdapter.notifyDataSetChanged();

                List<File> files = new ArrayList<>();
                for (LocalMedia media : selectList) {
                    files.add(new File(media.getPath()));
                }
                // Type 6 pairs with assChezhangzai in refreshUploadImage.
                fuliaoPresenter.uploadImages(6, files);
            } else if(requestCode == RC_CHOOSE_SHOUGONG){
                List<LocalMedia> selectList = new ArrayList<>();
                for (String path : Matisse.obtainPathResult(data)) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(path);
                    selectList.add(media);
                }
                shougongList.addAll(selectList);
                shougongAdapter.setList(shougongList);
                shougongAdapter.notifyDataSetChanged();

                List<File> files = new ArrayList<>();
                for (LocalMedia media : selectList) {
                    files.add(new File(media.getPath()));
                }
                fuliaoPresenter.uploadImages(7, files);
            } else if(requestCode == RC_CHOOSE_OTHER){
                List<LocalMedia> selectList = new ArrayList<>();
                for (String path : Matisse.obtainPathResult(data)) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(path);
                    selectList.add(media);
                }
                otherList.addAll(selectList);
                otherAdapter.setList(otherList);
                otherAdapter.notifyDataSetChanged();

                List<File> files = new ArrayList<>();
                for (LocalMedia media : selectList) {
                    files.add(new File(media.getPath()));
                }
                // Type 8, the last case refreshUploadImage handles, pairs with assOther.
                fuliaoPresenter.uploadImages(8, files);
            }
        }
    }

    /**
     * Throws any Throwable without declaring it: the cast to T is unchecked and erased, so the
     * same object is thrown unchanged. The method never returns; the RuntimeException return type
     * exists so that callers can write throw rethrow$(t) as the final statement.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static onClick_aroundBody0 a route to BaseActivity's onClick, because a call
     * through super is only possible from an instance method.
     */
    private void super$onClick(View v) {
        super.onClick(v);
    }
}
