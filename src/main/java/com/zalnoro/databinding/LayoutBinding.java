package com.zalnoro.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the app's hand-written bindings. Their layouts bind no variables and no expressions, so
 * there is nothing to execute, observe or rebind: a binding only holds the views by id. The root's
 * "layout/…_0" tag, which DataBinderMapperImpl checked, is cleared and the binding is kept on the
 * root, as the data binding compiler's classes do.
 */
public abstract class LayoutBinding extends ViewDataBinding {

    protected LayoutBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
