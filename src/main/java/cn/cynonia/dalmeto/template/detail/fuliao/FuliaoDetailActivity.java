/*
 * Shows the images for nine groups of a template, each in a BGASortableNinePhotoLayout under its
 * own title. initView injects the intent extras, registers the activity with
 * CompatActivityContainer and binds the middle layout, then initFuliaoFlow wires every photo grid
 * and fills the ones whose list is non-empty. Tapping any photo in a grid opens
 * /shell/template-process-sheets with that grid's whole list under "processSheets", not the tapped
 * image alone. Grids with a null or empty list keep the visibility the layout declares.
 */
package cn.cynonia.dalmeto.template.detail.fuliao;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.databinding.ActFuliaoDetailBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/template-fuliao-detail")
public class FuliaoDetailActivity extends BaseActivity {

    private ActFuliaoDetailBinding fuliaoDetailBinding;

    /**
     * Filled from a string extra through SerializationService; the initial empty HashMap remains
     * only when no such service is registered.
     */
    @Autowired
    Map<Integer, String> assMaps = new HashMap<>();

    /**
     * Each of these nine lists comes from the Serializable extra named like the field, stays null
     * when that extra is missing, and feeds exactly one photo grid in initFuliaoFlow.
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

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Runs before initFuliaoFlow, whose visibility checks read the injected lists once; a list
        // injected afterwards would never be shown.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);

        addMiddleView(R.layout.act_fuliao_detail);
        fuliaoDetailBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.fuliao));
        // This needs fuliaoDetailBinding, which is set just above.
        initFuliaoFlow();
    }

    /**
     * Works in two passes over the same nine grids: first a Delegate is attached to each, then
     * each grid with data is made visible with its title and loaded. Grid, title and list pair up
     * as bplXiuhua/tvXiuhua/assComputerEmbroidery, bplShumahua/tvShuma/assDigitalPrinting,
     * bplJiyan/tvJiyan/assDakou, bplSuozhi/tvSuozhi/assPinsuozhi,
     * bplDingzhu/tvDingzhu/assDapaozhu, bplLalian/tvLalian/assChelalian,
     * bplChezhangzai/tvZhangzai/assChezhangzai, bplShougong/tvShougong/assHandwork and
     * bplOther/tvOther/assOther.
     */
    private void initFuliaoFlow() {
        // Only onClickNinePhotoItem acts in this delegate; add, delete and exchange events are
        // ignored.
        fuliaoDetailBinding.bplXiuhua.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // The field is read at tap time, so the target screen gets whatever list
                // assComputerEmbroidery holds then; position and model are not used, so every
                // photo opens the full list.
                ARouter.getInstance().build("/shell/template-process-sheets")
                        .withStringArrayList("processSheets", assComputerEmbroidery)
                        .navigation();
            }

            // Left empty, as in every delegate here: tapping an add cell, deleting or dragging to
            // reorder does not touch the lists.
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {

            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {

            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

            }
        });
        // Delegate for bplShumahua; a tap sends assDigitalPrinting, the same list this grid is
        // filled with below.
        fuliaoDetailBinding.bplShumahua.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                ARouter.getInstance().build("/shell/template-process-sheets")
                        .withStringArrayList("processSheets", assDigitalPrinting)
                        .navigation();
            }

            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {

            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {

            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

            }
        });
        // Delegate for bplJiyan, whose taps send assDakou; the grid and list names differ, so keep
        // this pairing in step with the assDakou visibility block below.
        fuliaoDetailBinding.bplJiyan.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                ARouter.getInstance().build("/shell/template-process-sheets")
                        .withStringArrayList("processSheets", assDakou)
                        .navigation();
            }

            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {

            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {

            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

            }
        });
        // Delegate for bplSuozhi; taps send assPinsuozhi.
        fuliaoDetailBinding.bplSuozhi.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                ARouter.getInstance().build("/shell/template-process-sheets")
                        .withStringArrayList("processSheets", assPinsuozhi)
                        .navigation();
            }

            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {

            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {

            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

            }
        });

        // Delegate for bplDingzhu; taps send assDapaozhu.
        fuliaoDetailBinding.bplDingzhu.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                ARouter.getInstance().build("/shell/template-process-sheets")
                        .withStringArrayList("processSheets", assDapaozhu)
                        .navigation();
            }

            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {

            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {

            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

            }
        });

        // Delegate for bplLalian; taps send assChelalian.
        fuliaoDetailBinding.bplLalian.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                ARouter.getInstance().build("/shell/template-process-sheets")
                        .withStringArrayList("processSheets", assChelalian)
                        .navigation();
            }

            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {

            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {

            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

            }
        });

        // Delegate for bplChezhangzai; taps send assChezhangzai.
        fuliaoDetailBinding.bplChezhangzai.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                ARouter.getInstance().build("/shell/template-process-sheets")
                        .withStringArrayList("processSheets", assChezhangzai)
                        .navigation();
            }

            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {

            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {

            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

            }
        });

        // Delegate for bplShougong; taps send assHandwork.
        fuliaoDetailBinding.bplShougong.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                ARouter.getInstance().build("/shell/template-process-sheets")
                        .withStringArrayList("processSheets", assHandwork)
                        .navigation();
            }

            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {

            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {

            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

            }
        });

        // Delegate for bplOther; the target screen always receives all of assOther under
        // processSheets, whichever photo was tapped.
        fuliaoDetailBinding.bplOther.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                ARouter.getInstance().build("/shell/template-process-sheets")
                        .withStringArrayList("processSheets", assOther)
                        .navigation();
            }

            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {

            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {

            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

            }
        });


        // The null check covers a missing extra; the size check keeps an empty list from revealing
        // its title and grid.
        if (assComputerEmbroidery != null && assComputerEmbroidery.size() > 0) {
            fuliaoDetailBinding.tvXiuhua.setVisibility(View.VISIBLE);
            fuliaoDetailBinding.bplXiuhua.setVisibility(View.VISIBLE);
            // Title and grid are made visible before the photos are added, and nothing hides them
            // again, so the choice is made once per initView.
            fuliaoDetailBinding.bplXiuhua.addMoreData(assComputerEmbroidery);
        }
        // Shows tvShuma and bplShumahua only when assDigitalPrinting has at least one entry.
        if (assDigitalPrinting != null && assDigitalPrinting.size() > 0) {
            fuliaoDetailBinding.tvShuma.setVisibility(View.VISIBLE);
            fuliaoDetailBinding.bplShumahua.setVisibility(View.VISIBLE);
            fuliaoDetailBinding.bplShumahua.addMoreData(assDigitalPrinting);
        }
        // assDakou drives the grid bplJiyan and the title tvJiyan, the same pairing its tap
        // delegate uses.
        if (assDakou != null && assDakou.size() > 0) {
            fuliaoDetailBinding.tvJiyan.setVisibility(View.VISIBLE);
            fuliaoDetailBinding.bplJiyan.setVisibility(View.VISIBLE);
            fuliaoDetailBinding.bplJiyan.addMoreData(assDakou);
        }
        // assPinsuozhi pairs with tvSuozhi and bplSuozhi, matching the delegate that sends
        // assPinsuozhi on tap.
        if (assPinsuozhi != null && assPinsuozhi.size() > 0) {
            fuliaoDetailBinding.tvSuozhi.setVisibility(View.VISIBLE);
            fuliaoDetailBinding.bplSuozhi.setVisibility(View.VISIBLE);
            fuliaoDetailBinding.bplSuozhi.addMoreData(assPinsuozhi);
        }
        // assDapaozhu is shown in bplDingzhu under tvDingzhu.
        if (assDapaozhu != null && assDapaozhu.size() > 0) {
            fuliaoDetailBinding.tvDingzhu.setVisibility(View.VISIBLE);
            fuliaoDetailBinding.bplDingzhu.setVisibility(View.VISIBLE);
            fuliaoDetailBinding.bplDingzhu.addMoreData(assDapaozhu);
        }
        // assChelalian fills bplLalian, titled tvLalian.
        if (assChelalian != null && assChelalian.size() > 0) {
            fuliaoDetailBinding.tvLalian.setVisibility(View.VISIBLE);
            fuliaoDetailBinding.bplLalian.setVisibility(View.VISIBLE);
            fuliaoDetailBinding.bplLalian.addMoreData(assChelalian);
        }
        // The title for this group is tvZhangzai, while its grid is bplChezhangzai.
        if (assChezhangzai != null && assChezhangzai.size() > 0) {
            fuliaoDetailBinding.tvZhangzai.setVisibility(View.VISIBLE);
            fuliaoDetailBinding.bplChezhangzai.setVisibility(View.VISIBLE);
            fuliaoDetailBinding.bplChezhangzai.addMoreData(assChezhangzai);
        }
        // assHandwork goes to bplShougong under tvShougong.
        if (assHandwork != null && assHandwork.size() > 0) {
            fuliaoDetailBinding.tvShougong.setVisibility(View.VISIBLE);
            fuliaoDetailBinding.bplShougong.setVisibility(View.VISIBLE);
            fuliaoDetailBinding.bplShougong.addMoreData(assHandwork);
        }
        // assOther is the last group; a null or empty list here leaves tvOther and bplOther as the
        // layout declares them, as with every other group.
        if (assOther != null && assOther.size() > 0) {
            fuliaoDetailBinding.tvOther.setVisibility(View.VISIBLE);
            fuliaoDetailBinding.bplOther.setVisibility(View.VISIBLE);
            fuliaoDetailBinding.bplOther.addMoreData(assOther);
        }
    }
}
