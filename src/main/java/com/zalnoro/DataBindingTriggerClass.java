package com.zalnoro;

import androidx.databinding.BindingBuildInfo;

/**
 * A class marked with {@link BindingBuildInfo} to trigger data binding code generation.
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
}
