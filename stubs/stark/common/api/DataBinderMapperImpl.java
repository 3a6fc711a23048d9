// Stand-in for the maker's framework (stark.common), written from this app's calls: see README.
package stark.common.api;

/** Data binding mapper of the api module, which has no binding layouts either. */
public class DataBinderMapperImpl extends stark.common.basic.DataBinderMapperImpl {
}
