/*
 * Builds a protocol from a JSON object. It reads the query command names, then turns each entry of
 * "commands" into field definitions and a CommandMeta. Each command is built and validated through
 * CommandFactory2 and stored under its type.
 */
package com.lordetix.sehi.localControl.protocol;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

public class JsonProtocolLoader extends AbstractProtocol<JSONObject> {

    public JsonProtocolLoader(String protocolId, int version, JSONObject protocol) throws ProtocolException {
        super(protocolId, version, protocol);
    }

    @Override
    public void load(JSONObject config) throws ProtocolException {
        JSONArray cs = config.getJSONArray("commands");
        JSONArray query = config.getJSONArray("queryCommands");
        if(query != null) {
            // When queryCommands is absent, this leaves an empty read-only list rather than null.
            queryCommands = Collections.unmodifiableList(query.toJavaList(String.class));
        } else {
            queryCommands = Collections.unmodifiableList(new ArrayList<>());
        }
        for (int i = 0; i < cs.size(); i++) {
            JSONObject c = cs.getJSONObject(i);
            String type = c.getString("type");
            String comment = c.getString("comment");
            String _return = c.getString("return");
            Integer op = c.getInteger("op");
            Integer priority = c.getInteger("priority");
            JSONArray fields = c.getJSONArray("fields");
            // Because this is a TreeSet, fields come out in Field's natural ordering whatever
            // their JSON order.
            Set<Field> fs = new TreeSet<>();
            for (int j = 0; j < fields.size(); j++) {
                Field field = fields.getObject(j, Field.class);
                // The type string is mapped through FIELD_TYPE_MAP, replacing whatever the bean
                // binding set; when the lookup gives null, validateFields rejects the field.
                field.setType(Field.FieldType.FIELD_TYPE_MAP.get(fields.getJSONObject(j).getString("type")));
                Integer b = fields.getJSONObject(j).getInteger("byteOrder");
                // Only byteOrder 1 selects little endian; 0, any other number and an absent key
                // all give big endian.
                if(b != null && b == 1)
                    field.setByteOrder(ByteOrder.LITTLE_ENDIAN);
                else
                    field.setByteOrder(ByteOrder.BIG_ENDIAN);
                fs.add(field);
            }
            CommandMeta commandMeta = new CommandMeta(type, op, priority, comment, _return, fs, c.getJSONObject("attach"));

            // A later command with the same type replaces an earlier one.
            commands.put(type, resolveCommand(CommandFactory2.getCommand(this, commandMeta)));
        }
    }
}
