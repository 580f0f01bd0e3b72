package com.valvovex.theater.modules.main.databinding;

import android.view.View;

import com.valvovex.theater.modules.main.BR;

/**
 * Binds the WeChat login screen: the icon from imageId (slot 1), "同意" + the app's name on the
 * agreement line (slot 2), the login title in white or black by isLomo (the login text, slot 3).
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valvovex.theater.modules.main.R.id.btn_login, 3);
        sViewsWithIds.put(com.valvovex.theater.modules.main.R.id.option_text, 4);
        sViewsWithIds.put(com.valvovex.theater.modules.main.R.id.iv_check, 5);
        sViewsWithIds.put(com.valvovex.theater.modules.main.R.id.tv_user_protocol, 6);
        sViewsWithIds.put(com.valvovex.theater.modules.main.R.id.tv_private, 7);
        sViewsWithIds.put(com.valvovex.theater.modules.main.R.id.txt_other_login, 8);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.ImageView mboundView1;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView2;

    public ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ezy.ui.background.ShadowedTextView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.imageId == variableId) {
            setImageId((java.lang.Integer) variable);
        }
        else if (BR.isLomo == variableId) {
            setIsLomo((java.lang.Boolean) variable);
        }
        else if (BR.protocolName == variableId) {
            setProtocolName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setImageId(int ImageId) {
        this.imageId = ImageId;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.imageId);
        super.requestRebind();
    }
    public void setIsLomo(boolean IsLomo) {
        this.isLomo = IsLomo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isLomo);
        super.requestRebind();
    }
    public void setProtocolName(java.lang.String ProtocolName) {
        this.protocolName = ProtocolName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.protocolName);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x9L) != 0 && imageId > 0) {
            this.mboundView1.setImageResource(imageId);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.optionText.setTextColor(isLomo ? 0xFF222222 : 0xFFFFFFFF);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, "同意" + protocolName);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageId
        flag 1 (0x2L): isLomo
        flag 2 (0x4L): protocolName
        flag 3 (0x8L): null
    flag mapping end*/
}
