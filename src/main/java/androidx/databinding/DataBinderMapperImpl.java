package androidx.databinding;

/**
 * The mapper DataBindingUtil loads, as the data binding compiler would generate it: the app's
 * mapper, which brings in the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Only the app module's mapper is added; its collectDependencies brings in the two library
    // mappers.
    addMapper(new flc.ast.DataBinderMapperImpl());
  }
}
