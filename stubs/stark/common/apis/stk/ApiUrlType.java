// Stand-in for the maker's framework (stark.common), written from this app's calls: see README.
package stark.common.apis.stk;

public enum ApiUrlType {
    BIT_AI_ASSISTANT
}
