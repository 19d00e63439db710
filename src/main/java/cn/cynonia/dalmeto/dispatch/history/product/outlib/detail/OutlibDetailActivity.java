/*
 * Shows one outbound order, opened through its route with an injected id. initView wires the
 * binding, presenter and adapter, then asks the presenter for the details and the QR content.
 * refreshOutlib stores the order, fills the fields and keeps only pattern rows with a nonzero
 * total. refreshQrcode turns the QR content into JSON and encodes a bitmap on a background thread.
 * A print click passes through SingleClickAspect before onClick_aroundBody0 opens the print screen
 * with bean, isFriend and qrcode, so those fields must be filled by the two refresh callbacks
 * first.
 */
package cn.cynonia.dalmeto.dispatch.history.product.outlib.detail;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;
import cc.dradebex.foundation.util.StringUtil;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;
import cn.cynonia.dalmeto.data.bean.PatternInfosBean;
import cn.cynonia.dalmeto.data.bean.QrcodeBean;
import cn.cynonia.dalmeto.databinding.ActOutlibDetailBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/outlib-detail")
public class OutlibDetailActivity extends BaseActivity implements OutlibDetailContract.View {
    /**
     * Built once in the static initializer and used by every onClick call to create its join
     * point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    @Autowired
    int id;

    private ActOutlibDetailBinding outlibDetailBinding;
    /**
     * The same list instance is handed to the adapter, so refreshOutlib clears and refills it in
     * place instead of reassigning it.
     */
    private List<PatternInfosBean> patternInfos = new ArrayList<>();
    private OutlibDetailTemplateAdapter adapter;
    private OutlibDetailPresenter outlibDetailPresenter;
    /**
     * Null until refreshOutlib runs, and the print click does nothing while it is null.
     */
    private DispatchPatternBean bean;
    /**
     * JSON of the last QR content. The print click passes it along, even when it is still null.
     */
    private String qrcode;
    private Bitmap bitmap;
    /**
     * Cleared in onDestroy, so a pending QR encode never delivers to a destroyed activity.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    // 是否好友订单
    private boolean isFriend = false;

    static {
        ajc$preClinit();
    }

    // onClick 的切点信息，供 SingleClickAspect 使用
    private static void ajc$preClinit() {
        Factory factory = new Factory("OutlibDetailActivity.java", OutlibDetailActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "cn.cynonia.dalmeto.dispatch.history.product.outlib.detail.OutlibDetailActivity", "android.view.View",
                        "v", "", "void"), 82);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must come before the presenter calls below, which read id.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_outlib_detail);
        // Binds to the view added by addMiddleView, so it depends on the line before it.
        outlibDetailBinding = DataBindingUtil.bind(middleView);
        outlibDetailPresenter = new OutlibDetailPresenter(NetTaskRepository.getInstance(), this);
        adapter = new OutlibDetailTemplateAdapter(new LinearLayoutHelper(5), patternInfos);
        outlibDetailBinding.rcvFengpanTemplate.setAdapter(adapter);
        outlibDetailBinding.rcvFengpanTemplate.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        outlibDetailPresenter.getOutlibDetail(id);
        outlibDetailBinding.tvPrint.setOnClickListener(this);

        outlibDetailPresenter.outlibQrcode(id);
    }

    static final void onClick_aroundBody0(OutlibDetailActivity activity, View v, JoinPoint point) {
        // The base class's click handling runs before this screen's own switch.
        activity.superOnClick(v);
        switch (v.getId()) {
            case R.id.tv_print:
                if (activity.bean == null) {
                    return;
                }
                ARouter.getInstance().build("/shell/product-out-print")
                        .withObject("bean", activity.bean)
                        .withBoolean("isFriend", activity.isFriend)
                        .withString("qrcode", activity.qrcode)
                        .navigation();
                break;
        }
    }

    // 点击经由 SingleClickAspect 防重复处理
    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        try {
            // The aspect receives a closure holding this join point. If it lets the click proceed,
            // the closure calls onClick_aroundBody0 with the same activity, view and point.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.aroundJoinPoint(new OutlibDetailActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Passes checked throwables from the aspect on without wrapping them.
            throw rethrow(thrown);
        }
    }

    @Override
    public void refreshOutlib(DispatchPatternBean dispatchPatternsBean) {
        bean = dispatchPatternsBean;
        showTitle(dispatchPatternsBean.number);
        outlibDetailBinding.tvReceiveFengpanZhiji.setText(dispatchPatternsBean.object_name);
        outlibDetailBinding.tvReceiveFengpanDate.setText(dispatchPatternsBean.datet);

        if (StringUtil.isNotEmpty(dispatchPatternsBean.client_number)) {
            outlibDetailBinding.tvOutLibClientNumber.setText(dispatchPatternsBean.client_number);
            outlibDetailBinding.flyOutLibClientNumber.setVisibility(View.VISIBLE);
        }else {
            outlibDetailBinding.flyOutLibClientNumber.setVisibility(View.GONE);
        }

        outlibDetailBinding.tvReceiveFengpanTotalPrice.setText("合计 \u00a5 " + dispatchPatternsBean.total_price);
        // 0 shows "否". Any other value shows "是".
        outlibDetailBinding.tvOutlibXianjie.setText(dispatchPatternsBean.is_paynow == 0 ? "否" : "是");
        patternInfos.clear();
        // Rows with a zero total are dropped. For example, totals 3, 0 and 5 give two rows.
        for (PatternInfosBean patternInfosBean : dispatchPatternsBean.pattern_infos) {
            if (patternInfosBean.total_amount != 0) {
                patternInfos.add(patternInfosBean);
            }
        }

        // object_type 3 marks a friend order. That flag decides whether the QR image shows and is
        // also passed to the print screen.
        if (dispatchPatternsBean.object_type == 3) {
            isFriend = true;
        } else {
            isFriend = false;
        }

        if (isFriend) {
            outlibDetailBinding.imgQrCode.setVisibility(View.VISIBLE);
        } else {
            outlibDetailBinding.imgQrCode.setVisibility(View.GONE);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshQrcode(QrcodeBean.QrContentBean qrContentBean) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .fitCenter();
        // Set before encoding starts, because the background task reads this field.
        qrcode = JSON.toJSONString(qrContentBean);
        Glide.with(this).load(outlibDetailBinding.imgQrCode).apply(options).into(outlibDetailBinding.imgQrCode);
        disposables.add(Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                // Runs on an io thread and encodes at 200dp converted to pixels, in the bg_tab
                // colour.
                bitmap = QRCodeEncoder.syncEncodeQRCode(qrcode, BGAQRCodeUtil.dp2px(OutlibDetailActivity.this, 200), getResources().getColor(R.color.bg_tab));
                // A null result emits nothing at all, so neither consumer runs and the image stays
                // as it was.
                if (bitmap != null) {
                    emitter.onNext(bitmap);
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        // observeOn moves delivery to the main thread, which Glide's into(view)
                        // requires.
                        Glide.with(OutlibDetailActivity.this).load(bitmap).apply(options).into(outlibDetailBinding.imgQrCode);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 二维码生成失败时不显示图片
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void superOnClick(View v) {
        // Gives the static onClick_aroundBody0 a way to reach BaseActivity's onClick.
        super.onClick(v);
    }

}
