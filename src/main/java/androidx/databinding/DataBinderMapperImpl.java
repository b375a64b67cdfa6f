/*
 * Builds a merged mapper holding one sk.nortarix.DataBinderMapperImpl, added at construction.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new sk.nortarix.DataBinderMapperImpl());
  }
}
