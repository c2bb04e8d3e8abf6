package jclient;

/**
 * One column of a table: its header name.
 */
public class ColumnSpec {
    private final String name;

    public ColumnSpec(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
