/*
 * Base for one protocol command: it turns a map of named field values into wire bytes and back,
 * checks and converts values, and leaves framing to subclasses through preEncode/postEncode,
 * preDecode/postDecode, getDataLen and validate(ByteBuf). The constructor builds per-field
 * converters, reverse converters and validators once and keys them by field order. encode, decode,
 * validate and convert all walk the fields through actionWithFields, which expands fixed repeats,
 * repeats counted by another field, and repeat groups into entries keyed by
 * generateFieldKeyWithId. Fields marked isSame reuse the byte buffer of the field before them, so
 * several values can be packed into the same bytes.
 */
package com.lordetix.sehi.localControl.protocol;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.PooledByteBufAllocator;

import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public abstract class AbstractProtocolCommand implements ProtocolItem {
    /**
     * The constructor replaces this default only when its flags argument is non-null; convert
     * treats a value of exactly 3 specially.
     */
    public int flags = 1; //1 read 2 write 3 both
    public int priority = 5;
    public String type;
    public String comment;
    public Set<String> readReturn;
    public List<String> tags;
    public List<String> groupTags;
    public Set<Field> fields;
    public Map<String, Object> attach;
    public ProtocolDefinition protocol;
    /**
     * One chain per field, keyed by field order; convert uses these unless the command is both
     * readable and writable and the values are being converted for reading.
     */
    public final Map<Integer, ConverterChain<Object, Object>> converters = new HashMap<>();
    /**
     * Filled only for commands that are both readable and writable, so for other commands this map
     * stays empty.
     */
    public final Map<Integer, ConverterChain<Object, Object>> reverseConverters = new HashMap<>();
    /**
     * Filled only for writable commands.
     */
    public final Map<Integer, ValidatorChain<Object>> validators = new HashMap<>();

    public AbstractProtocolCommand(String commandType, String comment, Set<Field> fields, ProtocolDefinition protocol, Integer flags, Integer priority, Set<String> readReturn, Map<String, Object> attach) {
        this.type = commandType;
        this.comment = comment;
        this.protocol = protocol;
        this.fields = fields;
        if(attach != null) {
            // The map is copied before it is wrapped, so later changes to the caller's map do not
            // show through getAttach.
            this.attach = Collections.unmodifiableMap(new HashMap<>(attach));
        } else {
            this.attach = Collections.emptyMap();
        }

        if(flags != null)
            this.flags = flags;
        if(priority != null)
            this.priority = priority;
        this.readReturn = readReturn;
        // Each field is tied back to this command, and its chains are stored under its order, so
        // two fields with the same order overwrite each other's chains.
        for(Field field: fields) {
            field.setCommand(this);
            converters.put(field.getOrder(), ConverterRegistry.buildConverter(field));
            if(isWrite() && isRead()) {
                reverseConverters.put(field.getOrder(), ConverterRegistry.buildCompatConverter(field));
            }
        }
        if(isWrite()) {
            for(Field field: fields) {
                validators.put(field.getOrder(), FieldValidators.buildChain(field));
            }
        }
    }

    @Override
    public ByteBuf encode(Map<String, Object> values) throws ProtocolException {
        // On success the pooled buffer passes to the caller, who must release it; on any failure
        // it is released below.
        ByteBuf data = PooledByteBufAllocator.DEFAULT.buffer();
        try {
            preEncode(data);
            // Holds the bytes of the field being built; each new non-shared field swaps in a fresh
            // zero-filled array, and the previous array is written out.
            SwappableBytes bytes = new SwappableBytes();
            actionWithFields((e) -> {
                // Fields marked isSame keep writing into the previous field's buffer, so several
                // values can share bytes.
                if (!e.field.isSame()) {
                    // The size is byteLen, or for byteLen 0 the value's own length: the array
                    // length for byte[] values, else String.length(); for example, a 5-character
                    // string gets a 5-byte buffer. The first swap returns null, so nothing is
                    // written before the first field.
                    byte[] b = bytes.swapBuffer(e.field.getByteLen() == 0 ?
                            (e.value.getClass().isArray() ? ((byte[])e.value).length : ((String)e.value).length()) : e.field.getByteLen());
                    if(b != null) {
                        data.writeBytes(b);
                    }
                }
                encodeField(e.field, e.value, bytes.buffer);
                //last field
                if(e.last) {
                    // Only the entry marked last flushes the current buffer; each earlier buffer
                    // is flushed when the next non-shared field swaps it out.
                    data.writeBytes(bytes.buffer);
                }
            }, values);

            postEncode(data);
        } catch (ProtocolException | RuntimeException ex) {
            // The multi-catch proves ProtocolException is not a RuntimeException, so both kinds
            // are caught here and the buffer is freed before the exception is rethrown.
            data.release();
            throw ex;
        }
        return data;
    }

    /**
     * Writes one value into the byte array that encode sized for the field; a null type is treated
     * as INT. The value must already have the Java type its branch casts to (Integer, Long, String
     * or byte[]); otherwise a ClassCastException is raised, and actionWithFields wraps it in a
     * ProtocolException.
     */
    public void encodeField(Field field, Object value, byte[] bytes) throws ProtocolException {
        if(field.getType() == null || field.getType() == Field.FieldType.INT) {
            ByteUtils.setIntValue(bytes, (Integer) value, field.getByteOrder());
        } else if(field.getType() == Field.FieldType.BIT) {
            ByteUtils.setBitValue(bytes, field.getBitPosition(), (Integer) value);
        } else if(field.getType() == Field.FieldType.STRING) {
            ByteUtils.setAsciiString(bytes, (String) value);
        } else if(field.getType() == Field.FieldType.LONG || field.getType() == Field.FieldType.U_INT) {
            ByteUtils.setLongValue(bytes, (Long) value, field.getByteOrder());
        } else if(field.getType() == Field.FieldType.HEX) {
            ByteUtils.setHexString(bytes, (String) value, ByteOrder.BIG_ENDIAN, field.getByteOrder());
        } else if(field.getType() == Field.FieldType.BYTES) {
            // Copies exactly the buffer length from the value, so the value must hold at least
            // that many bytes.
            System.arraycopy((byte[])value, 0, bytes, 0, bytes.length);
        } else if(field.getType() == Field.FieldType.BIT_RANGE) {
            if(field.getByteOrder() == ByteOrder.BIG_ENDIAN) {
                ByteUtils.setBitBERange(bytes, field.getFromBit(), field.getEndBit(), (Integer) value);
            } else {
                ByteUtils.setBitLERange(bytes, field.getFromBit(), field.getEndBit(), (Integer) value);
            }
        } else if(field.getType() == Field.FieldType.PRESERVER) {
            //do nothing
        }
        else {
            // Any other type ends up here, for example ONE_POSITION or ZERO_POSITION, which only
            // decodeField handles.
            throw new ProtocolException("fileType " + field.getType().name() + " not supported.");
        }
    }

    @Override
    public boolean equals(ProtocolItem command) {
        // Routes to equals(Object), so the same comparison of flags, priority, fields, type,
        // comment, readReturn and attach applies.
        return this.equals((Object) command);
    }

    @Override
    public boolean isRead() {
        return (flags & 1) != 0;
    }

    @Override
    public boolean isWrite() {
        return (flags & 2) != 0;
    }

    @Override
    public void validate(Map<String, Object> values) throws ProtocolException {
        // Runs the validator for each expanded entry, repeated ones included, and adds the field
        // description to any failure message.
        actionWithFields((e) -> {
            try {
                validators.get(e.field.getOrder()).check(e.value);
            } catch (ProtocolException exception) {
                throw new ProtocolException(exception.getMessage() + ", for field: " + e.field.toString(), exception);
            }
        }, values);
    }

    @Override
    public abstract void validate(ByteBuf data) throws ProtocolException;

    @Override
    public int priority() {
        return priority;
    }

    @Override
    public String type() {
        return type;
    }

    @Override
    public abstract ByteBuf generateQueryCommand() throws ProtocolException;

    @Override
    public Map<String, Object> getAttach() {
        return this.attach;
    }

    public abstract void preEncode(ByteBuf data) throws ProtocolException;

    public abstract void postEncode(ByteBuf data) throws ProtocolException;

    public abstract void preDecode(ByteBuf data) throws ProtocolException;

    public abstract void postDecode(Map<String, Object> values) throws ProtocolException;

    @Override
    public Map<String, Object> decode(ByteBuf data) throws ProtocolException {
        // This map is also passed to actionWithFields, so a repeatRef count is read from the field
        // decoded earlier in this same call, as a string that getRepeatRefValue parses.
        Map<String, Object> values = new HashMap<>();
        // Taken before preDecode, so the subclass computes it from the buffer as it stands on
        // entry; it sizes any field whose byteLen is 0.
        int dataLen = getDataLen(data);
        SwappableBytes bytes = new SwappableBytes();
        preDecode(data);
        actionWithFields((e) -> {
            // Shared fields decode from the bytes already read for the previous field and consume
            // nothing more.
            if (!e.field.isSame()) {
                bytes.swapBuffer(e.field.getByteLen() == 0 ? dataLen : e.field.getByteLen());
                data.readBytes(bytes.buffer);
            }
            String value = decodeField(e.field, bytes.buffer);
            // Results are strings, or null for PRESERVER fields, stored under the expanded key.
            values.put(e.key, value);
        }, values);
        postDecode(values);
        return values;
    }

    /**
     * Turns one field's raw bytes into its string form; a null type is read as INT.
     */
    public String decodeField(Field field, byte[] bytes) throws ProtocolException {
        // The flag is true whenever unitValue differs from 1; the raw number is then multiplied by
        // unitValue and printed with precision decimals. For example, raw 253 with unitValue 0.1
        // and precision 1 gives "25.3". Otherwise the plain integer is printed.
        boolean signed = field.getUnitValue() != 1;
        // Each format call gets Locale.CHINA, so the decimal separator is a dot whatever the
        // device locale is.
        String pf = "%." + field.getPrecision() + "f";
        if(field.getType() == null || field.getType() == Field.FieldType.INT) {
            if(signed)
                return String.format(Locale.CHINA, pf, ByteUtils.getInt(bytes, 0, field.getByteOrder()) * field.getUnitValue());
            else
                return String.valueOf(ByteUtils.getInt(bytes, 0, field.getByteOrder()));
        } else if(field.getType() == Field.FieldType.U_INT) {
            if(signed)
                return String.format(Locale.CHINA, pf, ByteUtils.getUInt(bytes, 0, field.getByteOrder()) * field.getUnitValue());
            else
                return String.valueOf(ByteUtils.getUInt(bytes, 0, field.getByteOrder()));
        } else if(field.getType() == Field.FieldType.BIT) {
            return String.valueOf(ByteUtils.getBitValue(bytes, field.getBitPosition(), field.getByteOrder(), field.getGroup()));
        } else if(field.getType() == Field.FieldType.BIT_RANGE) {

            return String.valueOf(ByteUtils.getBitRange(bytes, field.getFromBit(), field.getEndBit(), field.getByteOrder()));
        } else if(field.getType() == Field.FieldType.STRING) {
            return ByteUtils.asciiByteToString(bytes);
        } else if(field.getType() == Field.FieldType.LONG) {
            if(signed)
                return String.format(Locale.CHINA, pf, ByteUtils.getLong(bytes, 0, field.getByteOrder()) * field.getUnitValue());
            else
                return String.valueOf(ByteUtils.getLong(bytes, 0, field.getByteOrder()));
        } else if(field.getType() == Field.FieldType.HEX) {
            return ByteUtils.bytesToHexString(bytes, field.getByteOrder());
        } else if(field.getType() == Field.FieldType.ONE_POSITION) {
            // This branch and the ZERO_POSITION branch differ only in the 1 or 0 passed to
            // getOneOrZeroBitPositions, with ',' as the separator.
            return ByteUtils.getOneOrZeroBitPositions(bytes,  0, ',', 1, field.getByteOrder(), field.getGroup());
        } else if(field.getType() == Field.FieldType.ZERO_POSITION) {
            return ByteUtils.getOneOrZeroBitPositions(bytes, 0, ',', 0, field.getByteOrder(), field.getGroup());
        }
        else if(field.getType() == Field.FieldType.PRESERVER) {
            return null;
        }
        else {
            throw new ProtocolException("fileType " + field.getType().name() + " not supported.");
        }
    }

    /**
     * Gives the length used during decode for a field whose byteLen is 0; validateFields allows
     * that only for a lone STRING or BYTES field.
     */
    public abstract int getDataLen(ByteBuf data);


    /**
     * Expands the field set, in its iteration order, into entries that carry a key from
     * generateFieldKeyWithId and a last flag, and hands each entry to the consumer. A fixed repeat
     * of 3 yields ids 0, 1 and 2; a repeatRef field yields as many ids as the referenced field's
     * value. Repeat-group fields are queued and emitted round by round (all of round 0, then all
     * of round 1) once a plain field follows or the fields run out. Plain fields use id 0.
     */
    private void actionWithFields(ThrowingConsumer<FieldEntry> consumer, Map<String, Object> values) throws ProtocolException {
        int n = 0;
        List<Field> queue = new ArrayList<>();
        // -1 means no group is pending; loops bounded by rounds then run zero times.
        int rounds = -1;
        boolean last = false;
        try {
            for (Field field : fields) {
                n++;
                // A field can close the command only if it is the final one and no group is queued
                // before it.
                boolean lastField = n == fields.size() && queue.isEmpty();
                if(field.getRepeatRef() == -1 && field.getRepeat() == -1) {
                    //handle group
                    for (int i = 0; i < rounds; i++) {
                        // A plain field ends the pending group, so the group is emitted first;
                        // these entries get lastField, which is false here because the queue was
                        // not empty.
                        for (Field f: queue) {
                            consumer.apply(new FieldEntry(f, values.get(f.generateFieldKeyWithId(i)), lastField, f.generateFieldKeyWithId(i)));
                        }
                    }
                    queue.clear();
                    rounds = -1;
                    //handle normal
                    consumer.apply(new FieldEntry(field, values.get(field.generateFieldKeyWithId(0)), n == fields.size(), field.generateFieldKeyWithId(0)));
                } else {
                    /*handle repeat*/
                    //handle group
                    if(field.getRepeatGroup() != -1) {
                        // The first field of the group sets the count, and later members keep it;
                        // for example, a group whose count field holds 2 emits each member with
                        // ids 0 and 1.
                        rounds = rounds == -1 ? (field.getRepeatRef() != -1 ? getRepeatRefValue(field.getRepeatRef(), values) : field.getRepeat()) : rounds;
                        queue.add(field);
                    } else {
                        if (field.getRepeat() != -1) {
                            for (int i = 0; i < field.getRepeat(); i++) {
                                consumer.apply(new FieldEntry(field, values.get(field.generateFieldKeyWithId(i)), lastField && i == field.getRepeat() - 1, field.generateFieldKeyWithId(i)));
                            }
                        }
                        // Emits nothing when the referenced count is 0, or -1 because no field has
                        // that order.
                        if (field.getRepeatRef() != -1) {
                            int repeat = getRepeatRefValue(field.getRepeatRef(), values);
                            for (int i = 0; i < repeat; i++) {
                                Object value = values.get(field.generateFieldKeyWithId(i));
                                consumer.apply(new FieldEntry(field, value, lastField && i == repeat - 1, field.generateFieldKeyWithId(i)));
                            }
                        }
                    }
                }
                last = lastField;
            }
            // Flushes a group that ends the field set.
            if(!queue.isEmpty()) {
                for (int i = 0; i < rounds; i++) {
                    // j counts from 1 within a round, so with rounds 3 and 2 queued fields, (i +
                    // 1) * j reaches 6 only at i = 2 and j = 2, the final entry.
                    int j = 0;
                    while (j < queue.size()) {
                        j++;
                        // the final entry of the last round closes the command
                        if((i + 1) * j == rounds * queue.size())
                            last = true;
                        Field f = queue.get(j - 1);
                        consumer.apply(new FieldEntry(f, values.get(f.generateFieldKeyWithId(i)), last, f.generateFieldKeyWithId(i)));
                    }
                }
            }
        } catch (RuntimeException e) {
            // The consumer's own ProtocolException passes through unchanged; only runtime errors
            // such as a ClassCastException are wrapped.
            throw new ProtocolException(e.getMessage(), e);
        }
    }

    /**
     * Reads the count stored under the id-0 key of the field with the given order. It accepts an
     * Integer, or anything whose string form parses as an int; for example, "4" from decode gives
     * 4. Returns -1 when no field has that order. A missing value becomes the string "null", which
     * fails to parse and raises a ProtocolException.
     */
    private int getRepeatRefValue(int order, Map<String, Object> values) throws ProtocolException {
        for(Field field: fields) {
            if(field.getOrder() == order) {
                try {
                    Object o = values.get(field.generateFieldKeyWithId(0));
                    if(o instanceof Integer)
                        return (int)o;
                    else
                        return Integer.parseInt(String.valueOf(o));
                } catch (Exception ex) {
                    throw new ProtocolException("try to convert type fail, for field: " + field.toString(), ex);
                }
            }
        }
        return -1;
    }

    @Override
    public Map<String, Object> convert(Map<String, Object> values, boolean toWrite) throws ProtocolException {
        // Only flags 3 with toWrite false picks the compatibility chains; every other case uses
        // the forward chains.
        Map<Integer, ConverterChain<Object, Object>> cvs = (flags == 3 && !toWrite) ? reverseConverters : converters;
        actionWithFields((e) -> {
            try {
                // Fields without a chain keep their value; converted values replace the originals
                // in the caller's map, which is also the map returned.
                if(cvs.get(e.field.getOrder()) != null) {
                    values.put(e.key, cvs.get(e.field.getOrder()).apply(e.value));
                }
            } catch (Exception ex) {
                throw new ProtocolException("try to convert type fail, for field: " + e.field.toString(), ex);
            }
        }, values);
        return values;
    }

    @Override
    public Protocol getProtocol() {
        return protocol;
    }

    @Override
    public Set<Field> getFields() {
        // Callers get a read-only view over the same set.
        return Collections.unmodifiableSet(fields);
    }

    @Override
    public int hashCode() {
        // Uses only type, which equals also compares, so equal commands always share a hash code.
        return type.hashCode();
    }

    @Override
    public synchronized List<String> getGroupTags() {
        // Built once on the first call, keeping field iteration order and duplicates; synchronized
        // so that concurrent first calls build a single list.
        if(groupTags == null) {
            groupTags = new ArrayList<>();
            for (Field field: fields) {
                if(field.getGroupTag() != null) {
                    groupTags.add(field.getGroupTag());
                }
            }
        }
        return Collections.unmodifiableList(groupTags);
    }

    @Override
    public synchronized List<String> getTags() {
        // Built lazily in the same way as getGroupTags, collecting tag instead of group tag.
        if(tags == null) {
            tags = new ArrayList<>();
            for(Field field: fields) {
                if(field.getTag() != null)
                tags.add(field.getTag());
            }
        }
        return Collections.unmodifiableList(tags);
    }

    @Override
    public String getComment() {
        return comment;
    }

    @Override
    public Set<String> readReturn() {
        return Collections.unmodifiableSet(readReturn);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AbstractProtocolCommand command = (AbstractProtocolCommand) o;

        // Fields are compared position by position in iteration order, so sets holding the same
        // fields in a different order are not equal.
        return flags == command.flags && priority == command.priority && Arrays.equals(fields.toArray(), command.fields.toArray())
                && type.equals(command.type) && comment.equals(command.comment) && readReturn.equals(command.readReturn) && attach.equals(command.attach);
    }

    public interface ThrowingConsumer<T> {
        void apply(T value) throws ProtocolException;
    }

    /**
     * Holds one field-sized byte array at a time; swapBuffer installs a new zero-filled array and
     * returns the old one, which is null on the first call.
     */
    public static class SwappableBytes {
        public byte[] buffer;

        public byte[] swapBuffer(int count) {
            byte[] oldBuffer = buffer;
            buffer = new byte[count];
            return oldBuffer;
        }
    }

    /**
     * One expanded field occurrence: value is what the values map holds under key, and last tells
     * encode to flush.
     */
    public static class FieldEntry {
        public Field field;
        public Object value;
        public boolean last;
        public String key;

        public FieldEntry(Field field, Object value, boolean last, String key) {
            this.field = field;
            this.value = value;
            this.last = last;
            this.key = key;
        }
    }

}
