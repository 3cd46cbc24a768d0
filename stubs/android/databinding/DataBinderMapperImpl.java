package android.databinding;

/**
 * Stand-in for the data binding runtime (com.android.databinding:library, not served): the
 * mapper its compiler generates in the APP module. DataBindingUtil instantiates
 * android.databinding.DataBinderMapperImpl (package-private constructor), which must extend
 * MergedDataBinderMapper and add every module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.selvelio.dance.DataBinderMapperImpl());
    }
}
