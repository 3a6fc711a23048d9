// Stand-in for the maker's framework (stark.common), written from this app's calls: see README.
package stark.common.basic.appserver;

import stark.common.basic.bean.BaseBean;

/** The app server's answer: a code (0 is success), a message and the data. */
public class AppServerBaseApiRet<T> extends BaseBean {
    public int code;
    public String message;
    public T data;
}
