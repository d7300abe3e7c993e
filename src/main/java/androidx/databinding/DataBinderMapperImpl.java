/*
 * Registers the app's generated mapper with the merged mapper, so the app's layouts resolve
 * through it.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name (the data binding compiler writes it): hands on to
 * the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.tallalin.android.mediadownloader.DataBinderMapperImpl());
    }
}
