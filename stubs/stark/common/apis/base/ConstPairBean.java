// Stand-in for the maker's framework (stark.common), written from this app's calls: see README.
package stark.common.apis.base;

import stark.common.basic.bean.BaseBean;

/** A pairing: score index, conclusion, proportion, lasting, dating advice, love and attention. */
public class ConstPairBean extends BaseBean {
    private String zhishu;
    private String jieguo;
    private String bizhong;
    private String tcdj;
    private String xiangyue;
    private String lianai;
    private String zhuyi;

    public String getZhishu() {
        return zhishu;
    }

    public String getJieguo() {
        return jieguo;
    }

    public String getBizhong() {
        return bizhong;
    }

    public String getTcdj() {
        return tcdj;
    }

    public String getXiangyue() {
        return xiangyue;
    }

    public String getLianai() {
        return lianai;
    }

    public String getZhuyi() {
        return zhuyi;
    }
}
