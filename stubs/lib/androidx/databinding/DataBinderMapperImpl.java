/*
 * Stand-in for androidx.databinding.DataBinderMapperImpl, the class the data-binding compiler
 * generates in the app module to merge the app's mapper with those of its libraries (not
 * generated here: there is no data-binding compiler in this build). The app's mapper,
 * com.lordetix.sehi.DataBinderMapperImpl, is named rather than referenced so that this runtime
 * compiles on its own; it brings in the library mappers through its collectDependencies().
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper("com.lordetix.sehi.DataBinderMapperImpl");
    }
}
