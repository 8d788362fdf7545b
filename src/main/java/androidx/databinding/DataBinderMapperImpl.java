package androidx.databinding;

/**
 * Loaded by DataBindingUtil by this name; hands every lookup on to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.synerix.talk.now.android.DataBinderMapperImpl());
    }
}
