package cc.dradebex.foundation.architecture;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cc.dradebex.oa.foundation.databinding.ActBaseBinding;

/**
 * Base of every screen. Its layout act_base holds the title bar (back arrow, title, a right text
 * and a right image) and fly_content, which receives the screen's own layout through
 * addMiddleView. It also owns the loading dialog of BaseContract.View and registers the screen in
 * ActivityContainer.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, BaseContract.View {

    /**
     * Binding of act_base.
     */
    public ActBaseBinding bind;
    /**
     * Root of the layout given to addMiddleView; DataBindingUtil.bind(middleView) gives its binding.
     */
    public View middleView;
    /**
     * The title bar, bind.toolbar.
     */
    public Toolbar toolbar;
    /**
     * Optional slot for the screen's presenter.
     */
    public BaseContract.Presenter presenter;

    /**
     * One dialog per screen, made on the first showLoading.
     */
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActBaseBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        toolbar = bind.toolbar;
        // A non-null empty title keeps the window title out of the bar when a screen calls
        // setSupportActionBar(toolbar); tvTitle shows the title.
        toolbar.setTitle("");
        // The back arrow has its own listener, so a screen that overrides onBackPressed (e.g. with
        // a confirm dialog) gets exactly one call.
        bind.imgTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        bind.tvTitleRight.setOnClickListener(this);
        bind.imgTitleRight.setOnClickListener(this);
        bind.llyTitleRight.setOnClickListener(this);
        ActivityContainer.Companion.getInstance().addActivity(this);
        initView(savedInstanceState);
    }

    /**
     * Sets up the screen: addMiddleView, title, presenter.
     */
    public abstract void initView(@Nullable Bundle savedInstanceState);

    /**
     * Inflates layoutId into fly_content and keeps its root in middleView.
     */
    public void addMiddleView(@LayoutRes int layoutId) {
        middleView = getLayoutInflater().inflate(layoutId, bind.flyContent, false);
        bind.flyContent.addView(middleView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View getMiddleView() {
        return middleView;
    }

    public BaseActivity getActivity() {
        return this;
    }

    public void hideToolbar() {
        bind.toolbar.setVisibility(View.GONE);
        bind.toolbarSub.setVisibility(View.GONE);
    }

    /**
     * Sets the title and shows the title bar again if hideToolbar hid it.
     */
    public void showTitle(String title) {
        bind.tvTitle.setText(title);
        bind.toolbar.setVisibility(View.VISIBLE);
        bind.toolbarSub.setVisibility(View.VISIBLE);
    }

    public void showTitleRight(String text) {
        bind.tvTitleRight.setText(text);
        bind.tvTitleRight.setVisibility(View.VISIBLE);
    }

    public void showTitleRightDrawable(Drawable drawable) {
        bind.imgTitleRight.setImageDrawable(drawable);
        bind.imgTitleRight.setVisibility(View.VISIBLE);
    }

    public void setTvTitleRightVisibility(int visibility) {
        bind.tvTitleRight.setVisibility(visibility);
    }

    public void setToolbarBackground(@ColorRes int colorRes) {
        bind.toolbar.setBackgroundColor(ContextCompat.getColor(this, colorRes));
    }

    @Override
    public void showLoading(String msg) {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(msg);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Leaves the app's screens at once: finishes every registered activity, this one included.
     */
    public void exit() {
        ActivityContainer.Companion.getInstance().removeAllActivity();
        if (!isFinishing()) {
            finish();
        }
    }

    /**
     * Hook for subclasses, which call super.onClick(v) first; the title bar's right views are
     * routed here.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        loadingDialog = null;
        ActivityContainer.Companion.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
