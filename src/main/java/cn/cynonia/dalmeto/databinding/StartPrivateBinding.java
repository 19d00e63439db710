/*
 * Wraps the views of the start_private layout in typed, non-null fields so callers can reach its
 * buttons, check boxes, radio buttons and text views without looking each one up. The static
 * inflate and bind methods end in the constructor, either directly or through DataBindingUtil. The
 * constructor fills each field from the slot that sViewsWithIds assigns to that view's id. The
 * layout declares no variables or expressions, so the dirty flag is the only binding state, and
 * executeBindings does nothing beyond clearing it.
 */
package cn.cynonia.dalmeto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;

public class StartPrivateBinding extends ViewDataBinding {
    /**
     * Stays null because no included layouts are passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, using slots 1 to 23; slot 0 is the
     * root. The constructor reads every field from the same slot number, so a new view needs an
     * entry here, a larger count in mapBindings and a matching assignment.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btnTestBT, 1);
        sViewsWithIds.put(R.id.btnTestBLE, 2);
        sViewsWithIds.put(R.id.btnTestNET, 3);
        sViewsWithIds.put(R.id.btnTestUSB, 4);
        sViewsWithIds.put(R.id.textViewTicketType, 5);
        sViewsWithIds.put(R.id.radioButtonTicket58, 6);
        sViewsWithIds.put(R.id.radioButtonTicket80, 7);
        sViewsWithIds.put(R.id.textViewHardware, 8);
        sViewsWithIds.put(R.id.checkBoxCutter, 9);
        sViewsWithIds.put(R.id.checkBoxDrawer, 10);
        sViewsWithIds.put(R.id.checkBoxBeeper, 11);
        sViewsWithIds.put(R.id.textViewPrintCount, 12);
        sViewsWithIds.put(R.id.radioButtonPrintCount1, 13);
        sViewsWithIds.put(R.id.radioButtonPrintCount10, 14);
        sViewsWithIds.put(R.id.radioButtonPrintCount100, 15);
        sViewsWithIds.put(R.id.radioButtonPrintCount1000, 16);
        sViewsWithIds.put(R.id.textViewPrintContent, 17);
        sViewsWithIds.put(R.id.radioButtonPrintContentS, 18);
        sViewsWithIds.put(R.id.radioButtonPrintContentM, 19);
        sViewsWithIds.put(R.id.radioButtonPrintContentL, 20);
        sViewsWithIds.put(R.id.checkBoxAutoPrint, 21);
        sViewsWithIds.put(R.id.checkBoxPictureCompress, 22);
        sViewsWithIds.put(R.id.checkBoxCheckReturn, 23);
    }
    /**
     * Starts as -1L with every bit set, so hasPendingBindings is true from construction until
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final Button btnTestBLE;
    @NonNull
    public final Button btnTestBT;
    @NonNull
    public final Button btnTestNET;
    @NonNull
    public final Button btnTestUSB;
    @NonNull
    public final CheckBox checkBoxAutoPrint;
    @NonNull
    public final CheckBox checkBoxBeeper;
    @NonNull
    public final CheckBox checkBoxCheckReturn;
    @NonNull
    public final CheckBox checkBoxCutter;
    @NonNull
    public final CheckBox checkBoxDrawer;
    @NonNull
    public final CheckBox checkBoxPictureCompress;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RadioButton radioButtonPrintContentL;
    @NonNull
    public final RadioButton radioButtonPrintContentM;
    @NonNull
    public final RadioButton radioButtonPrintContentS;
    @NonNull
    public final RadioButton radioButtonPrintCount1;
    @NonNull
    public final RadioButton radioButtonPrintCount10;
    @NonNull
    public final RadioButton radioButtonPrintCount100;
    @NonNull
    public final RadioButton radioButtonPrintCount1000;
    @NonNull
    public final RadioButton radioButtonTicket58;
    @NonNull
    public final RadioButton radioButtonTicket80;
    @NonNull
    public final TextView textViewHardware;
    @NonNull
    public final TextView textViewPrintContent;
    @NonNull
    public final TextView textViewPrintCount;
    @NonNull
    public final TextView textViewTicketType;

    /**
     * The 0 given to super means no observable fields are tracked, which is why onFieldChange has
     * nothing to react to.
     */
    public StartPrivateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 24 is one root slot plus the 23 id slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.btnTestBLE = (Button) bindings[2];
        this.btnTestBT = (Button) bindings[1];
        this.btnTestNET = (Button) bindings[3];
        this.btnTestUSB = (Button) bindings[4];
        this.checkBoxAutoPrint = (CheckBox) bindings[21];
        this.checkBoxBeeper = (CheckBox) bindings[11];
        this.checkBoxCheckReturn = (CheckBox) bindings[23];
        this.checkBoxCutter = (CheckBox) bindings[9];
        this.checkBoxDrawer = (CheckBox) bindings[10];
        this.checkBoxPictureCompress = (CheckBox) bindings[22];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag, which bind checked before construction; setRootTag below then
        // records this binding against the root view.
        this.rootLayout.setTag(null);
        this.radioButtonPrintContentL = (RadioButton) bindings[20];
        this.radioButtonPrintContentM = (RadioButton) bindings[19];
        this.radioButtonPrintContentS = (RadioButton) bindings[18];
        this.radioButtonPrintCount1 = (RadioButton) bindings[13];
        this.radioButtonPrintCount10 = (RadioButton) bindings[14];
        this.radioButtonPrintCount100 = (RadioButton) bindings[15];
        this.radioButtonPrintCount1000 = (RadioButton) bindings[16];
        this.radioButtonTicket58 = (RadioButton) bindings[6];
        this.radioButtonTicket80 = (RadioButton) bindings[7];
        this.textViewHardware = (TextView) bindings[8];
        this.textViewPrintContent = (TextView) bindings[17];
        this.textViewPrintCount = (TextView) bindings[12];
        this.textViewTicketType = (TextView) bindings[5];
        setRootTag(root);
        // Replaces the initial -1L with 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the layout has no variables whose changes need
                // separate flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any variable id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and zeroes the flags under the same lock that invalidateAll and hasPendingBindings
     * use. After this runs, hasPendingBindings returns false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static StartPrivateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StartPrivateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates start_private into root and attaches it only when attachToRoot
        // is true.
        return DataBindingUtil.<StartPrivateBinding>inflate(inflater, R.layout.start_private, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static StartPrivateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StartPrivateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach. The result still passes the tag check in
        // bind.
        return bind(inflater.inflate(R.layout.start_private, null, false), bindingComponent);
    }
    @NonNull
    public static StartPrivateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StartPrivateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with a different tag, or with no tag at all (null fails equals), throws a
        // RuntimeException instead of being bound.
        if (!"layout/start_private_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StartPrivateBinding(bindingComponent, view);
    }
}
