/*
 * Shows one record's details and lets the user discard it. ARouter supplies the record's `id`, and
 * `initView` binds the layout, attaches the template adapter and asks the presenter to load that
 * record. The presenter calls back into `refreshSendCishan`, which fills the text views, sets up
 * the note and reason sections that fold open and shut, and replaces the single entry in
 * `patternInfos`, a list the adapter reads by reference. The title-bar icon opens a popup whose
 * delete item sends the same `id` to `discardSendCishan`.
 */
package cn.cynonia.dalmeto.dispatch.history.cishan.detail;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.DispatchCishanBean;
import cn.cynonia.dalmeto.data.bean.PatternInfosBean;
import cn.cynonia.dalmeto.databinding.ActCishanSendDetailBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/cishan-send-detail")
public class SendDetailActivity extends BaseActivity implements
        SendDetailContract.View, PopupMenu.OnMenuItemClickListener {

    /**
     * Created in `initView` and used by `refreshSendCishan`, so the presenter's callback must not
     * run before `initView` has bound it.
     */
    private ActCishanSendDetailBinding sendDetailBinding;

    private SendDetailPresenter sendDetailPresenter;

    private SendDetailTemplateAdapter adapter;

    /**
     * The adapter reads this same list object, and `refreshSendCishan` changes it in place.
     * Assigning a new list here would leave the adapter showing the old one.
     */
    private List<PatternInfosBean> patternInfos = new ArrayList<>();

    /**
     * ARouter fills this from the route extras during `inject`. Until then it holds the int
     * default of 0, and it is used by both the load request and the delete request.
     */
    @Autowired
    int id;

    @Override
    public void initView(@Nullable Bundle bundle) {
        // This must come before the load at the end of this method, which reads `id`.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_cishan_send_detail);
        // Binding works on `middleView`, so `addMiddleView` has to inflate the layout first.
        sendDetailBinding = DataBindingUtil.bind(middleView);

        // This is the icon that `onClick` recognises by `img_title_right` and uses to open the
        // delete popup.
        showTitleRightDrawable(getResources().getDrawable(R.drawable.ic_more));

        sendDetailPresenter = new SendDetailPresenter(NetTaskRepository.getInstance(), this);

        // The adapter gets the `patternInfos` list itself, not a copy, so later `clear` and `add`
        // calls show up after a notify.
        adapter = new SendDetailTemplateAdapter(new LinearLayoutHelper(5), patternInfos);

        sendDetailBinding.rcvFengpanTemplate.setAdapter(adapter);
        sendDetailBinding.rcvFengpanTemplate.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

        // The request goes out last, once the binding and adapter exist, because its success
        // callback writes to both.
        sendDetailPresenter.getSendCishanDetail(id);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // Only the delete item triggers an action. Returning false reports the click as not
        // consumed.
        switch (item.getItemId()) {
            case R.id.action_menu_delete:
                sendDetailPresenter.discardSendCishan(id);
        }

        return false;
    }

    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        // The base class handles the click first; only the right title icon is handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_title_right:
                // The popup is anchored to the title icon, so the menu opens beside it.
                showPopup(bind.imgTitleRight);
                break;
        }
    }

    private void showPopup(View view) {
        PopupMenu popup = new PopupMenu(this, view);//创建PopupMenu
        //MenuInflater就是用来把XML文件中的写好的菜单资源，实例化到一个Menu对象上的一个工具
        MenuInflater inflater = popup.getMenuInflater();
        //载入菜单资源
        //菜单对象——用来存放菜单项（MenuItem）的容器（PopupMenu）
        popup.setOnMenuItemClickListener(SendDetailActivity.this);
        inflater.inflate(R.menu.menu_delete, popup.getMenu());
        popup.show();//显示这个菜单
    }

    @Override
    public void refreshSendCishan(DispatchCishanBean sendCishanBean) {

        // The title shows the record's `number` field.
        showTitle(sendCishanBean.number);

        // The note header row appears only when `procedure_note` has text; otherwise the whole
        // section is hidden and the old text stays in the view.
        if (StringUtil.isNotEmpty(sendCishanBean.procedure_note)) {
            sendDetailBinding.flyRemarkTitle.setVisibility(View.VISIBLE);
            sendDetailBinding.tvCishanNote.setText(sendCishanBean.procedure_note);

        } else {
            sendDetailBinding.flyRemarkTitle.setVisibility(View.GONE);
        }
        // `setOnClickListener` replaces any earlier listener, so refreshing several times does not
        // stack toggles.
        sendDetailBinding.flyRemarkTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // `isShown` is true only when the view and all its ancestors are visible. A
                // collapsed body gets the down arrow and an expanded one gets the up arrow.
                if (sendDetailBinding.flyCishanNote.isShown()) {
                    sendDetailBinding.flyCishanNote.setVisibility(View.GONE);
                    sendDetailBinding.tvCishanNoteTitle.setCompoundDrawablesWithIntrinsicBounds(null,
                            null, getResources().getDrawable(R.drawable.ic_arrow_down), null);
                } else {
                    sendDetailBinding.flyCishanNote.setVisibility(View.VISIBLE);
                    sendDetailBinding.tvCishanNoteTitle.setCompoundDrawablesWithIntrinsicBounds(null,
                            null, getResources().getDrawable(R.drawable.ic_arrow_up), null);
                }
            }
        });

        // The reason section follows the same rule as the note: it is visible only when `reason`
        // has text.
        if (StringUtil.isNotEmpty(sendCishanBean.reason)) {
            sendDetailBinding.flyReasonTitle.setVisibility(View.VISIBLE);
            sendDetailBinding.tvCishanReason.setText(sendCishanBean.reason);
        } else {
            sendDetailBinding.flyReasonTitle.setVisibility(View.GONE);
        }
        sendDetailBinding.flyReasonTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sendDetailBinding.flyCishanReason.isShown()) {
                    sendDetailBinding.flyCishanReason.setVisibility(View.GONE);
                    sendDetailBinding.tvCishanReasonTitle.setCompoundDrawablesWithIntrinsicBounds(null,
                            null, getResources().getDrawable(R.drawable.ic_arrow_down), null);
                } else {
                    sendDetailBinding.flyCishanReason.setVisibility(View.VISIBLE);
                    sendDetailBinding.tvCishanReasonTitle.setCompoundDrawablesWithIntrinsicBounds(null,
                            null, getResources().getDrawable(R.drawable.ic_arrow_up), null);
                }
            }
        });

        // These three fields are copied straight into the views with no check for empty values.
        sendDetailBinding.tvSendCishanGongxu.setText(sendCishanBean.procedure_name);
        sendDetailBinding.tvSendCishanWaiji.setText(sendCishanBean.process_unit_name);
        sendDetailBinding.tvSendCishanYanzhi.setText(sendCishanBean.yanzhi);

        // The list is cleared before one entry is added, so after each refresh the adapter holds
        // exactly one template, even when the record is reloaded.
        patternInfos.clear();
        // The pattern fields are copied off the record into a new bean so the template adapter
        // gets the type it lists.
        PatternInfosBean patternInfosBean = new PatternInfosBean();
        patternInfosBean.color_infos = sendCishanBean.color_infos;
        patternInfosBean.pattern_styleno = sendCishanBean.pattern_styleno;
        patternInfosBean.pattern_desc = sendCishanBean.pattern_desc;
        patternInfosBean.pattern_id = sendCishanBean.pattern_id;
        patternInfosBean.pattern_pic_main = sendCishanBean.pattern_pic_main;

        patternInfos.add(patternInfosBean);

        // A full refresh is used because the list was emptied and filled again in one step.
        adapter.notifyDataSetChanged();
    }
}
