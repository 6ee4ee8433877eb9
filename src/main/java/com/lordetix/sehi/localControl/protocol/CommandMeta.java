/*
 * Holds the plain metadata of one command: its type, operation code, priority, comment, fields,
 * extra attachments and the set of types whose reads it returns. All fields are public and set
 * once by the constructor, which is the only place the raw comma list of read-return types is
 * parsed.
 */
package com.lordetix.sehi.localControl.protocol;

import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * 命令元数据
 */
public class CommandMeta {

    public Map<String, Object> attach;
    public String comment;
    public Set<Field> fields;
    public Integer op;
    public Integer priority;
    public Set<String> readReturn;
    public String type;

    /**
     * 由调用方构造
     */
    public CommandMeta(String type, Integer op, Integer priority, String comment, String readReturn, Set<Field> fields, Map<String, Object> attach) {
        this.type = type;
        this.op = op;
        this.priority = priority;
        this.comment = comment;
        this.fields = fields;
        // Kept in a sorted TreeSet, so duplicates collapse and iteration is alphabetical; a null
        // type would make the later add throw, because TreeSet rejects null.
        this.readReturn = new TreeSet<>();
        this.attach = attach;
        if (readReturn != null) {
            // Entries are trimmed, so "a, b" gives {"a", "b"}; an empty string still adds "" to
            // the set.
            for (String s : readReturn.split(",")) {
                this.readReturn.add(s.trim());
            }
        }
        // The command's own type is always in the set, e.g. type "x" with "a,b" gives {"a", "b",
        // "x"}.
        this.readReturn.add(type);
    }

    public Map<String, Object> getAttach() {
        return attach;
    }

    public String getComment() {
        return comment;
    }

    public Set<Field> getFields() {
        return fields;
    }

    public Integer getOp() {
        return op;
    }

    public Integer getPriority() {
        return priority;
    }

    public Set<String> getReadReturn() {
        return readReturn;
    }

    public String getType() {
        return type;
    }

}
