/*
 * Shows the signed-in account's profile, plan level and position names, and routes taps on its
 * menu rows to other screens. Each resume asks MinePresenter for the user profile and the current
 * pay plan and reads the account type from shared preferences. The presenter answers through the
 * MineContract.View callbacks. A profile refresh in turn requests the permission list, so
 * refreshPermission relies on refreshUI having stored mProfileBean first. accountType, set in
 * updateAccountUI, decides what the refresh callbacks and onClick show or open: 1 means main
 * account and anything else means sub-account.
 */
package cn.cynonia.dalmeto.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.util.SpUtils;
import cc.dradebex.foundation.util.StringUtil;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CurrentPayPlanBean;
import cn.cynonia.dalmeto.data.bean.PermissionsBean;
import cn.cynonia.dalmeto.data.bean.PositionBean;
import cn.cynonia.dalmeto.data.bean.UserProfileBean;
import cn.cynonia.dalmeto.databinding.FragMineBinding;
import cn.cynonia.dalmeto.util.DataUtil;
import cn.cynonia.dalmeto.util.permission.PermissionAspect;
import cn.cynonia.dalmeto.util.permission.PermissionJudge;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends Fragment implements View.OnClickListener, MineContract.View {
    private FragMineBinding binding;
    private String title;
    private MinePresenter minePresenter;

    /**
     * Last profile passed to refreshUI; refreshPermission reads its positions and returns early
     * while it is null.
     */
    private UserProfileBean mProfileBean;
    /**
     * Set by updateAccountUI on every resume; when nothing is stored the default of 2 falls into
     * the sub-account branches.
     */
    private int accountType;
    /**
     * Distinct permission strings gathered from the profile's positions. indexs holds, at the same
     * position, each one's index in permissionEn as returned by DataUtil.queryPermissionsIndex.
     */
    private List<String> permissionsStr = new ArrayList<>();
    private List<Integer> indexs = new ArrayList<>();
    /**
     * Parallel lists filled from the fetched permission rows: entry i of permissionStr is the
     * description and entry i of permissionEn is the name of the same row.
     */
    private List<String> permissionStr = new ArrayList<>();
    private List<String> permissionEn = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with an arguments bundle, since getArguments() is
        // dereferenced directly here.
        title = getArguments().getString("title");
        // The presenter receives the shared repository instance and this fragment as its view, so
        // its results come back through the refresh callbacks below.
        minePresenter = new MinePresenter(NetTaskRepository.getInstance(), this);

    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_mine, container, false);
        initView();
        return binding.getRoot();
    }


    private void initView() {
        binding.flyMeAccount.setOnClickListener(this);
        binding.flyTeamworkFactory.setOnClickListener(this);
        binding.flyFriends.setOnClickListener(this);
        binding.flyWorkingUnit.setOnClickListener(this);
        binding.flyClient.setOnClickListener(this);
        binding.flyWage.setOnClickListener(this);
        binding.flyWool.setOnClickListener(this);
        binding.flyClientBill.setOnClickListener(this);
        binding.flyStorageSettlement.setOnClickListener(this);
        binding.flyQuery.setOnClickListener(this);
        binding.flySubAccount.setOnClickListener(this);
        binding.flyPositionManage.setOnClickListener(this);
        binding.flySettings.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume rather than once in onCreate. updateAccountUI runs
        // between them and sets accountType, which refreshUI and refreshCurrentPayPlan read.
        minePresenter.getUserProfile();
        updateAccountUI();
        minePresenter.getCurrentPayPlan();
    }

    private void updateAccountUI(){
        accountType = SpUtils.getDefaultSpValue("account_type", 2);
        if (accountType == 1) { //主账号
            // Shows the stored enterprise name at once; refreshUI later replaces it with the name
            // from the fetched profile.
            binding.tvAccountName.setText(SpUtils.getDefaultSpValue("enterprise_name", ""));
            binding.tvAccountLevel.setVisibility(View.VISIBLE);
            //默认是白板，获取后覆盖
            binding.tvSubAccountPosition.setVisibility(View.GONE);
            binding.imgQrCode.setVisibility(View.VISIBLE);
            binding.flySubAccount.setVisibility(View.VISIBLE);
        } else { //子账号
            binding.tvAccountName.setText(SpUtils.getDefaultSpValue("user_name", ""));
            binding.tvAccountLevel.setVisibility(View.GONE);
            binding.tvSubAccountPosition.setVisibility(View.VISIBLE);
            binding.imgQrCode.setVisibility(View.GONE);
            binding.flySubAccount.setVisibility(View.GONE);
            // Sub-accounts never show the plan reminder dot, and refreshCurrentPayPlan also keeps
            // it hidden for them.
            binding.viewPot.setVisibility(View.GONE);

        }
    }

    @Override
    public void refreshUI(UserProfileBean profileBean) {
        // Returns without touching binding when the fragment has no activity or no view.
        if (getActivity() == null || getView() == null) {
            return;
        }
        mProfileBean = profileBean;
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(getActivity().getResources().getDrawable(R.drawable.ic_blank_user))
                .fitCenter();
        // When the avatar is empty the image view keeps what it already shows; otherwise Glide
        // loads the URL with the blank-user drawable as placeholder.
        if (StringUtil.isNotEmpty(profileBean.avatar)) {
            Glide.with(getContext())
                    .load(profileBean.avatar)
                    .apply(options)
                    .into(binding.civMeAvatar);
        }
        if (accountType == 1) {
            binding.tvAccountName.setText(profileBean.enterprise_name);
        } else {
            binding.tvAccountName.setText(profileBean.username);
        }

        // Permissions are fetched only after a profile arrives, because refreshPermission needs
        // mProfileBean.positions to label the positions.
        minePresenter.getPermissions();
    }

    @Override
    public void refreshCurrentPayPlan(CurrentPayPlanBean bean) {
        // The reminder dot appears only for the main account with at most seven days left:
        // remain_days 7 shows it and 8 hides it.
        if (accountType == 1 && bean.remain_days <= 7) {
            binding.viewPot.setVisibility(View.VISIBLE);
        } else {
            binding.viewPot.setVisibility(View.GONE);
        }
        int level = SpUtils.getDefaultSpValue("account_level", 0);
        String minePlan = "体验版";

        // plan_type values 0 to 3 map to the four plan names; any other value keeps the default,
        // the same name as 0.
        if (bean.plan_type == 0) {
            minePlan = "体验版";
        } else if (bean.plan_type == 1) {
            minePlan = "基础版";
        } else if (bean.plan_type == 2) {
            minePlan = "标准版";
        } else if (bean.plan_type == 3) {
            minePlan = "旗舰版";
        }
        binding.tvAccountLevel.setText(minePlan);
    }

    @SingleClick
    @Override
    public void onClick(android.view.View v) {
        // The account row opens the main-account or sub-account profile page, depending on
        // accountType from the last updateAccountUI.
        if (v.getId() == R.id.fly_me_account) {
            if (accountType == 1) {
                ARouter.getInstance().build("/shell/mine-main-profile").navigation();
            } else {
                ARouter.getInstance().build("/shell/mine-sub-profile").navigation();
            }
        } else if (v.getId() == R.id.fly_teamwork_factory) {
            // Gated rows pass PermissionAspect.judge the name of one of the
            // @PermissionJudge-annotated skip2 methods below, so each string must stay equal to
            // that method's name if either is renamed.
            PermissionAspect.judge(MineFragment.this, "skip2Teamwork");
        } else if (v.getId() == R.id.fly_friends) {
            PermissionAspect.judge(MineFragment.this, "skip2Friend");
        } else if (v.getId() == R.id.fly_working_unit) {
            ARouter.getInstance().build("/shell/working-unit").navigation();
        } else if (v.getId() == R.id.fly_client) {
            PermissionAspect.judge(MineFragment.this, "skip2Client");
        } else if (v.getId() == R.id.fly_wage) {
            PermissionAspect.judge(MineFragment.this, "skip2SettlementWage");
        } else if (v.getId() == R.id.fly_wool) {
            PermissionAspect.judge(MineFragment.this, "skip2SettlementWool");
        } else if (v.getId() == R.id.fly_client_bill) {
            PermissionAspect.judge(MineFragment.this, "skip2SettlementClient");
        } else if (v.getId() == R.id.fly_storage_settlement) {
            PermissionAspect.judge(MineFragment.this, "skip2SettlementRuku");
        } else if (v.getId() == R.id.fly_query) {
            ARouter.getInstance().build("/shell/query").navigation();
        } else if (v.getId() == R.id.fly_sub_account) {
            ARouter.getInstance().build("/shell/sub-account").navigation();
        } else if (v.getId() == R.id.fly_position_manage) {
            PermissionAspect.judge(MineFragment.this, "skip2PositionManage");
        } else if (v.getId() == R.id.fly_settings) {
            ARouter.getInstance().build("/shell/setting").navigation();


        } else if (v.getId() == R.id.fly_query) {
            CustomToast.showTopWarning("todo");
        }
    }

    @Override
    public void refreshPermission(List<PermissionsBean> rows) {
        // Each call appends to these lists without clearing them, so rows from earlier calls stay
        // ahead of the new ones.
        for (PermissionsBean bean : rows) {
            permissionStr.add(bean.perm_desc);
            permissionEn.add(bean.perm_name);
        }

        StringBuilder sb = new StringBuilder();
        // The permission lists are filled before this check, so they still grow when there is no
        // profile or it has no positions.
        if (mProfileBean == null || mProfileBean.positions == null || mProfileBean.positions.size() <= 0) {
            return;
        }
        // Each position name is followed by a separator. Each permission is recorded once across
        // all positions, because permissionsStr is checked before adding.
        for (PositionBean.RowsBean bean : mProfileBean.positions) {
            sb.append(bean.name+"|");
            for (String str : bean.permissions) {
                if (!permissionsStr.contains(str)) {
                    permissionsStr.add(str);
                    // The index is looked up among the permission names in permissionEn, not among
                    // the descriptions.
                    indexs.add(DataUtil.queryPermissionsIndex(str, permissionEn));
                }
            }
        }
        if (sb.length() > 0) {
            // Drops the trailing separator: positions named A and B build A|B| and display A|B.
            binding.tvSubAccountPosition.setText(sb.toString().trim().substring(0, sb.length() -1));
        }
    }


    //协同工厂
    @PermissionJudge("mainAccount")
    private void skip2Teamwork() {
        // Reached by name from onClick through PermissionAspect.judge; the factory, friend, client
        // and position rows all carry the mainAccount key.
        ARouter.getInstance().build("/shell/teamwork-factory").navigation();
    }
    //好友
    @PermissionJudge("mainAccount")
    private void skip2Friend() {
        ARouter.getInstance().build("/shell/friend").navigation();
    }
    //客户
    @PermissionJudge("mainAccount")
    private void skip2Client() {
        ARouter.getInstance().build("/shell/client").navigation();
    }
    //工资结算
    @PermissionJudge("jiesuanguanli")
    private void skip2SettlementWage() {
        // All four settlement screens carry the same jiesuanguanli key, so one permission value
        // covers wage, wool, client and warehousing settlement.
        ARouter.getInstance().build("/shell/wage-settlement").navigation();
    }
    //毛纱结算
    @PermissionJudge("jiesuanguanli")
    private void skip2SettlementWool() {
        ARouter.getInstance().build("/shell/wools-settlement").navigation();
    }
    //客户结算
    @PermissionJudge("jiesuanguanli")
    private void skip2SettlementClient() {
        ARouter.getInstance().build("/shell/client-settlement").navigation();
    }
    //入库结算
    @PermissionJudge("jiesuanguanli")
    private void skip2SettlementRuku() {
        ARouter.getInstance().build("/shell/ruku-settlement").navigation();
    }

    //岗位管理
    @PermissionJudge("mainAccount")
    private void skip2PositionManage() {
        ARouter.getInstance().build("/shell/position-manage").navigation();
    }
}
