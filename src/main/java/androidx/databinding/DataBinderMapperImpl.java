package androidx.databinding;

/**
 * The app-wide mapper that DataBindingUtil creates by this name. Written by hand in place of the
 * data binding compiler's output: it merges the app's own mapper (com.zalnoro.DataBinderMapperImpl),
 * which adds the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zalnoro.DataBinderMapperImpl());
    }
}
