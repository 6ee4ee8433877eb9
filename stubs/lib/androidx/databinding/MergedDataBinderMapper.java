/*
 * Stand-in for androidx.databinding.MergedDataBinderMapper (androidx.databinding:
 * databinding-runtime, not served here). Asks each mapper added, and each mapper those depend on,
 * in turn; the app's generated DataBinderMapperImpl (androidx.databinding) adds the app module's
 * mapper by name.
 */
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Loads every pending mapper name before each lookup and throws IllegalStateException for a class
 * that fails to load; the library loads names only after its mappers find nothing, and it passes
 * over a class it cannot find while keeping the name for later.
 */
public class MergedDataBinderMapper extends DataBinderMapper {

    private final Set<Class<? extends DataBinderMapper>> mExistingMappers = new HashSet<>();
    private final List<DataBinderMapper> mMappers = new CopyOnWriteArrayList<>();
    private final List<String> mMapperNames = new ArrayList<>();

    public void addMapper(DataBinderMapper mapper) {
        synchronized (mExistingMappers) {
            if (!mExistingMappers.add(mapper.getClass())) {
                return;
            }
        }
        mMappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(dependency);
        }
    }

    /** Adds a mapper by class name; it is loaded on first use. */
    protected void addMapper(String mapperClassName) {
        synchronized (mMapperNames) {
            mMapperNames.add(mapperClassName);
        }
    }

    private void loadNamedMappers() {
        List<String> names;
        synchronized (mMapperNames) {
            if (mMapperNames.isEmpty()) {
                return;
            }
            names = new ArrayList<>(mMapperNames);
            mMapperNames.clear();
        }
        for (String name : names) {
            try {
                Class<?> type = Class.forName(name);
                addMapper((DataBinderMapper) type.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot load data binding mapper " + name, e);
            }
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        loadNamedMappers();
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        loadNamedMappers();
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        loadNamedMappers();
        for (DataBinderMapper mapper : mMappers) {
            int layoutId = mapper.getLayoutId(tag);
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        loadNamedMappers();
        for (DataBinderMapper mapper : mMappers) {
            String name = mapper.convertBrIdToString(id);
            if (name != null) {
                return name;
            }
        }
        return null;
    }
}
