package androidx.databinding;

/**
 * The mapper DataBindingUtil creates: it joins the app's mapper, which in turn brings in the
 * base adapters' mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private, so only code in androidx.databinding, such as DataBindingUtil, can create it.
   */
  DataBinderMapperImpl() {
    addMapper(new com.fennotra.mind.DataBinderMapperImpl());
  }
}
