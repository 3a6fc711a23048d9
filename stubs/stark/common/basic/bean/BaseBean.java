// Stand-in for the maker's framework (stark.common), written from this app's calls: see README.
package stark.common.basic.bean;

import com.google.gson.Gson;

import java.io.Serializable;

/** A bean whose text form is its JSON. */
public class BaseBean implements Serializable {
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
