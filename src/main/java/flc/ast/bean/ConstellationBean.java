package flc.ast.bean;

/**
 * A star sign: its name, its date range and its icon.
 */
public class ConstellationBean {
    private String name;
    private String date;
    private int icon;

    /**
     * The date range is kept as a plain String. Nothing here parses it.
     */
    public ConstellationBean(String name, String date, int icon) {
        this.name = name;
        this.date = date;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public int getIcon() {
        return icon;
    }
}
