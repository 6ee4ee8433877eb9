/*
 * Turns converter expressions such as "subZero | map(on:1,off:0)" into ConverterChains. The
 * expression is split on '|', each segment is offered to every registered ConverterProvider, and
 * each match adds one converter to the chain in segment order. The provider map is static and
 * filled once by a static block keyed by provider name. For write commands, buildConverter also
 * links a FieldConverter, which turns the value into the raw type of the field.
 */
package com.lordetix.sehi.localControl.protocol;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ConverterRegistry {

    /**
     * Keyed by each provider's name(); iteration order is that of a HashMap, not registration
     * order.
     */
    public static final Map<String, ConverterProvider> providers = new HashMap<>();

    static {
        registerProvider(new TimeToMinProvider());
        registerProvider(new MinToTimeProvider());
        registerProvider(new EnumProvider());
        registerProvider(new ConstProvider());
        registerProvider(new SubZeroProvider());
        registerProvider(new IpToBytesProvider());
    }

    /**
     * Returns null when the field has no matching expression and its command is not a write.
     */
    public static ConverterChain<Object, Object> buildConverter(Field field) {

        ConverterChain<Object, Object> chain = getConverter(field.getConverter());

        // Write commands always get a FieldConverter: it is linked as the head's next step, or it
        // becomes the whole chain when no expression matched.
        if (field.getCommand().isWrite()) {
            if (chain != null)
                chain.then(new FieldConverter(field));
            else
                chain = new ConverterChain(new FieldConverter(field));
        }

        return chain;
    }

    /**
     * Uses the field's separate compat expression and never adds a FieldConverter, so the values
     * keep the form the expression gives them.
     */
    public static ConverterChain<Object, Object> buildCompatConverter(Field field) {
        String converterExp = field.getCompatConverter();
        return getConverter(converterExp);
    }

    /**
     * Returns the head node; chain tracks the tail so that each new match is linked after the
     * previous one, e.g. "timeToMin | const(5)" yields TimeToMin followed by Const.
     */
    private static ConverterChain<Object, Object> getConverter(String converterExp) {
        ConverterChain chain = null, head = null;
        if (converterExp != null && !converterExp.isEmpty()) {
            // Whitespace around each '|' is removed by the split pattern itself, and empty
            // segments are skipped below.
            for (String e : converterExp.split("\\s*\\|\\s*")) {
                if (e != null && !e.isEmpty()) {
                    for (ConverterProvider provider : providers.values()) {
                        // Segments that no provider matches are ignored without error, so a
                        // misspelled name simply adds no step.
                        if (provider.match(e)) {
                            if (chain != null)
                                chain = chain.then(provider.get(e));
                            else
                                chain = head = new ConverterChain(provider.get(e));
                        }
                    }
                }
            }
        }
        return head;
    }

    /**
     * The first provider registered under a name wins; a later one with the same name is not
     * stored and false is returned.
     */
    public static boolean registerProvider(ConverterProvider provider) {
        if (!providers.containsKey(provider.name())) {
            providers.put(provider.name(), provider);
            return true;
        }
        return false;
    }

    public static class ConstProvider implements ConverterProvider<ConstProvider.ConstConverter> {

        /**
         * Accepts a single word in parentheses with optional spaces, e.g. "const( 7 )".
         */
        public static final Pattern pattern = Pattern.compile("\\s*const\\((\\s*\\w+\\s*)\\)\\s*");

        @Override
        public ConstConverter get(String converterExp) {
            ConstConverter converter = null;
            Matcher matcher = pattern.matcher(converterExp);
            if (matcher.find()) {
                converter = new ConstConverter();
                // Stored trimmed, so "const( 7 )" returns "7".
                converter.value = matcher.group(1).trim();
            }
            return converter;
        }

        @Override
        public boolean match(String converterExp) {
            return pattern.matcher(converterExp).matches();
        }

        @Override
        public String name() {
            return "ConstConverterProvider";
        }

        public static class ConstConverter implements Converter<String, String> {

            public String value;

            @Override
            public String convert(String s) throws ProtocolException {
                // The input is ignored; every call returns the fixed value.
                return value;
            }

            private ConstConverter() {
            }
        }
    }

    public static class EnumProvider implements ConverterProvider<EnumProvider.EnumConverter> {

        /**
         * The character class admits word characters, spaces, commas, colons and the literal '+'
         * and '*', so "map(on:1, off:0, default:0)" matches.
         */
        public static final Pattern entryPattern = Pattern.compile("\\s*map\\(([\\w+\\s*,:]+)\\)\\s*");
        /**
         * Pulls each key:value pair out of the captured body, with an optional trailing comma.
         */
        public static final Pattern pairPattern = Pattern.compile("\\s*(\\w+)\\s*:\\s*(\\w+)\\s*,?");

        @Override
        public EnumConverter get(String converterExp) {
            EnumConverter converter = null;
            Matcher matcher = entryPattern.matcher(converterExp);
            if (matcher.find()) {
                converter = new EnumConverter();
                matcher = pairPattern.matcher(matcher.group(1));
                while (matcher.find()) {
                    // Both key and value are upper-cased, so lookups are case-insensitive and the
                    // values come back upper-case, e.g. "on:yes" maps "ON" to "YES".
                    converter.map.put(matcher.group(1).toUpperCase(), matcher.group(2).toUpperCase());
                }
            }
            return converter;
        }

        @Override
        public boolean match(String converterExp) {
            return entryPattern.matcher(converterExp).matches();
        }

        @Override
        public String name() {
            return "EnumConverterProvider";
        }

        public static class EnumConverter implements Converter<String, String> {

            public Map<String, String> map = new HashMap<>();

            private EnumConverter() {
            }

            @Override
            public String convert(String s) throws ProtocolException {
                // Falls back to the entry keyed DEFAULT. With map(on:1, default:0), "On" gives "1"
                // and "x" gives "0"; without a default the result is null, which stops a
                // ConverterChain.
                return map.get(s.toUpperCase()) == null ? map.get("DEFAULT") : map.get(s.toUpperCase());
            }
        }

    }

    public static class TimeToMinProvider implements ConverterProvider<TimeToMinProvider.TimeToMinConverter> {

        /**
         * Matches only the bare word, so no arguments can be given.
         */
        public static final Pattern pattern = Pattern.compile("\\s*timeToMin\\s*");

        @Override
        public TimeToMinConverter get(String converterExp) {
            return new TimeToMinConverter();
        }

        @Override
        public boolean match(String converterExp) {
            return pattern.matcher(converterExp).matches();
        }

        @Override
        public String name() {
            return "TimeToMinConverterProvider";
        }

        public static class TimeToMinConverter implements Converter<String, Integer> {
            @Override
            public Integer convert(String time) throws ProtocolException {
                try {
                    String[] t = time.split(":");
                    // Hours times 60 plus minutes, e.g. "08:30" gives 8*60+30 = 510; non-numeric
                    // parts are rethrown as ProtocolException.
                    return Integer.parseInt(t[0]) * 60 + Integer.parseInt(t[1]);
                } catch (NumberFormatException e) {
                    throw new ProtocolException("TimeToMinConverter exception: ", e);
                }
            }

            private TimeToMinConverter() {
            }
        }

    }

    public static class MinToTimeProvider implements ConverterProvider<MinToTimeProvider.MinToTimeConverter> {

        /**
         * Matches only the bare word, with optional surrounding spaces.
         */
        public static final Pattern pattern = Pattern.compile("\\s*minToTime\\s*");

        @Override
        public MinToTimeConverter get(String converterExp) {
            return new MinToTimeConverter();
        }

        @Override
        public boolean match(String converterExp) {
            return pattern.matcher(converterExp).matches();
        }

        @Override
        public String name() {
            return "MinToTimeConverterProvider";
        }

        public static class MinToTimeConverter implements Converter<String, String> {
            @Override
            public String convert(String min) throws ProtocolException {
                try {
                    // Splits the minutes into zero-padded hours and remainder, e.g. "510" gives
                    // "08:30" and "1500" gives "25:00", since hours are not wrapped at 24.
                    return String.format(Locale.CHINA, "%02d", Integer.parseInt(min) / 60) + ":" +
                            String.format(Locale.CHINA, "%02d", Integer.parseInt(min) % 60);
                } catch (NumberFormatException e) {
                    throw new ProtocolException("MinToTimeConverter exception: ", e);
                }
            }

            private MinToTimeConverter() {
            }
        }

    }

    public static class SubZeroProvider implements ConverterProvider<SubZeroProvider.SubZeroConverter> {

        public static final Pattern pattern = Pattern.compile("\\s*subZero\\s*");

        /**
         * One shared converter is handed out for every expression, since it keeps no
         * per-expression state.
         */
        public SubZeroConverter instance = new SubZeroConverter();

        @Override
        public SubZeroConverter get(String converterExp) {
            return instance;
        }

        @Override
        public boolean match(String converterExp) {
            return pattern.matcher(converterExp).matches();
        }

        @Override
        public String name() {
            return "SubZeroConverterProvider";
        }

        public static class SubZeroConverter implements Converter<String, String> {

            // 截断第一个 0 字节及其后的内容
            @Override
            public String convert(String s) throws ProtocolException {
                if (s != null) {
                    byte[] bytes = s.getBytes(StandardCharsets.US_ASCII);
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    for (byte c : bytes) {
                        if (c == 0) break;
                        bos.write(c);
                    }
                    return new String(bos.toByteArray(), StandardCharsets.US_ASCII);
                }
                // Null is passed through unchanged.
                return s;
            }

            private SubZeroConverter() {
            }

        }
    }

    public static class IpToBytesProvider implements ConverterProvider<IpToBytesProvider.IpToBytesConverter> {

        public static final Pattern pattern = Pattern.compile("\\s*ipToBytes\\s*");

        /**
         * One shared converter is handed out for every expression, since it keeps no
         * per-expression state.
         */
        public IpToBytesConverter instance = new IpToBytesConverter();

        @Override
        public IpToBytesConverter get(String converterExp) {
            return instance;
        }

        @Override
        public boolean match(String converterExp) {
            return pattern.matcher(converterExp).matches();
        }

        @Override
        public String name() {
            return "IpToBytesConverterProvider";
        }

        public static class IpToBytesConverter implements Converter<String, byte[]> {
            @Override
            public byte[] convert(String ip) throws ProtocolException {
                if (ip == null) {
                    throw new IllegalArgumentException("No ip");
                }
                try {
                    InetAddress addr = InetAddress.getByName(ip);
                    return addr.getAddress();
                } catch (Exception e) {
                    // Failures surface as IllegalArgumentException, not ProtocolException, so
                    // callers that only catch ProtocolException will not handle them.
                    throw new IllegalArgumentException("illegal ip -> " + ip);
                }
            }

            private IpToBytesConverter() {
            }
        }
    }

    /**
     * The last step of a write chain: turns a user value into the Java type that matches the
     * field's declared protocol type.
     */
    public static class FieldConverter implements Converter<Object, Object> {

        public Field field;

        public FieldConverter(Field field) {
            this.field = field;
        }

        @Override
        public Object convert(Object o) throws ProtocolException {
            switch (field.getType()) {
                // Parsed from the value's string form, so "3" works but "3.0" is rejected.
                case BIT:
                case BIT_RANGE:
                    try {
                        return Integer.parseInt(String.valueOf(o));
                    } catch (NumberFormatException e) {
                        throw new ProtocolException("value for bit or bit_range should be int.");
                    }
                case INT:
                    try {
                        // Divides by the unit value and truncates toward zero, e.g. unit 0.5 with
                        // "12" gives 24, and unit 2 with "5" gives 2. The division is decimal, so
                        // unit 0.1 with "53.5" gives 535 (binary floats would give 534).
                        return toRaw(o).intValue();
                    } catch (NumberFormatException e) {
                        throw new ProtocolException("value for int should be int type.");
                    }
                case U_INT:
                case LONG:
                    try {
                        // Truncated like INT, so the raw range is not limited to int.
                        return toRaw(o).longValue();
                    } catch (NumberFormatException e) {
                        throw new ProtocolException("value for long or uInt should be long type.");
                    }
                // Hex and string fields are passed on as their string form, which turns any object
                // into text.
                case HEX:
                case STRING:
                    return String.valueOf(o);
                // Other field types are returned unchanged.
                default:
                    return o;
            }
        }

        /**
         * The value is trimmed before parsing, and the unit float is turned into decimal through
         * its shortest string form; a non-numeric value throws NumberFormatException, which the
         * INT, U_INT and LONG cases rethrow as ProtocolException.
         */
        private BigDecimal toRaw(Object o) {
            return new BigDecimal(String.valueOf(o).trim())
                    .divide(new BigDecimal(Float.toString(field.getUnitValue())), 0, RoundingMode.DOWN);
        }
    }
}
