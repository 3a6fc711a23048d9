// Stand-in for the maker's framework (stark.common), written from this app's calls: see README.
package stark.common.bean;

import stark.common.basic.bean.BaseBean;

public class StkResourceBean extends BaseBean {
    private String name;
    private String read_url;

    public String getName() {
        return name;
    }

    public String getRead_url() {
        return read_url;
    }
}
