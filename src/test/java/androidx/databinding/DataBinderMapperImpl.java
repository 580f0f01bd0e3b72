package androidx.databinding;

/**
 * Test helper: the app's merged mapper as far as it builds today: the main, home, common,
 * welfare and drama modules' mappers, the framework's, and their dependencies. The app's own
 * androidx.databinding.DataBinderMapperImpl (src/main) lists every module's mapper and joins the
 * build with the last of them; this file goes then.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.valvovex.theater.modules.main.DataBinderMapperImpl());
        addMapper(new com.valvovex.theater.modules.home.DataBinderMapperImpl());
        addMapper(new com.valvovex.theater.modules.common.DataBinderMapperImpl());
        addMapper(new com.valvovex.theater.modules.welfare.DataBinderMapperImpl());
        addMapper(new com.valvovex.theater.modules.drama.DataBinderMapperImpl());
        addMapper(new me.dradalin.framework.DataBinderMapperImpl());
    }
}
