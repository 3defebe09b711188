// Stand-in for the class the data binding compiler generates in the app: the root mapper, which
// starts from the app module's mapper and, through it, its libraries' mappers.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    static final String APP_MAPPER = "com.dravorio.app.library.DataBinderMapperImpl";
    static final String[] MODULE_MAPPERS = {"com.rennelia.imagelibrary.DataBinderMapperImpl",
            "com.pridelor.libbase.DataBinderMapperImpl"};

    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            // A partial build without the app's mapper: the modules' own mappers still serve
            // their layouts; with none of them either, nothing can be bound.
            boolean any = false;
            for (String name : MODULE_MAPPERS) {
                try {
                    addMapper((DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance());
                    any = true;
                } catch (ReflectiveOperationException | LinkageError ignored) {
                    // that module's mapper is not built either
                }
            }
            if (!any) {
                throw new IllegalStateException("the app's binding mapper is missing", e);
            }
        }
    }
}
