/*
 * Gives typed handles to the views of the act_all_message layout so callers can reach them as
 * fields. The static id table tells ViewDataBinding.mapBindings which array slot each view id
 * lands in, and the constructor casts those slots into the public fields. A dirty-flag word tracks
 * whether a rebind is pending. The constructor and invalidateAll set it, requestRebind schedules
 * executeBindings, and executeBindings clears it without touching any view. Callers get an
 * instance through the inflate or bind factories; the bind overloads check the root's layout tag
 * before constructing.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;

public class ActAllMessageBinding extends ViewDataBinding {
    /**
     * Passed to mapBindings as the included-layout table; being null, no included layouts are
     * mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 holds the root,
     * so the ids here use slots 1 to 24.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout flyFriendMessage;
    @NonNull
    public final FrameLayout flyFriendMessageContainer;
    @NonNull
    public final FrameLayout flyPromptMessage;
    @NonNull
    public final FrameLayout flyPromptMessageContainer;
    @NonNull
    public final FrameLayout flySupplyMessage;
    @NonNull
    public final FrameLayout flySupplyMessageContainer;
    @NonNull
    public final FrameLayout flySysMessage;
    @NonNull
    public final FrameLayout flySysMessageContainer;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final TextView tvFriendMessageCount;
    @NonNull
    public final TextView tvFriendMessageDescription;
    @NonNull
    public final TextView tvFriendMessageTime;
    @NonNull
    public final TextView tvFriendMessageTitle;
    @NonNull
    public final TextView tvPromptMessageCount;
    @NonNull
    public final TextView tvPromptMessageDescription;
    @NonNull
    public final TextView tvPromptMessageTime;
    @NonNull
    public final TextView tvPromptMessageTitle;
    @NonNull
    public final TextView tvSupplyMessageCount;
    @NonNull
    public final TextView tvSupplyMessageDescription;
    @NonNull
    public final TextView tvSupplyMessageTime;
    @NonNull
    public final TextView tvSupplyMessageTitle;
    @NonNull
    public final TextView tvSysMessageCount;
    @NonNull
    public final TextView tvSysMessageDescription;
    @NonNull
    public final TextView tvSysMessageTime;
    @NonNull
    public final TextView tvSysMessageTitle;
    /**
     * Nonzero means a rebind is pending, that is, executeBindings has not run since the last
     * invalidation. After construction it is read and written only inside synchronized(this).
     */
    private long mDirtyFlags;

    static {
        // The ids come in groups of six per message kind: frame, container, count, title,
        // description and time. For example, R.id.tv_sys_message_title is put at 10, and the
        // constructor reads bindings[10] into tvSysMessageTitle.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fly_supply_message, 1);
        sViewsWithIds.put(R.id.fly_supply_message_container, 2);
        sViewsWithIds.put(R.id.tv_supply_message_count, 3);
        sViewsWithIds.put(R.id.tv_supply_message_title, 4);
        sViewsWithIds.put(R.id.tv_supply_message_description, 5);
        sViewsWithIds.put(R.id.tv_supply_message_time, 6);
        sViewsWithIds.put(R.id.fly_sys_message, 7);
        sViewsWithIds.put(R.id.fly_sys_message_container, 8);
        sViewsWithIds.put(R.id.tv_sys_message_count, 9);
        sViewsWithIds.put(R.id.tv_sys_message_title, 10);
        sViewsWithIds.put(R.id.tv_sys_message_description, 11);
        sViewsWithIds.put(R.id.tv_sys_message_time, 12);
        sViewsWithIds.put(R.id.fly_prompt_message, 13);
        sViewsWithIds.put(R.id.fly_prompt_message_container, 14);
        sViewsWithIds.put(R.id.tv_prompt_message_count, 15);
        sViewsWithIds.put(R.id.tv_prompt_message_title, 16);
        sViewsWithIds.put(R.id.tv_prompt_message_description, 17);
        sViewsWithIds.put(R.id.tv_prompt_message_time, 18);
        sViewsWithIds.put(R.id.fly_friend_message, 19);
        sViewsWithIds.put(R.id.fly_friend_message_container, 20);
        sViewsWithIds.put(R.id.tv_friend_message_count, 21);
        sViewsWithIds.put(R.id.tv_friend_message_title, 22);
        sViewsWithIds.put(R.id.tv_friend_message_description, 23);
        sViewsWithIds.put(R.id.tv_friend_message_time, 24);
    }

    public ActAllMessageBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Zero tells the base class that this binding observes no fields, which matches
        // onFieldChange never requesting a rebind.
        super(bindingComponent, root, 0);
        // -1 marks every bit dirty until invalidateAll, at the end of this constructor, narrows it
        // to 1.
        this.mDirtyFlags = -1L;
        // 25 is the slot count: the root at 0 plus the 24 mapped ids. If the view at a mapped id
        // is not of the field's declared type, its cast below throws ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 25, ActAllMessageBinding.sIncludes, ActAllMessageBinding.sViewsWithIds);
        this.flyFriendMessage = (FrameLayout)bindings[19];
        this.flyFriendMessageContainer = (FrameLayout)bindings[20];
        this.flyPromptMessage = (FrameLayout)bindings[13];
        this.flyPromptMessageContainer = (FrameLayout)bindings[14];
        this.flySupplyMessage = (FrameLayout)bindings[1];
        this.flySupplyMessageContainer = (FrameLayout)bindings[2];
        this.flySysMessage = (FrameLayout)bindings[7];
        this.flySysMessageContainer = (FrameLayout)bindings[8];
        // Slot 0 is the root view. Clearing its tag removes the layout tag that bind compares, so
        // passing this same root to bind again fails that check and throws.
        this.mboundView0 = (FrameLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.tvFriendMessageCount = (TextView)bindings[21];
        this.tvFriendMessageDescription = (TextView)bindings[23];
        this.tvFriendMessageTime = (TextView)bindings[24];
        this.tvFriendMessageTitle = (TextView)bindings[22];
        this.tvPromptMessageCount = (TextView)bindings[15];
        this.tvPromptMessageDescription = (TextView)bindings[17];
        this.tvPromptMessageTime = (TextView)bindings[18];
        this.tvPromptMessageTitle = (TextView)bindings[16];
        this.tvSupplyMessageCount = (TextView)bindings[3];
        this.tvSupplyMessageDescription = (TextView)bindings[5];
        this.tvSupplyMessageTime = (TextView)bindings[6];
        this.tvSupplyMessageTitle = (TextView)bindings[4];
        this.tvSysMessageCount = (TextView)bindings[9];
        this.tvSysMessageDescription = (TextView)bindings[11];
        this.tvSysMessageTime = (TextView)bindings[12];
        this.tvSysMessageTitle = (TextView)bindings[10];
        // Stores this binding on the root view so the data binding library can find it again from
        // that view.
        this.setRootTag(root);
        // Leaves mDirtyFlags at 1 and schedules a pass, so hasPendingBindings reports true until
        // executeBindings runs.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only dirty flag used here; assignment replaces any earlier bits rather
            // than OR-ing into them.
            this.mDirtyFlags = 1L;
        }
        // Called after the lock is released, so scheduling does not happen while holding this
        // binding's monitor.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings resets the word to 0.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so no change callback leads to a rebind.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Reports every variable id as set and stores nothing; executeBindings has no variables to
        // read.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The captured value goes unused because there are no binding expressions; the pass
            // only clears the flags.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActAllMessageBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Falls back to the default component from DataBindingUtil; the four-argument overload
        // accepts null for it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActAllMessageBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching it to root when attachToRoot is true, and
        // returns the binding for the new view.
        return DataBindingUtil.<ActAllMessageBinding>inflate(inflater, R.layout.act_all_message, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActAllMessageBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActAllMessageBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, then goes through bind and
        // its tag check.
        return bind(inflater.inflate(R.layout.act_all_message, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActAllMessageBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActAllMessageBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // With the literal on the left, a view that has no tag fails the check instead of throwing
        // NullPointerException. A tag from any other layout also throws RuntimeException, and the
        // message includes that tag.
        if (!"layout/act_all_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActAllMessageBinding(bindingComponent, view);
    }
}
