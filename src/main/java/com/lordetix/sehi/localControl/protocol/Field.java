/*
 * Describes one field of a command's binary layout as read from JSON. Its settings cover position
 * (order), byte length and byte order, value type, bit range or single bit, repeat settings,
 * grouping, validation, conversion, default value and display precision. Fields sort by order,
 * compare equal on nearly all settings, and can be copied. FieldType maps the type names used in
 * definitions to constants, and generateFieldKey builds a lookup key from the owning command's
 * type and the order.
 */
package com.lordetix.sehi.localControl.protocol;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * json解析参数信息，命令某个字段描述信息
 */

public class Field implements Comparable<Field>, Serializable {

    /**
     * Owning command; left out of equals, hashCode and copy, and it must be set before
     * generateFieldKey is called.
     */
    private ProtocolItem command;

    /**
     * Position within the command; -1 until set, and the only key used by compareTo.
     */
    private int order = -1;

    private int act;

    private String name;

    /**
     * -1 until set; it also becomes group when the constructor receives a null group.
     */
    private int byteLen = -1;

    private String unitType;

    /**
     * Defaults to 1.
     */
    private float unitValue = 1;

    /**
     * Excluded from JSON deserialization, so it stays big-endian unless a setter or the
     * constructor changes it.
     */
    @JSONField(deserialize = false)
    private ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;

    /**
     * Also excluded from JSON deserialization, so it stays INT unless set otherwise.
     */
    @JSONField(deserialize = false)
    private FieldType type = FieldType.INT;

    /**
     * -1 marks fromBit, endBit and bitPosition as unset.
     */
    private int fromBit = -1;

    private int endBit = -1;

    private int bitPosition = -1;

    private boolean same = false;

    private int repeatGroup = -1;

    private int repeat = -1;

    private int repeatRef = -1;

    private String validate;

    private int group;

    private String tag;

    private String groupTag;

    private String converter;

    /**
     * Defaults to 2; not part of equals.
     */
    private int precision = 2;

    private String defaultValue;

    private String compatConverter;

    public int getRepeatRef() {
        return repeatRef;
    }

    public void setRepeatRef(int repeatRef) {
        this.repeatRef = repeatRef;
    }

    public int getRepeatGroup() {
        return repeatGroup;
    }

    public void setRepeatGroup(int repeatGroup) {
        this.repeatGroup = repeatGroup;
    }

    public int getEndBit() {
        return endBit;
    }

    public void setEndBit(int endBit) {
        this.endBit = endBit;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public String getGroupTag() {
        return groupTag;
    }

    public void setGroupTag(String groupTag) {
        this.groupTag = groupTag;
    }

    public int getBitPosition() {
        return bitPosition;
    }

    public void setBitPosition(int bitPosition) {
        this.bitPosition = bitPosition;
    }

    public String getConverter() {
        return converter;
    }

    public void setConverter(String converter) {
        this.converter = converter;
    }

    /**
     * READ carries 1 and WRITE carries 2; the value is held privately.
     */
    public enum ACT {
        READ(1), WRITE(2);

        private int act;

        ACT(int value) {
            this.act = value;
        }

    }

    /**
     * Each constant carries the lower-camel name used in definitions, e.g. U_INT carries "uInt".
     */
    public enum FieldType {
        INT("int"), U_INT("uInt"), BIT_RANGE("bitRange"), BIT("bit"), LONG("long"), PRESERVER("preserve"),
        HEX("hex"), STRING("string"), ONE_POSITION("onePosition"), ZERO_POSITION("zeroPosition"), BYTES("bytes");

        /**
         * Lookup from that name to its constant, built once and read-only; all eleven constants
         * are keyed, so an unknown name gets null from the map.
         */
        public static final Map<String, FieldType> FIELD_TYPE_MAP;

        /**
         * Definition name, distinct from Enum.name(), which returns the identifier such as U_INT.
         */
        private String name;

        FieldType(String value) {
            this.name = value;
        }

        static {
            Map<String, FieldType> map = new HashMap<>();
            map.put(INT.name, INT);
            map.put(BIT_RANGE.name, BIT_RANGE);
            map.put(BIT.name, BIT);
            map.put(LONG.name, LONG);
            map.put(PRESERVER.name, PRESERVER);
            map.put(HEX.name, HEX);
            map.put(STRING.name, STRING);
            map.put(ONE_POSITION.name, ONE_POSITION);
            map.put(ZERO_POSITION.name, ZERO_POSITION);
            map.put(U_INT.name, U_INT);
            map.put(BYTES.name, BYTES);
            FIELD_TYPE_MAP = Collections.unmodifiableMap(map);
        }
    }

    public Field(int order, int act, String name, int byteLen, String unitType, float unitValue, ByteOrder byteOrder, FieldType type, int fromBit, int end, int bitPosition, boolean same, int repeat
            , int repeatReference, int repeatGroup, String validate, Integer group, String tag, String groupTag, String converter, int precision, String defaultValue, String compatConverter) {
        this.order = order;
        this.act = act;
        this.name = name;
        this.byteLen = byteLen;
        this.unitType = unitType;
        this.unitValue = unitValue;
        this.byteOrder = byteOrder;
        this.type = type;
        this.fromBit = fromBit;
        this.endBit = end;
        this.bitPosition = bitPosition;
        this.same = same;
        this.repeat = repeat;
        this.repeatRef = repeatReference;
        this.repeatGroup = repeatGroup;
        this.validate = validate;
        // A null group falls back to byteLen, so byteLen 4 with a null group gives group 4.
        this.group = group != null ? group : byteLen;
        this.tag = tag;
        this.groupTag = groupTag;
        this.converter = converter;
        this.precision = precision;
        this.defaultValue = defaultValue;
        this.compatConverter = compatConverter;
    }

    /**
     * Compares every setting except command and precision; this field's name and byteOrder are
     * dereferenced, so both must be non-null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Field field = (Field) o;
        return order == field.order &&
                act == field.act &&
                byteLen == field.byteLen &&
                Float.compare(field.unitValue, unitValue) == 0 &&
                fromBit == field.fromBit &&
                endBit == field.endBit &&
                bitPosition == field.bitPosition &&
                same == field.same &&
                repeat == field.repeat &&
                repeatRef == field.repeatRef &&
                repeatGroup == field.repeatGroup &&
                group == field.group &&
                name.equals(field.name) &&
                Objects.equals(unitType, field.unitType) &&
                byteOrder.equals(field.byteOrder) &&
                type == field.type &&
                Objects.equals(validate, field.validate) &&
                Objects.equals(tag, field.tag) &&
                Objects.equals(groupTag, field.groupTag) &&
                Objects.equals(converter, field.converter) &&
                Objects.equals(defaultValue, field.defaultValue) &&
                Objects.equals(compatConverter, field.compatConverter);
    }

    @Override
    public int hashCode() {
        // Hashes a subset of what equals compares, so equal fields always hash alike.
        return Objects.hash(order, act, name, byteLen, type);
    }

    @Override
    public int compareTo(Field o) {
        // Ascending by order via subtraction: orders 3 and 5 give -2, so 3 sorts first.
        return this.order - o.order;
    }

    public Field() {
    }

    /**
     * Copies every setting except command; group is passed as an Integer, so the existing group is
     * kept rather than re-derived from byteLen.
     */
    public Field copy() {
        return new Field(order, act, name, byteLen, unitType, unitValue, byteOrder, type, fromBit, endBit, bitPosition, same, repeat, repeatRef, repeatGroup, validate, group, tag, groupTag, converter, precision, defaultValue, compatConverter);
    }

    public ProtocolItem getCommand() {
        return command;
    }

    public void setCommand(ProtocolItem command) {
        this.command = command;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getByteLen() {
        return byteLen;
    }

    public void setByteLen(int byteLen) {
        this.byteLen = byteLen;
    }

    public String getUnitType() {

        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public float getUnitValue() {
        return unitValue;
    }

    public void setUnitValue(float unitValue) {
        this.unitValue = unitValue;
    }

    public ByteOrder getByteOrder() {
        return byteOrder;
    }

    public void setByteOrder(ByteOrder byteOrder) {
        this.byteOrder = byteOrder;
    }

    public FieldType getType() {
        return type;
    }

    public void setType(FieldType type) {
        this.type = type;
    }

    public int getFromBit() {
        return fromBit;
    }

    public void setFromBit(int fromBit) {
        this.fromBit = fromBit;
    }

    public boolean isSame() {
        return same;
    }

    public void setSame(boolean same) {
        this.same = same;
    }

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public int getAct() {
        return act;
    }

    public void setAct(int act) {
        this.act = act;
    }

    public String getValidate() {
        return validate;
    }

    public void setValidate(String validate) {
        this.validate = validate;
    }

    public int getPrecision() {
        return precision;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getCompatConverter() {
        return compatConverter;
    }

    public void setCompatConverter(String compatConverter) {
        this.compatConverter = compatConverter;
    }

    public String generateFieldKey() {
        // Joins the command type and order, e.g. type "A" with order 3 gives "A-3"; an unset
        // command throws NullPointerException.
        return command.type() + "-" + order;
    }

    public String generateFieldKeyWithId(int userId) {
        // Same key with the user id appended, e.g. "A-3-7" for user 7.
        return command.type() + "-" + order + "-" + userId;
    }

    @Override
    public String toString() {
        // Prints every setting except precision; repeatRef appears under the label repeatDef.
        return "Field{" +
                "command=" + command +
                ", order=" + order +
                ", act=" + act +
                ", name='" + name + '\'' +
                ", byteLen=" + byteLen +
                ", unitType='" + unitType + '\'' +
                ", unitValue=" + unitValue +
                ", byteOrder=" + byteOrder +
                ", type=" + type +
                ", fromBit=" + fromBit +
                ", endBit=" + endBit +
                ", bitPosition=" + bitPosition +
                ", same=" + same +
                ", repeat=" + repeat +
                ", repeatDef=" + repeatRef +
                ", repeatGroup=" + repeatGroup +
                ", validate='" + validate + '\'' +
                ", group='" + group + '\'' +
                ", tag='" + tag + '\'' +
                ", groupTag='" + groupTag + '\'' +
                ", converter='" + converter + '\'' +
                ", defaultValue='" + defaultValue + '\'' +
                ", compatConverter='" + compatConverter + '\'' +
                '}';
    }
}
