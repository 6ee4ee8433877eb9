package model;

/**
 * The summary of the battery unit shown on its home page: name, status, state of charge (value
 * and unit) and a note. Fields left null show nothing.
 */
public class PackInfo {
    public String name;
    public String status;
    public String soc;
    public String unit;
    public String note;
}
