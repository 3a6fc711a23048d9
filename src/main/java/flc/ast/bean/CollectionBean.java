package flc.ast.bean;

import stark.common.basic.bean.SelBean;

/**
 * A favourite resource: its read url and name.
 */
public class CollectionBean extends SelBean {
    private String url;
    private String name;

    /**
     * url is what HomeAdapter matches against a resource's read url.
     */
    public CollectionBean(String url, String name) {
        this.url = url;
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }
}
