/*
 * Builds a vertical layout with a tab bar, a one-dp underline and a frame that stacks the caller's
 * content, a tinted mask and a popup area. The constructor reads styled attributes and builds the
 * bar and the frame; setDropDownMenu must then be called to add the tabs, the content, the mask
 * and one popup view per tab. Tapping a tab runs switchMenu, which shows and highlights that tab's
 * popup, while closeMenu or a tap on the mask hides everything again. menuIconStyle picks the tab
 * shape (0 centred text in a frame, 1 weighted text, 2 icons after a title), and each method maps
 * tab bar child indices to popup indices by that style.
 */
package cc.dradebex.foundation.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.dradebex.foundation.util.DensityUtils;
import cc.dradebex.oa.foundation.R;

import java.util.List;

/**
 * 下拉菜单栏
 */
public class DropDownMenu extends LinearLayout {

    //当前tab位置
    private int current_tab_position = -1;
    //tab选中颜色
    private int textSelectedColor = 0xFF890C85;
    //tab未选中颜色
    private int textUnselectedColor = 0xFF111111;

    //菜单tab字体大小
    private int menuTextSize = 14;
    //分割线颜色
    private int dividerColor = 0xFFCCCCCC;
    //menu高度占容器的比例
    private float menuHeightPercent = 0.5f;
    //tab文字高亮按钮
    private int menuSelectedIcon;
    //tab文字按钮
    private int menuUnselectedIcon;
    //mask颜色
    private int maskColor = 0x88888888;
    //menu显示图标类型
    private int menuIconStyle = 0;
    //tab文字上下内边距
    private int paddingTopBottom = 12;
    //tab文字左右内边距
    private int paddingLeftRight = 5;
    //tab中文字位置(默认全部居中)
    private int tabTextGravity = Gravity.CENTER;

    /**
     * 顶部tab栏
     */
    private LinearLayout tabMenuView;
    /**
     * Third child of this layout; it holds the caller's content view at index 0, the mask at index
     * 1 and the popup container at index 2, so later children draw over earlier ones.
     */
    private FrameLayout containerView;

    /**
     * 菜单弹出后下面的容器
     */
    private FrameLayout popupMenuViews;
    /**
     * 遮罩
     */
    private View maskView;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attribute reads fall back to the field initialisers, so an attribute left out of XML keeps
     * the built-in colour, size or style.
     */
    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        //获取自定义参数
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DropDownMenu);
        int underlineColor = a.getColor(R.styleable.DropDownMenu_underlineColor, 0xFFCCCCCC);
        dividerColor = a.getColor(R.styleable.DropDownMenu_dividerColor, 0xFFCCCCCC);
        textSelectedColor = a.getColor(R.styleable.DropDownMenu_textSelectedColor, 0xFF890C85);
        textUnselectedColor = a.getColor(R.styleable.DropDownMenu_textUnselectedColor, 0xFF111111);
        int menuBackgroundColor = a.getColor(R.styleable.DropDownMenu_menuBackgroundColor, Color.WHITE);
        maskColor = a.getColor(R.styleable.DropDownMenu_maskColor, 0x88888888);
        // Read as a pixel size; when the attribute is absent, the fallback 14 is taken as pixels,
        // not sp, and is later applied with COMPLEX_UNIT_PX.
        menuTextSize = a.getDimensionPixelSize(R.styleable.DropDownMenu_menuTextSize, menuTextSize);
        menuSelectedIcon = a.getResourceId(R.styleable.DropDownMenu_menuSelectedIcon, menuSelectedIcon);
        menuUnselectedIcon = a.getResourceId(R.styleable.DropDownMenu_menuUnselectedIcon, menuUnselectedIcon);
        menuHeightPercent = a.getFloat(R.styleable.DropDownMenu_menuMenuHeightPercent, menuHeightPercent);
        menuIconStyle = a.getInteger(R.styleable.DropDownMenu_menuIconStyle, menuIconStyle);
        // Read as plain integers and converted from dp to pixels only when tabs are built.
        paddingTopBottom = a.getInteger(R.styleable.DropDownMenu_menuMenuPaddingTopBottom, paddingTopBottom);
        paddingLeftRight = a.getInteger(R.styleable.DropDownMenu_menuMenuPaddingLeftRight, paddingLeftRight);
        tabTextGravity = a.getInteger(R.styleable.DropDownMenu_menuMenuTabTextGravity, tabTextGravity);

        // Hands the TypedArray back for reuse, so every attribute read has to come before this
        // call.
        a.recycle();

        tabMenuView = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(menuBackgroundColor);
        tabMenuView.setLayoutParams(params);

        // Style 2 reserves tab bar children 0 and 1 for a bold title and a weighted spacer, so
        // image tabs added later start at index 2, which switchMenu and setTabText rely on.
        if(menuIconStyle == 2) {
            SLTextView textView = new SLTextView(getContext());
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setFontType(SLTextView.FONT_TYPE_BOLD);
            LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            textParams.gravity = Gravity.CENTER_VERTICAL;
            textParams.setMargins(DensityUtils.dpTpPx(16), 0, 0, 0);
            textView.setLayoutParams(textParams);
            textView.setTextColor(textSelectedColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, menuTextSize);
            tabMenuView.addView(textView);

            LinearLayout linearLayout = new LinearLayout(getContext());
            LayoutParams linearLayoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            linearLayoutParams.gravity = Gravity.CENTER_VERTICAL;
            linearLayoutParams.weight = 1;
            linearLayout.setGravity(Gravity.END);
            linearLayout.setLayoutParams(linearLayoutParams);
            tabMenuView.addView(linearLayout);
        }
        // The child order is fixed: tab bar at 0, underline at 1, container at 2.
        addView(tabMenuView, 0);

        View underlineView = new View(getContext());
        underlineView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dpTpPx(1)));
        underlineView.setBackgroundColor(underlineColor);
        addView(underlineView, 1);

        //底部容器，包含popupMenuViews，maskView，和自定义的底部View
        containerView = new FrameLayout(context);
        containerView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(containerView, 2);

    }

    /**
     * Throws IllegalArgumentException when tabTexts and popupViews differ in size, before any view
     * is added.
     */
    public void setDropDownMenu(@NonNull List<String> tabTexts, @NonNull List<Integer> tabIcons, @NonNull List<View> popupViews, @NonNull View contentView){
        if (tabTexts.size() != popupViews.size()){
            throw new IllegalArgumentException("params not match, tabTexts.size() should be equal popupViews.size()");
        }
        // Style 2 builds image tabs from tabIcons; styles 0 and 1 build text tabs from tabTexts.
        if(menuIconStyle == 2){
            //添加tab
            for (int i = 0; i < tabIcons.size(); i++) {
                addImageTab(tabIcons, i);
            }
        }else {
            //添加tab
            for (int i = 0; i < tabTexts.size(); i++) {
                addTextTab(tabTexts, i);
            }
        }
        //添加内容顶部容器
        containerView.addView(contentView, 0);

        /**
         * 添加遮罩层
         */
        maskView = new View(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        maskView.setLayoutParams(params);
        maskView.setBackgroundColor(maskColor);
        // Tapping the dimmed area outside the popup closes whichever tab is open.
        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        containerView.addView(maskView, 1);
        // The mask starts hidden; switchMenu shows it on open and closeMenu hides it.
        maskView.setVisibility(GONE);

        /**
         * 添加popupMenuViews
         */
        if (containerView.getChildAt(2) != null){
            // Clears index 2 so the new popup container can take that position above the mask.
            containerView.removeViewAt(2);
        }
        popupMenuViews = new FrameLayout(getContext());
        // The popup height is a fixed share of screen height, for example 1920 px × 0.5 = 960 px.
        popupMenuViews.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) (DensityUtils.getScreenSize(getContext()).y * menuHeightPercent)));
        popupMenuViews.setVisibility(GONE);
        containerView.addView(popupMenuViews, 2);

        // Popup view i goes to child index i so it lines up with tab i; the views are added
        // visible, and switchMenu's loop hides every one except the selected one on first open.
        for (int i = 0; i < popupViews.size(); i++) {
            popupViews.get(i).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            popupMenuViews.addView(popupViews.get(i), i);
        }
    }

    /**
     * 添加里外容器里面的view
     */
    private void addImageTab(@NonNull List<Integer> tabIcons,int i){
        // Image tab for style 2, padded by the dp values from attributes and appended after the
        // title and spacer, with no divider between tabs.
        ImageView imgStar = new ImageView(getContext());
        imgStar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imgStar.setImageDrawable(getResources().getDrawable(tabIcons.get(i)));
        imgStar.setPadding(DensityUtils.dpTpPx(paddingLeftRight),DensityUtils.dpTpPx(paddingTopBottom), DensityUtils.dpTpPx(paddingLeftRight), DensityUtils.dpTpPx(paddingTopBottom));
        tabMenuView.addView(imgStar);
        // Runs for every tab but sets the same 16 dp right padding on the bar each time.
        tabMenuView.setPadding(0,0,DensityUtils.dpTpPx(16),0);
        imgStar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // switchMenu finds this tab by comparing identity with the tab bar's children.
                switchMenu(imgStar);
            }
        });
    }

    /**
     * 添加里外容器里面的文字图片
     */
    private void addTextTab(@NonNull List<String> tabTexts,int i){
        // Created for every tab but added to the bar only in style 0, where it takes an equal
        // weighted share of the width and centres the wrapped tab.
        FrameLayout tabContainerFrameLayout = new FrameLayout(getContext());
        tabContainerFrameLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.0f));

        SLTextView tab = new SLTextView(getContext());
        tab.setFontType(SLTextView.FONT_TYPE_BOLD);
        tab.setSingleLine();
        tab.setEllipsize(TextUtils.TruncateAt.END);
        tab.setGravity(tabTextGravity);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, menuTextSize);
        tab.setTextColor(textUnselectedColor);
        // Every tab starts unselected, with the unselected colour and menuUnselectedIcon on the
        // right; switchMenu swaps both when the tab is selected.
        tab.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(menuUnselectedIcon), null);
        tab.setText(tabTexts.get(i));
        tab.setPadding(DensityUtils.dpTpPx(paddingLeftRight),DensityUtils.dpTpPx(paddingTopBottom), DensityUtils.dpTpPx(paddingLeftRight), DensityUtils.dpTpPx(paddingTopBottom));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMenu(tab);
            }
        });
        // In style 0 the text wraps its content inside the frame; in style 1 the text view itself
        // takes the weighted share and fills it.
        if (menuIconStyle == 0){
            tab.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            frameLayoutParams.gravity = Gravity.CENTER;
            tabContainerFrameLayout.addView(tab, frameLayoutParams);
            tabMenuView.addView(tabContainerFrameLayout);
        }else {
            tab.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            tabMenuView.addView(tab);
        }

        // A divider follows every tab except the last, so tab k sits at child index 2k; with three
        // tabs the children are tab, divider, tab, divider, tab.
        if (i < tabTexts.size() - 1) {
            View dividerView = new View(getContext());
            dividerView.setLayoutParams(new LayoutParams(DensityUtils.dpTpPx(0.5f), LayoutParams.MATCH_PARENT));
            dividerView.setBackgroundColor(dividerColor);
            tabMenuView.addView(dividerView);
        }
    }

    /**
     * 更改菜单标题
     */
    public void setTabText(String title){
        // In style 2 the title at child 0 is always updated, even when no tab is open.
        if (menuIconStyle == 2){
            TextView textView = (TextView) tabMenuView.getChildAt(0);
            textView.setText(title);
        }

        // Needs an open tab; current_tab_position is a child index of the bar, so in style 0 it
        // points at the FrameLayout that wraps the TextView.
        if (current_tab_position != -1) {
            if (menuIconStyle == 0){
                ((TextView) ((FrameLayout)tabMenuView.getChildAt(current_tab_position)).getChildAt(0)).setText(title);
            }else if (menuIconStyle == 1){
                ((TextView) tabMenuView.getChildAt(current_tab_position)).setText(title);
            }else {
                TextView textView = (TextView) tabMenuView.getChildAt(0);
                textView.setText(title);
            }
        }
    }

    /**
     * 设置是都可以点击tab
     */
    public void setTabClickable(boolean clickable) {
        // Steps by 2 to visit tabs and skip dividers; in style 2 no view's clickability changes.
        for (int i = 0; i < tabMenuView.getChildCount(); i = i + 2) {
            if (menuIconStyle == 0){
                ((FrameLayout)tabMenuView.getChildAt(i)).getChildAt(0).setClickable(clickable);
            }else if (menuIconStyle == 1) {
                tabMenuView.getChildAt(i).setClickable(clickable);
            }
        }
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // Does nothing when already closed; otherwise it resets the open tab's colour and icon in
        // styles 0 and 1 only.
        if (current_tab_position != -1) {
            if (menuIconStyle == 0){
                ((TextView) ((FrameLayout)tabMenuView.getChildAt(current_tab_position)).getChildAt(0)).setTextColor(textUnselectedColor);
                ((TextView) ((FrameLayout)tabMenuView.getChildAt(current_tab_position)).getChildAt(0)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(menuUnselectedIcon), null);
            }else if (menuIconStyle == 1){
                ((TextView) tabMenuView.getChildAt(current_tab_position)).setTextColor(textUnselectedColor);
                ((TextView) tabMenuView.getChildAt(current_tab_position)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(menuUnselectedIcon), null);
            }
            // Each view is hidden first, and then its out-animation is attached.
            popupMenuViews.setVisibility(GONE);
            popupMenuViews.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
            maskView.setVisibility(GONE);
            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
            // -1 marks the menu as closed, which is the value isShowing and switchMenu test.
            current_tab_position = -1;
        }
    }

    /**
     * 是否展开
     */
    public boolean isShowing() {
        // True while a tab's popup is open.
        return current_tab_position != -1;
    }

    /**
     * tab点击处理事件
     */
    private void switchMenu(View target) {
        // Walks every tab in the bar and handles the tapped one and all the others in a single
        // pass, so only one popup child stays visible afterwards.
        int intervalCount;
        int startPosition;
        // Style 2 tabs are consecutive from child 2 with no dividers, so the popup index is i - 2;
        // other styles skip dividers, so the popup index is i / 2, for example the tab at child 4
        // shows popup child 2.
        if (menuIconStyle == 2){
            intervalCount = 1;
            startPosition = 2;
        }else {
            intervalCount = 2;
            startPosition = 0;
        }
        for (int i = startPosition; i < tabMenuView.getChildCount(); i = i + intervalCount) {
            if (menuIconStyle == 0){
                if (target == ((FrameLayout)tabMenuView.getChildAt(i)).getChildAt(0)) {
                    // Tapping the tab that is already open closes the menu.
                    if (current_tab_position == i) {//关闭
                        closeMenu();
                    } else {
                        // From the closed state, the popup container and the mask appear with
                        // their in-animations; when switching tabs they are already visible, so
                        // only the selected popup child is shown.
                        if (current_tab_position == -1) {//展开
                            popupMenuViews.setVisibility(VISIBLE);
                            popupMenuViews.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));
                            maskView.setVisibility(VISIBLE);
                            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
                            popupMenuViews.getChildAt(i/intervalCount).setVisibility(View.VISIBLE);
                        } else {//切换tar
                            popupMenuViews.getChildAt(i/intervalCount).setVisibility(View.VISIBLE);
                        }
                        current_tab_position = i;
                        ((TextView) ((FrameLayout)tabMenuView.getChildAt(i)).getChildAt(0)).setTextColor(textSelectedColor);
                        ((TextView) ((FrameLayout)tabMenuView.getChildAt(i)).getChildAt(0)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(menuSelectedIcon), null);
                    }
                } else {
                    ((TextView) ((FrameLayout)tabMenuView.getChildAt(i)).getChildAt(0)).setTextColor(textUnselectedColor);
                    ((TextView) ((FrameLayout)tabMenuView.getChildAt(i)).getChildAt(0)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(menuUnselectedIcon), null);
                    // Each other tab is reset and its popup child hidden, which is how a switch
                    // hides the popup shown before.
                    popupMenuViews.getChildAt(i/intervalCount).setVisibility(View.GONE);
                }
            }else {
                if (target == tabMenuView.getChildAt(i)) {
                    if (current_tab_position == i) {//关闭
                        closeMenu();
                    } else {
                        if (current_tab_position == -1) {//展开
                            popupMenuViews.setVisibility(VISIBLE);
                            popupMenuViews.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));
                            maskView.setVisibility(VISIBLE);
                            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
                            popupMenuViews.getChildAt(menuIconStyle == 2?i - 2:i/intervalCount).setVisibility(View.VISIBLE);
                        } else {//切换tar
                            popupMenuViews.getChildAt(menuIconStyle == 2?i - 2:i/intervalCount).setVisibility(View.VISIBLE);
                        }
                        current_tab_position = i;
                        // Only style 1 tabs are TextViews that need their colour and icon changed;
                        // style 2 image tabs keep their look.
                        if (menuIconStyle == 1){
                            ((TextView) tabMenuView.getChildAt(i)).setTextColor(textSelectedColor);
                            ((TextView) tabMenuView.getChildAt(i)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(menuSelectedIcon), null);
                        }
                    }

                } else {
                    if (menuIconStyle == 1){
                        ((TextView) tabMenuView.getChildAt(i)).setTextColor(textUnselectedColor);
                        ((TextView) tabMenuView.getChildAt(i)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(menuUnselectedIcon), null);
                    }
                    // Uses the same index mapping as above, so a tab that was not tapped always
                    // has its own popup hidden.
                    popupMenuViews.getChildAt(menuIconStyle == 2?i - 2:i/intervalCount).setVisibility(View.GONE);
                }

            }
        }
    }
}
