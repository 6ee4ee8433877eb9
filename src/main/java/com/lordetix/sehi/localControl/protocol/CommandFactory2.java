/*
 * Maps protocol ids to CommandFactory instances and checks field definitions before any command is
 * built. At class load it registers DefaultCommandFactory for each id that factory reports.
 * getCommand always runs validateFields before looking up the factory, so every command it returns
 * has passed these rules. validateFields first checks each field on its own, then checks that
 * fields sharing a repeatGroup have consecutive orders.
 */
package com.lordetix.sehi.localControl.protocol;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

public abstract class CommandFactory2 {
    /**
     * Keyed by protocol id; getCommand fails for any id with no entry.
     */
    public static final Map<String, CommandFactory> registry = new HashMap<>();

    static {
        CommandFactory defaultFactory = new DefaultCommandFactory();
        if (defaultFactory.forProtocols() != null) {
            for (String protocolId : defaultFactory.forProtocols()) {
                // If forProtocols lists an id twice, the first entry is kept.
                if (!registry.containsKey(protocolId)) {
                    registry.put(protocolId, defaultFactory);
                }
            }
        }
    }

    public static ProtocolItem getCommand(ProtocolDefinition protocol, CommandMeta meta) throws ProtocolException {
        validateFields(meta.getFields());
        CommandFactory factory = registry.get(protocol.getProtocolId());
        if (factory == null) {
            throw new ProtocolException("CommandFactory for " + protocol.getProtocolId() + " not exists");
        }

        return factory.getCommand(protocol, meta);
    }


    /**
     * Returns the field with the given order, or null if there is none.
     */
    private static Field getRepeatRefValue(int order, Set<Field> fields) {
        for (Field field : fields) {
            if (field.getOrder() == order) {
                return field;
            }
        }
        return null;
    }

    public static void validateFields(Set<Field> fields) throws ProtocolException {
        Map<Integer, SortedSet<Field>> fieldGroup = new HashMap<>();
        for (Field field : fields) {
            // The first rule that fails throws; -1 and null mean absent.
            if (field.getOrder() == -1 || field.getType() == null || field.getByteLen() == -1 || field.getName() == null) {
                throw new ProtocolException("type order byteLen name must exists. " + field);
            } else if (field.getRepeatRef() != -1 && field.getRepeat() != -1) {
                throw new ProtocolException("repeatDef and repeat can not be same exists. " + field);
            } else if ((field.getRepeatRef() != -1 || field.getRepeat() != -1) && field.getType() == Field.FieldType.BIT) {
                throw new ProtocolException("when repeatDef or repeat exists, then type can't be bit. " + field);
            } else if (field.getType() == Field.FieldType.BIT && field.getBitPosition() == -1) {
                throw new ProtocolException("if type is bit then bitPosition must exists. " + field);
            } else if ((field.getType() == Field.FieldType.BIT_RANGE && (field.getFromBit() == -1 || field.getEndBit() == -1))) {
                throw new ProtocolException("if type is bitRange then fromBit and endBit must exists. " + field);
            }
            if (field.getRepeatRef() != -1) {
                Field ref = getRepeatRefValue(field.getRepeatRef(), fields);
                // The count field must be INT and its order must not be greater than this field's;
                // for example, a field of order 5 may refer to order 3 but not to order 7.
                if (ref == null || ref.getType() != Field.FieldType.INT || field.getOrder() < ref.getOrder()) {
                    throw new ProtocolException("if repeatDef is not -1 then it's reference field must exists and its type must be int and order must be greater than this. " + field);
                }
            }
            if(field.getRepeatGroup() != -1) {
                SortedSet<Field> group = fieldGroup.get(field.getRepeatGroup());
                if(group == null) {
                    // The TreeSet sorts group members by Field's natural ordering and drops any
                    // that compare equal.
                    group = new TreeSet<>();
                    fieldGroup.put(field.getRepeatGroup(), group);
                }
                group.add(field);
            }
            // byteLen 0 means the length comes from the data, which is allowed only for a STRING
            // or BYTES field that is the command's only field.
            if (field.getByteLen() == 0 && ((field.getType() != Field.FieldType.STRING && field.getType() != Field.FieldType.BYTES) || fields.size() != 1)) {
                throw new ProtocolException("if dataLen is 0 then type must be string or bytes and only one field can exists in this command. " + field);
            }
        }

        for(SortedSet<Field> group: fieldGroup.values()) {
            Field prev = null;
            for(Field field: group) {
                if(prev == null) {
                    prev = field;
                    continue;
                }
                // Neighbours in sorted order must differ by exactly 1; for example, orders 4, 5, 6
                // pass and 4, 6 fail.
                if(field.getOrder() - prev.getOrder() != 1) {
                    throw new ProtocolException("groups filed's order must be consecutive." + field);
                }
                prev = field;
            }
        }
    }
}
