/*
 * Edits one size option's measurement table and can print it as a ticket. initView reads a
 * TemplateSizeBean.SizeOptionsBean and a style number from the launching intent, then fills the
 * name field and sixteen measurement fields from the bean. Tapping the right title button copies
 * every field back into the same bean and returns it with RESULT_OK. Tapping the print button
 * prints one copy on DalmetoApp's print executor, but only when a printer is connected. Whether
 * the bean arrived with a size_name decides two things: whether the name can be edited, and
 * whether a typed name is required on completion.
 */
package cn.cynonia.dalmeto.template.sizetable;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.util.LogUtils;
import cc.dradebex.foundation.util.StringUtil;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.TemplateSizeBean;
import cn.cynonia.dalmeto.databinding.ActSizeTableBinding;
import cn.cynonia.dalmeto.global.DalmetoApp;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lvrenyang.io.Pos;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implements the empty View contract; no presenter is created or used in this class.
 */
public class SizeTableActivity extends BaseActivity implements SizeTableContract.View {

	/**
	 * Bound in initView to the inflated middle view, so it is null until initView has run.
	 */
	private ActSizeTableBinding actSizeTableBinding;
	private String styleno;//款号
	/**
	 * Shared state: onClick rewrites it on completion, printTicket reads its size_name on the
	 * print thread, and it is the same object sent back in the result intent.
	 */
	TemplateSizeBean.SizeOptionsBean sizeOptionBean;

	@Override
	public void initView(@Nullable Bundle instance) {
		ARouter.getInstance().inject(this);
		CompatActivityContainer.getInstance().add(this);

		// addMiddleView must run first, because bind reads middleView, which that call fills.
		addMiddleView(R.layout.act_size_table);
		actSizeTableBinding = DataBindingUtil.bind(middleView);

		// Its tap reaches onClick as tv_title_right, which is the completion path.
		showTitleRight(getString(R.string.complete));

		// Both extras come from the caller; sizeOptionBean and its size_param are dereferenced
		// without a null check, so the caller must supply them.
		sizeOptionBean = getIntent().getParcelableExtra("sizeOptionBean");
		styleno = getIntent().getStringExtra("styleno");

		// For an existing size named "XL", the title becomes "XL码" plus the size_table string, and
		// the field shows "XL码". Because the field is not focusable, the name cannot be retyped,
		// and completion keeps the bean's own name.
		if (StringUtil.isNotEmpty(sizeOptionBean.size_name)) {
			showTitle(sizeOptionBean.size_name + "码" + getString(R.string.size_table));
			actSizeTableBinding.etSizeName.setText(
					sizeOptionBean.size_name + "码");
			actSizeTableBinding.etSizeName.setFocusable(false);
		} else {
			// For a new size the field stays focusable, and completion requires a typed name.
			showTitle(getString(R.string.add_size_table));
			actSizeTableBinding.etSizeName.setFocusable(true);
		}
		// The watcher is added after the setText above, so the prefilled name does not trigger it;
		// the title set at that point stands until the user edits.
		actSizeTableBinding.etSizeName.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The typed text is trimmed, so " M " gives a title starting "M码".
				showTitle(s.toString().trim() + "码" + getString(R.string.size_table));
			}
		});

		// Each measurement is copied only when it is non-empty; otherwise the field keeps its
		// layout default. The same check repeats for all sixteen fields.
		if (StringUtil.isNotEmpty(sizeOptionBean.size_param.shenchang)) {
			actSizeTableBinding.etShenchang.setText(
					sizeOptionBean.size_param.shenchang);
		}
		if (StringUtil.isNotEmpty(sizeOptionBean.size_param.xiongkuo)) {
			actSizeTableBinding.etXiongkuo.setText(
					sizeOptionBean.size_param.xiongkuo);
		}
		if (StringUtil.isNotEmpty(sizeOptionBean.size_param.xiuchang)) {
			actSizeTableBinding.etXiuchang.setText(
					sizeOptionBean.size_param.xiuchang);
		}
		if (StringUtil.isNotEmpty(sizeOptionBean.size_param.jiaokuo)) {
			actSizeTableBinding.etJiaokuo.setText(
					sizeOptionBean.size_param.jiaokuo);
		}
		if (StringUtil.isNotEmpty(sizeOptionBean.size_param.lingkuo)) {
			actSizeTableBinding.etLingkuo.setText(
					sizeOptionBean.size_param.lingkuo);
		}
		if (StringUtil.isNotEmpty(sizeOptionBean.size_param.linggao)) {
			actSizeTableBinding.etLinggao.setText(
					sizeOptionBean.size_param.linggao);
		}
		if (StringUtil.isNotEmpty(sizeOptionBean.size_param.qianlingshen)) {
			actSizeTableBinding.etQianlingshen.setText(
					sizeOptionBean.size_param.qianlingshen);
		}
		if (StringUtil.isNotEmpty(sizeOptionBean.size_param.houlingshen)) {
			actSizeTableBinding.etHoulingshen.setText(
					sizeOptionBean.size_param.houlingshen);
		}
		if (StringUtil.isNotEmpty(sizeOptionBean.size_param.yaokuo)) {
			actSizeTableBinding.etYaokuo.setText(
					sizeOptionBean.size_param.yaokuo);
		}
		if (StringUtil.isNotEmpty(sizeOptionBean.size_param.yaogao)) {
			actSizeTableBinding.etYaogao.setText(
					sizeOptionBean.size_param.yaogao);
		}
		if (StringUtil.isNotEmpty(sizeOptionBean.size_param.jiaogao)) {
			actSizeTableBinding.etJiaogao.setText(
					sizeOptionBean.size_param.jiaogao);
		}
		if (StringUtil.isNotEmpty(sizeOptionBean.size_param.xiupikuo)) {
			actSizeTableBinding.etXiupikuo.setText(
					sizeOptionBean.size_param.xiupikuo);
		}
		if (StringUtil.isNotEmpty(sizeOptionBean.size_param.xiukoukuo)) {
			actSizeTableBinding.etXiukoukuo.setText(
					sizeOptionBean.size_param.xiukoukuo);
		}
		if (StringUtil.isNotEmpty(sizeOptionBean.size_param.xiukougao)) {
			actSizeTableBinding.etXiukougao.setText(
					sizeOptionBean.size_param.xiukougao);
		}
		if (StringUtil.isNotEmpty(sizeOptionBean.size_param.daikuo)) {
			actSizeTableBinding.etDaikuo.setText(
					sizeOptionBean.size_param.daikuo);
		}
		if (StringUtil.isNotEmpty(sizeOptionBean.size_param.daigao)) {
			actSizeTableBinding.etDaigao.setText(
					sizeOptionBean.size_param.daigao);
		}

		// Routes the print button to onClick below.
		actSizeTableBinding.tvSizeTablePrint.setOnClickListener(this);
	}

	@SingleClick
	@Override
	public void onClick(@NotNull View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.tv_size_table_print:
				// Without a connected printer, nothing prints: a warning is shown and the
				// connect-printer route is opened instead.
				if (!DalmetoApp.printerConnectStatus()) {
					CustomToast.showTopWarning("请先配置蓝牙打印机");
					ARouter.getInstance().build("/shell/connect-printer").navigation();
					return;
				}
				// The Pos is bound to the app's printer IO here, and the ticket is written on the
				// print executor. The boolean from printTicket is discarded, and exactly one copy
				// is requested.
				final Pos pos = new Pos();
				pos.Set(DalmetoApp.getPrintBt());
				DalmetoApp.getPrintEs().submit(new Runnable() {

					@Override
					public void run() {
						printTicket(pos, 1);
					}

				});
				break;

			case R.id.tv_title_right://完成
				// A name is only demanded for a bean that arrived without one; an empty or blank
				// entry aborts before any field is saved.
				if (StringUtil.isEmpty(sizeOptionBean.size_name)) {
					String sizeName = actSizeTableBinding.etSizeName.getText().toString().trim();
					if (StringUtil.isEmpty(sizeName)) {
						CustomToast.showTopWarning("请输入尺寸名称");
						return;
					} else {
						sizeOptionBean.size_name = sizeName;
					}
				}

				// A fresh SizeParamBean replaces the old one, and each field gets the raw,
				// untrimmed text. A cleared field therefore becomes an empty string rather than
				// keeping its earlier value.
				sizeOptionBean.size_param = new TemplateSizeBean.SizeParamBean();
				sizeOptionBean.size_param.shenchang = actSizeTableBinding.etShenchang.getText().toString();
				sizeOptionBean.size_param.xiongkuo = actSizeTableBinding.etXiongkuo.getText().toString();
				sizeOptionBean.size_param.xiuchang = actSizeTableBinding.etXiuchang.getText().toString();
				sizeOptionBean.size_param.jiaokuo = actSizeTableBinding.etJiaokuo.getText().toString();
				sizeOptionBean.size_param.lingkuo = actSizeTableBinding.etLingkuo.getText().toString();
				sizeOptionBean.size_param.linggao = actSizeTableBinding.etLinggao.getText().toString();
				sizeOptionBean.size_param.qianlingshen = actSizeTableBinding.etQianlingshen.getText().toString();
				sizeOptionBean.size_param.houlingshen = actSizeTableBinding.etHoulingshen.getText().toString();
				sizeOptionBean.size_param.yaokuo = actSizeTableBinding.etYaokuo.getText().toString();
				sizeOptionBean.size_param.yaogao = actSizeTableBinding.etYaogao.getText().toString();
				sizeOptionBean.size_param.jiaogao = actSizeTableBinding.etJiaogao.getText().toString();
				sizeOptionBean.size_param.xiupikuo = actSizeTableBinding.etXiupikuo.getText().toString();
				sizeOptionBean.size_param.xiukoukuo = actSizeTableBinding.etXiukoukuo.getText().toString();
				sizeOptionBean.size_param.xiukougao = actSizeTableBinding.etXiukougao.getText().toString();
				sizeOptionBean.size_param.daikuo = actSizeTableBinding.etDaikuo.getText().toString();
				sizeOptionBean.size_param.daigao = actSizeTableBinding.etDaigao.getText().toString();

				LogUtils.INSTANCE.d("=========sizeOptionBean===" + sizeOptionBean);

				// setResult must come before finish so the caller receives the updated bean.
				Intent intent = new Intent();
				intent.putExtra("sizeOptionBean", sizeOptionBean);
				setResult(RESULT_OK, intent);
				finish();
				break;
		}
	}

	/**
	 * Writes count copies of the size ticket, one per loop pass. It stops early if the printer
	 * IO is no longer open and returns whatever POS_TicketSucceed reports.
	 */
	final boolean printTicket(Pos pos, int count) {

		// Each pass prints one full ticket; with count 1 the loop body runs once.
		for (int irow = 0; irow < count; irow++) {
			// Once the printer IO is closed, remaining copies are skipped, and the method still
			// falls through to the final status check.
			if (!pos.GetIO().IsOpened()) {
				break;
			}

			pos.POS_FeedLine();
			pos.POS_S_Align(1);

			pos.POS_S_TextOut("示例系统" + "\r\n" + "\r\n", 0, 1, 1, 0, 0);
			pos.POS_S_Align(0);
			pos.POS_S_TextOut("款号：" + styleno + "\r\n", 0, 0, 0, 0, 0);
			// Uses the bean's name when it has one, else the trimmed field text. For example, an
			// empty bean name with "L" typed prints "尺码：L码".
			pos.POS_S_TextOut("尺码：" + (StringUtil.isNotEmpty(sizeOptionBean.size_name) ? sizeOptionBean.size_name
					: actSizeTableBinding.etSizeName.getText().toString().trim()) + "码" + "\r\n", 0, 0, 0, 0, 0);
			// Only non-empty fields are printed, in the same order as the form, and the text is
			// read from the views at print time rather than from the bean.
			if (StringUtil.isNotEmpty(actSizeTableBinding.etShenchang.getText().toString())) {
				pos.POS_S_TextOut("身长：" + actSizeTableBinding.etShenchang.getText() + "\r\n", 0, 0, 0, 0, 0);
			}
			if (StringUtil.isNotEmpty(actSizeTableBinding.etXiongkuo.getText().toString())) {
				pos.POS_S_TextOut("胸阔：" + actSizeTableBinding.etXiongkuo.getText() + "\r\n", 0, 0, 0, 0, 0);
			}
			if (StringUtil.isNotEmpty(actSizeTableBinding.etXiuchang.getText().toString())) {
				pos.POS_S_TextOut("袖长：" + actSizeTableBinding.etXiuchang.getText() + "\r\n", 0, 0, 0, 0, 0);
			}
			if (StringUtil.isNotEmpty(actSizeTableBinding.etJiaokuo.getText().toString())) {
				pos.POS_S_TextOut("脚阔：" + actSizeTableBinding.etJiaokuo.getText() + "\r\n", 0, 0, 0, 0, 0);
			}
			if (StringUtil.isNotEmpty(actSizeTableBinding.etLingkuo.getText().toString())) {
				pos.POS_S_TextOut("领阔：" + actSizeTableBinding.etLingkuo.getText() + "\r\n", 0, 0, 0, 0, 0);
			}
			if (StringUtil.isNotEmpty(actSizeTableBinding.etLinggao.getText().toString())) {
				pos.POS_S_TextOut("领高：" + actSizeTableBinding.etLinggao.getText() + "\r\n", 0, 0, 0, 0, 0);
			}
			if (StringUtil.isNotEmpty(actSizeTableBinding.etQianlingshen.getText().toString())) {
				pos.POS_S_TextOut("前领深：" + actSizeTableBinding.etQianlingshen.getText() + "\r\n", 0, 0, 0, 0, 0);
			}
			if (StringUtil.isNotEmpty(actSizeTableBinding.etHoulingshen.getText().toString())) {
				pos.POS_S_TextOut("后领深：" + actSizeTableBinding.etHoulingshen.getText() + "\r\n", 0, 0, 0, 0, 0);
			}
			if (StringUtil.isNotEmpty(actSizeTableBinding.etYaokuo.getText().toString())) {
				pos.POS_S_TextOut("腰阔：" + actSizeTableBinding.etYaokuo.getText() + "\r\n", 0, 0, 0, 0, 0);
			}
			if (StringUtil.isNotEmpty(actSizeTableBinding.etYaogao.getText().toString())) {
				pos.POS_S_TextOut("腰高：" + actSizeTableBinding.etYaogao.getText() + "\r\n", 0, 0, 0, 0, 0);
			}
			if (StringUtil.isNotEmpty(actSizeTableBinding.etJiaogao.getText().toString())) {
				pos.POS_S_TextOut("脚高：" + actSizeTableBinding.etJiaogao.getText() + "\r\n", 0, 0, 0, 0, 0);
			}
			if (StringUtil.isNotEmpty(actSizeTableBinding.etXiupikuo.getText().toString())) {
				pos.POS_S_TextOut("袖裨阔：" + actSizeTableBinding.etXiupikuo.getText() + "\r\n", 0, 0, 0, 0, 0);
			}
			if (StringUtil.isNotEmpty(actSizeTableBinding.etXiukoukuo.getText().toString())) {
				pos.POS_S_TextOut("袖口阔：" + actSizeTableBinding.etXiukoukuo.getText() + "\r\n", 0, 0, 0, 0, 0);
			}
			if (StringUtil.isNotEmpty(actSizeTableBinding.etXiukougao.getText().toString())) {
				pos.POS_S_TextOut("袖口高：" + actSizeTableBinding.etXiukougao.getText() + "\r\n", 0, 0, 0, 0, 0);
			}
			if (StringUtil.isNotEmpty(actSizeTableBinding.etDaikuo.getText().toString())) {
				pos.POS_S_TextOut("袋阔：" + actSizeTableBinding.etDaikuo.getText() + "\r\n", 0, 0, 0, 0, 0);
			}
			if (StringUtil.isNotEmpty(actSizeTableBinding.etDaigao.getText().toString())) {
				pos.POS_S_TextOut("袋高：" + actSizeTableBinding.etDaigao.getText() + "\r\n", 0, 0, 0, 0, 0);
			}

			// Blank lines and a feed end each copy so the next copy starts clear of this one.
			pos.POS_S_TextOut("\r\n" + "\r\n" + "\r\n", 0, 0, 0, 0, 0);
			pos.POS_FeedLine();
		}

		// Called once after all copies, even if the loop stopped early, so its result covers the
		// whole job.
		return pos.POS_TicketSucceed(0, 1000);
	}

}
