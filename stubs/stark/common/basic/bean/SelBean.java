// Stand-in for the maker's framework (stark.common), written from this app's calls: see README.
package stark.common.basic.bean;

/** A bean with a selected flag. */
public class SelBean extends BaseBean {
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
