package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil asks: the app package's mapper and, through it,
 * every module mapper it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.valvovex.theater.DataBinderMapperImpl());
  }
}
