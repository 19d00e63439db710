/*
 * Shows the frag_dispatch layout and turns taps on its views into ARouter route changes, most of
 * them behind a per-account permission check. onCreateView binds the layout and registers the
 * fragment as listener on eighteen views. onClick wraps each tap in a join point and hands an
 * OnClickClosure to SingleClickAspect; only the closure's run reaches onClickBody, which switches
 * on the view id. Sixteen cases call a private skip2 method whose advice reads the account type
 * and the method's PermissionJudge annotation before its Body navigates, while two cases navigate
 * directly. The static initializer builds the join point parts at class load, before any of these
 * calls.
 */
package cn.cynonia.dalmeto.dispatch;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;
import cc.dradebex.foundation.util.SpUtils;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.databinding.FragDispatchBinding;
import cn.cynonia.dalmeto.global.Constants;
import cn.cynonia.dalmeto.util.permission.PermissionAspect;
import cn.cynonia.dalmeto.util.permission.PermissionJudge;
import cn.cynonia.dalmeto.util.permission.PermissionUtil;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

/**
 * 派遣界面
 */

public class DispatchFragment extends Fragment implements View.OnClickListener {

    /**
     * Assigned in onCreateView, so it is null before the view exists, and each new view creation
     * replaces it.
     */
    private FragDispatchBinding dispatchBinding;
    private String title;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the fragment to be created with an arguments bundle, because getArguments()
        // returns null when none was set.
        title = getArguments().getString("title");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with a null parent, so nothing is attached here; the framework attaches the
        // returned root to the container itself.
        View rootView = View.inflate(getContext(), R.layout.frag_dispatch, null);
        // bind works on a view that is already inflated, and the layout must be a data-binding
        // layout so that each view id becomes a typed field.
        dispatchBinding = DataBindingUtil.bind(rootView);
        // Every view shares this fragment as its listener, so onClickBody must tell them apart by
        // id; a view registered here without a matching case there does nothing when tapped.
        dispatchBinding.flyProductOut.setOnClickListener(this);
        dispatchBinding.flyProductIn.setOnClickListener(this);
        dispatchBinding.flyZhipianSend.setOnClickListener(this);
        dispatchBinding.flyZhipianReceive.setOnClickListener(this);
        dispatchBinding.flyWoolBack.setOnClickListener(this);
        dispatchBinding.flyFengpanSend.setOnClickListener(this);
        dispatchBinding.flyFengpanReceive.setOnClickListener(this);
        dispatchBinding.flyRanseSend.setOnClickListener(this);
        dispatchBinding.flyRanseReceive.setOnClickListener(this);
        dispatchBinding.flyRanseFan.setOnClickListener(this);

        // These ids also need cases in onClickBody; flyManageBack and flyHistory are the two whose
        // cases navigate without the permission path.
        dispatchBinding.flyOutgoingSort.setOnClickListener(this);
        dispatchBinding.flyOutgoingReceipt.setOnClickListener(this);
        dispatchBinding.flyIroningPiece.setOnClickListener(this);
        dispatchBinding.flySeShirtManage.setOnClickListener(this);
        dispatchBinding.flyHouzhengGaima.setOnClickListener(this);
        dispatchBinding.flyManageBack.setOnClickListener(this);
        dispatchBinding.flyWeihuo.setOnClickListener(this);
        dispatchBinding.flyHistory.setOnClickListener(this);
        return rootView;
    }

    /**
     * Static description of the onClick execution, shared by all instances and paired with this
     * and the view in each click's join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    /**
     * One static part per permission-gated method, each passed to Factory.makeJP in the matching
     * skip2 method; adding a gated method needs a field here and an entry in initStaticParts.
     */
    private static JoinPoint.StaticPart skip2SendZhiStaticPart;
    private static JoinPoint.StaticPart skip2ShouZhiStaticPart;
    private static JoinPoint.StaticPart skip2SendFengpanStaticPart;
    private static JoinPoint.StaticPart skip2ShouFengpanStaticPart;
    private static JoinPoint.StaticPart skip2SendRanseStaticPart;
    private static JoinPoint.StaticPart skip2ShouRanseStaticPart;
    private static JoinPoint.StaticPart skip2ReverseRanseStaticPart;

    private static JoinPoint.StaticPart skip2SendOutgoingStaticPart;
    private static JoinPoint.StaticPart skip2ModifyOutgoingStaticPart;
    private static JoinPoint.StaticPart skip2ShouOutgoingStaticPart;
    private static JoinPoint.StaticPart skip2ProductOutStaticPart;
    private static JoinPoint.StaticPart skip2ProductInStaticPart;

    private static JoinPoint.StaticPart skip2TangyiStaticPart;
    private static JoinPoint.StaticPart skip2CiShanStaticPart;
    private static JoinPoint.StaticPart skip2HuiMaoStaticPart;
    private static JoinPoint.StaticPart skip2JieCunStaticPart;

    static {
        // Runs at class load, before any instance exists, so the static parts are non-null by the
        // time onClick or a skip2 method builds a join point.
        initStaticParts();
    }

    // AspectJ join point metadata for the advised methods
    private static void initStaticParts() {
        // The factory ties each signature below to this file name and this class.
        Factory factory = new Factory("DispatchFragment.java", DispatchFragment.class);

        // Describes onClick with one View parameter named v and a void return; SingleClickAspect
        // sees this signature through the join point built on each click.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.dispatch.DispatchFragment", "android.view.View", "v", "", "void"), 71);

        // These signatures take no parameters, and the advice later resolves them to a
        // java.lang.reflect.Method through MethodSignature.getMethod(), so each name string must
        // match the method it describes.
        skip2SendZhiStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "skip2SendZhi", "cn.cynonia.dalmeto.dispatch.DispatchFragment", "", "", "", "void"), 131);
        skip2ShouZhiStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "skip2ShouZhi", "cn.cynonia.dalmeto.dispatch.DispatchFragment", "", "", "", "void"), 136);
        skip2SendFengpanStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "skip2SendFengpan", "cn.cynonia.dalmeto.dispatch.DispatchFragment", "", "", "", "void"), 141);
        skip2ShouFengpanStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "skip2ShouFengpan", "cn.cynonia.dalmeto.dispatch.DispatchFragment", "", "", "", "void"), 146);
        skip2SendRanseStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "skip2SendRanse", "cn.cynonia.dalmeto.dispatch.DispatchFragment", "", "", "", "void"), 151);
        skip2ShouRanseStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "skip2ShouRanse", "cn.cynonia.dalmeto.dispatch.DispatchFragment", "", "", "", "void"), 156);
        skip2ReverseRanseStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "skip2ReverseRanse", "cn.cynonia.dalmeto.dispatch.DispatchFragment", "", "", "", "void"), 161);
        skip2SendOutgoingStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "skip2SendOutgoing", "cn.cynonia.dalmeto.dispatch.DispatchFragment", "", "", "", "void"), 166);
        skip2ModifyOutgoingStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "skip2ModifyOutgoing", "cn.cynonia.dalmeto.dispatch.DispatchFragment", "", "", "", "void"), 171);
        skip2ShouOutgoingStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "skip2ShouOutgoing", "cn.cynonia.dalmeto.dispatch.DispatchFragment", "", "", "", "void"), 176);
        skip2ProductOutStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "skip2ProductOut", "cn.cynonia.dalmeto.dispatch.DispatchFragment", "", "", "", "void"), 181);
        skip2ProductInStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "skip2ProductIn", "cn.cynonia.dalmeto.dispatch.DispatchFragment", "", "", "", "void"), 186);
        skip2TangyiStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "skip2Tangyi", "cn.cynonia.dalmeto.dispatch.DispatchFragment", "", "", "", "void"), 191);
        skip2CiShanStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "skip2CiShan", "cn.cynonia.dalmeto.dispatch.DispatchFragment", "", "", "", "void"), 196);
        skip2HuiMaoStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "skip2HuiMao", "cn.cynonia.dalmeto.dispatch.DispatchFragment", "", "", "", "void"), 201);
        skip2JieCunStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "skip2JieCun", "cn.cynonia.dalmeto.dispatch.DispatchFragment", "", "", "", "void"), 206);
    }

    /**
     * Reaches skip2SendZhiBody only through the advice; the annotation value is read back by
     * reflection there and is the permission key checked for accounts that are not main.
     */
    @PermissionJudge("zhipianshoufa")
    private void skip2SendZhi() {
        // Builds the runtime join point for this call with this as both the this object and the
        // target, so the advice can read the signature and the annotation on it.
        JoinPoint joinPoint = Factory.makeJP(skip2SendZhiStaticPart, this, this);
        // The same join point is passed twice, once cast to ProceedingJoinPoint, because the
        // advice reads the signature from that parameter.
        skip2SendZhiAdvice(this, joinPoint, PermissionAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Account type 1 skips the permission check; others need the annotated permission
    private static final void skip2SendZhiAdvice(DispatchFragment fragment, JoinPoint point,
            PermissionAspect aspect, ProceedingJoinPoint proceedingPoint) {
        // Falls back to ACCOUNT_SUB when no account_type is stored, so an unset value takes the
        // permission path; a main account goes straight to navigation with no annotation lookup.
        if (SpUtils.getDefaultSpValue("account_type", Constants.ACCOUNT_SUB).intValue() == Constants.ACCOUNT_MAIN) {
            skip2SendZhiBody(fragment, proceedingPoint);
        } else {
            // Resolves the annotated skip2 method from the signature, so the annotation on that
            // method, not a key written here, decides the check.
            Method method = ((MethodSignature) proceedingPoint.getSignature()).getMethod();
            // A method without PermissionJudge returns here with no navigation and no warning.
            if (!method.isAnnotationPresent(PermissionJudge.class)) {
                return;
            }
            // The annotation string, zhipianshoufa for this method, goes to
            // PermissionUtil.hasPermission, and a true result leads to navigation.
            if (PermissionUtil.hasPermission(method.getAnnotation(PermissionJudge.class).value())) {
                skip2SendZhiBody(fragment, proceedingPoint);
            } else {
                // When the check is denied, a top warning toast is shown and no route opens.
                CustomToast.showTopWarning("\u5bf9\u4e0d\u8d77\uff0c\u4f60\u6ca1\u6709\u76f8\u5e94\u6743\u9650");
            }
        }
    }

    /**
     * Holds the actual navigation and is reached only from skip2SendZhiAdvice, either for a main
     * account or after the permission check passes.
     */
    private static final void skip2SendZhiBody(DispatchFragment fragment, JoinPoint point) {
        // Calls navigation() with no extras and no context argument; the route string here is the
        // only place this destination is named.
        ARouter.getInstance().build("/shell/zhipian-send").navigation();
    }

    /**
     * Shares the zhipianshoufa key with skip2SendZhi, so that one permission opens both
     * /shell/zhipian-send and /shell/zhipian-receive.
     */
    @PermissionJudge("zhipianshoufa")
    private void skip2ShouZhi() {
        JoinPoint joinPoint = Factory.makeJP(skip2ShouZhiStaticPart, this, this);
        skip2ShouZhiAdvice(this, joinPoint, PermissionAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Makes the same decision as skip2SendZhiAdvice: a main account navigates directly; otherwise
     * the annotation must exist and its key must pass hasPermission, or a warning shows.
     */
    private static final void skip2ShouZhiAdvice(DispatchFragment fragment, JoinPoint point,
            PermissionAspect aspect, ProceedingJoinPoint proceedingPoint) {
        // The preference is read again on every tap, so a change of account type takes effect
        // without recreating the fragment.
        if (SpUtils.getDefaultSpValue("account_type", Constants.ACCOUNT_SUB).intValue() == Constants.ACCOUNT_MAIN) {
            skip2ShouZhiBody(fragment, proceedingPoint);
        } else {
            Method method = ((MethodSignature) proceedingPoint.getSignature()).getMethod();
            if (!method.isAnnotationPresent(PermissionJudge.class)) {
                return;
            }
            if (PermissionUtil.hasPermission(method.getAnnotation(PermissionJudge.class).value())) {
                skip2ShouZhiBody(fragment, proceedingPoint);
            } else {
                CustomToast.showTopWarning("\u5bf9\u4e0d\u8d77\uff0c\u4f60\u6ca1\u6709\u76f8\u5e94\u6743\u9650");
            }
        }
    }

    private static final void skip2ShouZhiBody(DispatchFragment fragment, JoinPoint point) {
        ARouter.getInstance().build("/shell/zhipian-receive").navigation();
    }

    /**
     * fengpanshoufa gates both /shell/fengpan-send and /shell/fengpan-receive.
     */
    @PermissionJudge("fengpanshoufa")
    private void skip2SendFengpan() {
        JoinPoint joinPoint = Factory.makeJP(skip2SendFengpanStaticPart, this, this);
        skip2SendFengpanAdvice(this, joinPoint, PermissionAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Each advice method holds its own copy of the account-then-annotation rule, so changing that
     * rule means editing all sixteen of them alike.
     */
    private static final void skip2SendFengpanAdvice(DispatchFragment fragment, JoinPoint point,
            PermissionAspect aspect, ProceedingJoinPoint proceedingPoint) {
        if (SpUtils.getDefaultSpValue("account_type", Constants.ACCOUNT_SUB).intValue() == Constants.ACCOUNT_MAIN) {
            skip2SendFengpanBody(fragment, proceedingPoint);
        } else {
            Method method = ((MethodSignature) proceedingPoint.getSignature()).getMethod();
            if (!method.isAnnotationPresent(PermissionJudge.class)) {
                return;
            }
            if (PermissionUtil.hasPermission(method.getAnnotation(PermissionJudge.class).value())) {
                skip2SendFengpanBody(fragment, proceedingPoint);
            } else {
                CustomToast.showTopWarning("\u5bf9\u4e0d\u8d77\uff0c\u4f60\u6ca1\u6709\u76f8\u5e94\u6743\u9650");
            }
        }
    }

    private static final void skip2SendFengpanBody(DispatchFragment fragment, JoinPoint point) {
        ARouter.getInstance().build("/shell/fengpan-send").navigation();
    }

    @PermissionJudge("fengpanshoufa")
    private void skip2ShouFengpan() {
        JoinPoint joinPoint = Factory.makeJP(skip2ShouFengpanStaticPart, this, this);
        skip2ShouFengpanAdvice(this, joinPoint, PermissionAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void skip2ShouFengpanAdvice(DispatchFragment fragment, JoinPoint point,
            PermissionAspect aspect, ProceedingJoinPoint proceedingPoint) {
        if (SpUtils.getDefaultSpValue("account_type", Constants.ACCOUNT_SUB).intValue() == Constants.ACCOUNT_MAIN) {
            skip2ShouFengpanBody(fragment, proceedingPoint);
        } else {
            Method method = ((MethodSignature) proceedingPoint.getSignature()).getMethod();
            if (!method.isAnnotationPresent(PermissionJudge.class)) {
                return;
            }
            if (PermissionUtil.hasPermission(method.getAnnotation(PermissionJudge.class).value())) {
                skip2ShouFengpanBody(fragment, proceedingPoint);
            } else {
                CustomToast.showTopWarning("\u5bf9\u4e0d\u8d77\uff0c\u4f60\u6ca1\u6709\u76f8\u5e94\u6743\u9650");
            }
        }
    }

    private static final void skip2ShouFengpanBody(DispatchFragment fragment, JoinPoint point) {
        ARouter.getInstance().build("/shell/fengpan-receive").navigation();
    }

    /**
     * ranseshoufa is shared with skip2ShouRanse, while skip2ReverseRanse uses its own key.
     */
    @PermissionJudge("ranseshoufa")
    private void skip2SendRanse() {
        JoinPoint joinPoint = Factory.makeJP(skip2SendRanseStaticPart, this, this);
        skip2SendRanseAdvice(this, joinPoint, PermissionAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void skip2SendRanseAdvice(DispatchFragment fragment, JoinPoint point,
            PermissionAspect aspect, ProceedingJoinPoint proceedingPoint) {
        if (SpUtils.getDefaultSpValue("account_type", Constants.ACCOUNT_SUB).intValue() == Constants.ACCOUNT_MAIN) {
            skip2SendRanseBody(fragment, proceedingPoint);
        } else {
            Method method = ((MethodSignature) proceedingPoint.getSignature()).getMethod();
            if (!method.isAnnotationPresent(PermissionJudge.class)) {
                return;
            }
            if (PermissionUtil.hasPermission(method.getAnnotation(PermissionJudge.class).value())) {
                skip2SendRanseBody(fragment, proceedingPoint);
            } else {
                CustomToast.showTopWarning("\u5bf9\u4e0d\u8d77\uff0c\u4f60\u6ca1\u6709\u76f8\u5e94\u6743\u9650");
            }
        }
    }

    private static final void skip2SendRanseBody(DispatchFragment fragment, JoinPoint point) {
        ARouter.getInstance().build("/shell/ranse-send").navigation();
    }

    @PermissionJudge("ranseshoufa")
    private void skip2ShouRanse() {
        JoinPoint joinPoint = Factory.makeJP(skip2ShouRanseStaticPart, this, this);
        skip2ShouRanseAdvice(this, joinPoint, PermissionAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void skip2ShouRanseAdvice(DispatchFragment fragment, JoinPoint point,
            PermissionAspect aspect, ProceedingJoinPoint proceedingPoint) {
        if (SpUtils.getDefaultSpValue("account_type", Constants.ACCOUNT_SUB).intValue() == Constants.ACCOUNT_MAIN) {
            skip2ShouRanseBody(fragment, proceedingPoint);
        } else {
            Method method = ((MethodSignature) proceedingPoint.getSignature()).getMethod();
            if (!method.isAnnotationPresent(PermissionJudge.class)) {
                return;
            }
            if (PermissionUtil.hasPermission(method.getAnnotation(PermissionJudge.class).value())) {
                skip2ShouRanseBody(fragment, proceedingPoint);
            } else {
                CustomToast.showTopWarning("\u5bf9\u4e0d\u8d77\uff0c\u4f60\u6ca1\u6709\u76f8\u5e94\u6743\u9650");
            }
        }
    }

    private static final void skip2ShouRanseBody(DispatchFragment fragment, JoinPoint point) {
        ARouter.getInstance().build("/shell/ranse-receive").navigation();
    }

    /**
     * Uses the separate key fanran, so access to /shell/ranse-reverse is granted apart from
     * ranse-send and ranse-receive.
     */
    @PermissionJudge("fanran")
    private void skip2ReverseRanse() {
        JoinPoint joinPoint = Factory.makeJP(skip2ReverseRanseStaticPart, this, this);
        skip2ReverseRanseAdvice(this, joinPoint, PermissionAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void skip2ReverseRanseAdvice(DispatchFragment fragment, JoinPoint point,
            PermissionAspect aspect, ProceedingJoinPoint proceedingPoint) {
        if (SpUtils.getDefaultSpValue("account_type", Constants.ACCOUNT_SUB).intValue() == Constants.ACCOUNT_MAIN) {
            skip2ReverseRanseBody(fragment, proceedingPoint);
        } else {
            Method method = ((MethodSignature) proceedingPoint.getSignature()).getMethod();
            if (!method.isAnnotationPresent(PermissionJudge.class)) {
                return;
            }
            if (PermissionUtil.hasPermission(method.getAnnotation(PermissionJudge.class).value())) {
                skip2ReverseRanseBody(fragment, proceedingPoint);
            } else {
                CustomToast.showTopWarning("\u5bf9\u4e0d\u8d77\uff0c\u4f60\u6ca1\u6709\u76f8\u5e94\u6743\u9650");
            }
        }
    }

    private static final void skip2ReverseRanseBody(DispatchFragment fragment, JoinPoint point) {
        ARouter.getInstance().build("/shell/ranse-reverse").navigation();
    }

    /**
     * houzhengshoufa covers this method and skip2ShouOutgoing, while skip2ModifyOutgoing needs
     * houzhenggaima.
     */
    @PermissionJudge("houzhengshoufa")
    private void skip2SendOutgoing() {
        JoinPoint joinPoint = Factory.makeJP(skip2SendOutgoingStaticPart, this, this);
        skip2SendOutgoingAdvice(this, joinPoint, PermissionAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void skip2SendOutgoingAdvice(DispatchFragment fragment, JoinPoint point,
            PermissionAspect aspect, ProceedingJoinPoint proceedingPoint) {
        if (SpUtils.getDefaultSpValue("account_type", Constants.ACCOUNT_SUB).intValue() == Constants.ACCOUNT_MAIN) {
            skip2SendOutgoingBody(fragment, proceedingPoint);
        } else {
            Method method = ((MethodSignature) proceedingPoint.getSignature()).getMethod();
            if (!method.isAnnotationPresent(PermissionJudge.class)) {
                return;
            }
            if (PermissionUtil.hasPermission(method.getAnnotation(PermissionJudge.class).value())) {
                skip2SendOutgoingBody(fragment, proceedingPoint);
            } else {
                CustomToast.showTopWarning("\u5bf9\u4e0d\u8d77\uff0c\u4f60\u6ca1\u6709\u76f8\u5e94\u6743\u9650");
            }
        }
    }

    private static final void skip2SendOutgoingBody(DispatchFragment fragment, JoinPoint point) {
        ARouter.getInstance().build("/shell/outgoing-send").navigation();
    }

    /**
     * Gated by houzhenggaima alone, so holding houzhengshoufa does not open
     * /shell/outgoing-modify.
     */
    @PermissionJudge("houzhenggaima")
    private void skip2ModifyOutgoing() {
        JoinPoint joinPoint = Factory.makeJP(skip2ModifyOutgoingStaticPart, this, this);
        skip2ModifyOutgoingAdvice(this, joinPoint, PermissionAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void skip2ModifyOutgoingAdvice(DispatchFragment fragment, JoinPoint point,
            PermissionAspect aspect, ProceedingJoinPoint proceedingPoint) {
        if (SpUtils.getDefaultSpValue("account_type", Constants.ACCOUNT_SUB).intValue() == Constants.ACCOUNT_MAIN) {
            skip2ModifyOutgoingBody(fragment, proceedingPoint);
        } else {
            Method method = ((MethodSignature) proceedingPoint.getSignature()).getMethod();
            if (!method.isAnnotationPresent(PermissionJudge.class)) {
                return;
            }
            if (PermissionUtil.hasPermission(method.getAnnotation(PermissionJudge.class).value())) {
                skip2ModifyOutgoingBody(fragment, proceedingPoint);
            } else {
                CustomToast.showTopWarning("\u5bf9\u4e0d\u8d77\uff0c\u4f60\u6ca1\u6709\u76f8\u5e94\u6743\u9650");
            }
        }
    }

    private static final void skip2ModifyOutgoingBody(DispatchFragment fragment, JoinPoint point) {
        ARouter.getInstance().build("/shell/outgoing-modify").navigation();
    }

    @PermissionJudge("houzhengshoufa")
    private void skip2ShouOutgoing() {
        JoinPoint joinPoint = Factory.makeJP(skip2ShouOutgoingStaticPart, this, this);
        skip2ShouOutgoingAdvice(this, joinPoint, PermissionAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void skip2ShouOutgoingAdvice(DispatchFragment fragment, JoinPoint point,
            PermissionAspect aspect, ProceedingJoinPoint proceedingPoint) {
        if (SpUtils.getDefaultSpValue("account_type", Constants.ACCOUNT_SUB).intValue() == Constants.ACCOUNT_MAIN) {
            skip2ShouOutgoingBody(fragment, proceedingPoint);
        } else {
            Method method = ((MethodSignature) proceedingPoint.getSignature()).getMethod();
            if (!method.isAnnotationPresent(PermissionJudge.class)) {
                return;
            }
            if (PermissionUtil.hasPermission(method.getAnnotation(PermissionJudge.class).value())) {
                skip2ShouOutgoingBody(fragment, proceedingPoint);
            } else {
                CustomToast.showTopWarning("\u5bf9\u4e0d\u8d77\uff0c\u4f60\u6ca1\u6709\u76f8\u5e94\u6743\u9650");
            }
        }
    }

    private static final void skip2ShouOutgoingBody(DispatchFragment fragment, JoinPoint point) {
        ARouter.getInstance().build("/shell/outgoing-receive").navigation();
    }

    /**
     * chengpinchuku and chengpinruku are distinct keys, so product-out and product-in are granted
     * separately.
     */
    @PermissionJudge("chengpinchuku")
    private void skip2ProductOut() {
        JoinPoint joinPoint = Factory.makeJP(skip2ProductOutStaticPart, this, this);
        skip2ProductOutAdvice(this, joinPoint, PermissionAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void skip2ProductOutAdvice(DispatchFragment fragment, JoinPoint point,
            PermissionAspect aspect, ProceedingJoinPoint proceedingPoint) {
        if (SpUtils.getDefaultSpValue("account_type", Constants.ACCOUNT_SUB).intValue() == Constants.ACCOUNT_MAIN) {
            skip2ProductOutBody(fragment, proceedingPoint);
        } else {
            Method method = ((MethodSignature) proceedingPoint.getSignature()).getMethod();
            if (!method.isAnnotationPresent(PermissionJudge.class)) {
                return;
            }
            if (PermissionUtil.hasPermission(method.getAnnotation(PermissionJudge.class).value())) {
                skip2ProductOutBody(fragment, proceedingPoint);
            } else {
                CustomToast.showTopWarning("\u5bf9\u4e0d\u8d77\uff0c\u4f60\u6ca1\u6709\u76f8\u5e94\u6743\u9650");
            }
        }
    }

    private static final void skip2ProductOutBody(DispatchFragment fragment, JoinPoint point) {
        ARouter.getInstance().build("/shell/product-out").navigation();
    }

    @PermissionJudge("chengpinruku")
    private void skip2ProductIn() {
        JoinPoint joinPoint = Factory.makeJP(skip2ProductInStaticPart, this, this);
        skip2ProductInAdvice(this, joinPoint, PermissionAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void skip2ProductInAdvice(DispatchFragment fragment, JoinPoint point,
            PermissionAspect aspect, ProceedingJoinPoint proceedingPoint) {
        if (SpUtils.getDefaultSpValue("account_type", Constants.ACCOUNT_SUB).intValue() == Constants.ACCOUNT_MAIN) {
            skip2ProductInBody(fragment, proceedingPoint);
        } else {
            Method method = ((MethodSignature) proceedingPoint.getSignature()).getMethod();
            if (!method.isAnnotationPresent(PermissionJudge.class)) {
                return;
            }
            if (PermissionUtil.hasPermission(method.getAnnotation(PermissionJudge.class).value())) {
                skip2ProductInBody(fragment, proceedingPoint);
            } else {
                CustomToast.showTopWarning("\u5bf9\u4e0d\u8d77\uff0c\u4f60\u6ca1\u6709\u76f8\u5e94\u6743\u9650");
            }
        }
    }

    private static final void skip2ProductInBody(DispatchFragment fragment, JoinPoint point) {
        ARouter.getInstance().build("/shell/product-in").navigation();
    }

    /**
     * Reached from the fly_ironing_piece view and opens /shell/tangyi-send when tangyijijian
     * passes.
     */
    @PermissionJudge("tangyijijian")
    private void skip2Tangyi() {
        JoinPoint joinPoint = Factory.makeJP(skip2TangyiStaticPart, this, this);
        skip2TangyiAdvice(this, joinPoint, PermissionAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void skip2TangyiAdvice(DispatchFragment fragment, JoinPoint point,
            PermissionAspect aspect, ProceedingJoinPoint proceedingPoint) {
        if (SpUtils.getDefaultSpValue("account_type", Constants.ACCOUNT_SUB).intValue() == Constants.ACCOUNT_MAIN) {
            skip2TangyiBody(fragment, proceedingPoint);
        } else {
            Method method = ((MethodSignature) proceedingPoint.getSignature()).getMethod();
            if (!method.isAnnotationPresent(PermissionJudge.class)) {
                return;
            }
            if (PermissionUtil.hasPermission(method.getAnnotation(PermissionJudge.class).value())) {
                skip2TangyiBody(fragment, proceedingPoint);
            } else {
                CustomToast.showTopWarning("\u5bf9\u4e0d\u8d77\uff0c\u4f60\u6ca1\u6709\u76f8\u5e94\u6743\u9650");
            }
        }
    }

    private static final void skip2TangyiBody(DispatchFragment fragment, JoinPoint point) {
        ARouter.getInstance().build("/shell/tangyi-send").navigation();
    }

    /**
     * Reached from the fly_se_shirt_manage view and opens /shell/history-cishan-send when
     * cishanguanli passes.
     */
    @PermissionJudge("cishanguanli")
    private void skip2CiShan() {
        JoinPoint joinPoint = Factory.makeJP(skip2CiShanStaticPart, this, this);
        skip2CiShanAdvice(this, joinPoint, PermissionAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void skip2CiShanAdvice(DispatchFragment fragment, JoinPoint point,
            PermissionAspect aspect, ProceedingJoinPoint proceedingPoint) {
        if (SpUtils.getDefaultSpValue("account_type", Constants.ACCOUNT_SUB).intValue() == Constants.ACCOUNT_MAIN) {
            skip2CiShanBody(fragment, proceedingPoint);
        } else {
            Method method = ((MethodSignature) proceedingPoint.getSignature()).getMethod();
            if (!method.isAnnotationPresent(PermissionJudge.class)) {
                return;
            }
            if (PermissionUtil.hasPermission(method.getAnnotation(PermissionJudge.class).value())) {
                skip2CiShanBody(fragment, proceedingPoint);
            } else {
                CustomToast.showTopWarning("\u5bf9\u4e0d\u8d77\uff0c\u4f60\u6ca1\u6709\u76f8\u5e94\u6743\u9650");
            }
        }
    }

    private static final void skip2CiShanBody(DispatchFragment fragment, JoinPoint point) {
        ARouter.getInstance().build("/shell/history-cishan-send").navigation();
    }

    /**
     * Reached from the fly_wool_back view and opens /shell/wool-back when zhijihuimao passes.
     */
    @PermissionJudge("zhijihuimao")
    private void skip2HuiMao() {
        JoinPoint joinPoint = Factory.makeJP(skip2HuiMaoStaticPart, this, this);
        skip2HuiMaoAdvice(this, joinPoint, PermissionAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void skip2HuiMaoAdvice(DispatchFragment fragment, JoinPoint point,
            PermissionAspect aspect, ProceedingJoinPoint proceedingPoint) {
        if (SpUtils.getDefaultSpValue("account_type", Constants.ACCOUNT_SUB).intValue() == Constants.ACCOUNT_MAIN) {
            skip2HuiMaoBody(fragment, proceedingPoint);
        } else {
            Method method = ((MethodSignature) proceedingPoint.getSignature()).getMethod();
            if (!method.isAnnotationPresent(PermissionJudge.class)) {
                return;
            }
            if (PermissionUtil.hasPermission(method.getAnnotation(PermissionJudge.class).value())) {
                skip2HuiMaoBody(fragment, proceedingPoint);
            } else {
                CustomToast.showTopWarning("\u5bf9\u4e0d\u8d77\uff0c\u4f60\u6ca1\u6709\u76f8\u5e94\u6743\u9650");
            }
        }
    }

    private static final void skip2HuiMaoBody(DispatchFragment fragment, JoinPoint point) {
        ARouter.getInstance().build("/shell/wool-back").navigation();
    }

    /**
     * Reached from the fly_weihuo view and opens /shell/weihuo when jiecunguanli passes; the
     * method name and the route differ, so search by route when tracing this path.
     */
    @PermissionJudge("jiecunguanli")
    private void skip2JieCun() {
        JoinPoint joinPoint = Factory.makeJP(skip2JieCunStaticPart, this, this);
        skip2JieCunAdvice(this, joinPoint, PermissionAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void skip2JieCunAdvice(DispatchFragment fragment, JoinPoint point,
            PermissionAspect aspect, ProceedingJoinPoint proceedingPoint) {
        if (SpUtils.getDefaultSpValue("account_type", Constants.ACCOUNT_SUB).intValue() == Constants.ACCOUNT_MAIN) {
            skip2JieCunBody(fragment, proceedingPoint);
        } else {
            Method method = ((MethodSignature) proceedingPoint.getSignature()).getMethod();
            if (!method.isAnnotationPresent(PermissionJudge.class)) {
                return;
            }
            if (PermissionUtil.hasPermission(method.getAnnotation(PermissionJudge.class).value())) {
                skip2JieCunBody(fragment, proceedingPoint);
            } else {
                CustomToast.showTopWarning("\u5bf9\u4e0d\u8d77\uff0c\u4f60\u6ca1\u6709\u76f8\u5e94\u6743\u9650");
            }
        }
    }

    private static final void skip2JieCunBody(DispatchFragment fragment, JoinPoint point) {
        ARouter.getInstance().build("/shell/weihuo").navigation();
    }

    /**
     * Called from OnClickClosure.run with the state captured in onClick; it is package-private and
     * static so that closure class in the same package can reach it. An id with no case matches
     * nothing and does nothing.
     */
    static final void onClickBody(DispatchFragment fragment, View view, JoinPoint point) {
        switch (view.getId()) {
            // Gated cases call the skip2 method, not its Body, because only the skip2 path runs
            // the account and permission advice.
            case R.id.fly_product_out://成品出库
                fragment.skip2ProductOut();
                break;
            case R.id.fly_product_in://成品入库
                fragment.skip2ProductIn();
                break;
            case R.id.fly_zhipian_send:
                fragment.skip2SendZhi();
                break;
            case R.id.fly_zhipian_receive:
                fragment.skip2ShouZhi();
                break;
            case R.id.fly_wool_back://回毛加工
                fragment.skip2HuiMao();
                break;
            case R.id.fly_fengpan_send:
                fragment.skip2SendFengpan();
                break;
            case R.id.fly_fengpan_receive:
                fragment.skip2ShouFengpan();
                break;
            case R.id.fly_ranse_send:
                fragment.skip2SendRanse();
                break;
            case R.id.fly_ranse_receive:
                fragment.skip2ShouRanse();
                break;
            case R.id.fly_ranse_fan:
                fragment.skip2ReverseRanse();
                break;
            case R.id.fly_outgoing_sort://后整理发
                fragment.skip2SendOutgoing();
                break;
            case R.id.fly_houzheng_gaima:
                fragment.skip2ModifyOutgoing();
                break;

            case R.id.fly_outgoing_receipt://后整理收
                fragment.skip2ShouOutgoing();
                break;
            case R.id.fly_ironing_piece://烫熨加工
                fragment.skip2Tangyi();
                break;
            case R.id.fly_se_shirt_manage:
                fragment.skip2CiShan();
                break;
            // Navigates directly, with no account or permission check, unlike the skip2 cases.
            case R.id.fly_manage_back:
                ARouter.getInstance().build("/shell/manage-back").navigation();
                break;
            case R.id.fly_weihuo:
                fragment.skip2JieCun();
                break;
            case R.id.fly_history://近期操作记录
                // Also opened directly, with no permission key involved.
                ARouter.getInstance().build("/shell/dispatch-history").navigation();
                break;
        }
    }

    /**
     * SingleClick marks this handler for SingleClickAspect, and the body hands control to that
     * aspect instead of switching on the view itself.
     */
    @SingleClick
    @Override
    public void onClick(View view) {
        try {
            // Records this as both the this object and the target, with the view as the only
            // argument, matching the one-parameter signature in onClickStaticPart.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Order matters: OnClickClosure.run casts index 0 to DispatchFragment, index 1 to View
            // and index 2 to JoinPoint, so reordering this array breaks those casts.
            Object[] state = {this, view, point};
            // The closure is linked to its join point before the aspect gets it, and onClickBody
            // runs only if the aspect's around method proceeds into that closure.
            aspect.aroundJoinPoint(new OnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // aroundJoinPoint may throw any Throwable; rethrow lets a checked exception leave
            // onClick, which declares none, without wrapping it.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchecked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable object is thrown
        // unchanged; the RuntimeException return type only lets callers write throw
        // rethrow(thrown).
        throw (T) thrown;
    }
}
