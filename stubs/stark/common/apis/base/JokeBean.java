// Stand-in for the maker's framework (stark.common), written from this app's calls: see README.
package stark.common.apis.base;

import stark.common.basic.bean.BaseBean;

public class JokeBean extends BaseBean {
    private String content;

    public String getContent() {
        return content;
    }
}
