/*
 * Builds a validation chain for each field from its declared type and its validate string. For any
 * type but PRESERVER, buildChain puts a null check and a type check first. It then asks each
 * registered provider whether one of the '|'-separated expressions, such as min(3) or
 * enumStr(a,b), names it, and appends the validator that provider parses from that expression.
 * Providers sit in a shared static map keyed by name() and are registered in the static
 * initializer. PRESERVER fields get a chain that accepts anything.
 */
package com.lordetix.sehi.localControl.protocol;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FieldValidators {
    /**
     * Shared registry read by buildChain; as a HashMap its iteration order is unspecified, so the
     * order in which provider validators run is not fixed.
     */
    public static final Map<String, FieldProcessorProvider> providers = new HashMap<>();
    /**
     * Overrides check to do nothing, so even null passes; this is the chain returned for PRESERVER
     * fields.
     */
    public static final ValidatorChain<Object> NO_OP = new ValidatorChain<Object>() {
        @Override
        public void check(Object o) throws ProtocolException {
        }
    };
    /**
     * Runs first in each chain built below, so later validators never receive null.
     */
    public static final Validator<Object> NOT_NULL = (o) -> {
        if (o == null) throw new ProtocolException("value should not be null");
    };

    static {
        // Registers the seven built-in providers when the class is first initialised; their names
        // are all distinct, so each is accepted.
        registerProvider(new EnumNumberValidatorProvider());
        registerProvider(new EnumStringValidatorProvider());
        registerProvider(new LenRangeValidatorProvider());
        registerProvider(new ValRangeValidatorProvider());
        registerProvider(new MaxValidatorProvider());
        registerProvider(new MinValidatorProvider());
        registerProvider(new IpValidatorProvider());
    }

    /**
     * Builds the chain in a fixed order: NOT_NULL, then the type check, then provider validators.
     * Because the type check runs first, provider validators see a value of the declared type,
     * e.g. an Integer for INT.
     */
    public static ValidatorChain<Object> buildChain(Field field) {
        if (field.getType().equals(Field.FieldType.PRESERVER)) {
            return NO_OP;
        }
        ValidatorChain<Object> chain = new ValidatorChain<>();
        chain.next(NOT_NULL);
        chain.next(new TypeValidator(field.getType()));
        // With no validate expressions, only the null and type checks apply.
        if (field.getValidate() == null || field.getValidate().isEmpty()) return chain;
        // each provider whose pattern matches one of the expressions contributes its validator
        for (FieldProcessorProvider provider : providers.values()) {
            // For the validate string "min(1) | max(10)", the min and max providers both match and
            // each appends one validator, with bounds 1.0 and 10.0.
            if (provider.match(field)) {
                chain.next(provider.get(field));
            }
        }
        return chain;
    }

    /**
     * Expressions are separated by '|', with any whitespace around the bar; true when any one of
     * them matches the pattern whole.
     */
    private static boolean matchesAnyExpr(Pattern pattern, Field field) {
        // Each piece must match whole, so "min(1)max(2)" with no bar between the parts matches
        // neither pattern.
        for (String expr : field.getValidate().split("\\s*\\|\\s*")) {
            if (pattern.matcher(expr).matches()) return true;
        }
        return false;
    }

    /**
     * Returns false and keeps the existing entry when a provider with the same name is already
     * present; otherwise it stores the provider and returns true.
     */
    public static boolean registerProvider(FieldProcessorProvider provider) {
        if (providers.containsKey(provider.name()))
            return false;
        return providers.put(provider.name(), provider) == null;
    }

    public static class MinValidatorProvider implements FieldProcessorProvider<MinValidatorProvider.MinValidator> {


        /**
         * Accepts only whole non-negative numbers, e.g. "min( 5 )"; a decimal such as min(1.5)
         * never matches.
         */
        public static final Pattern PATTERN = Pattern.compile("\\s*min\\(\\s*(\\d+)\\s*\\)\\s*");

        @Override
        public MinValidator get(Field field) {
            // find scans the whole validate string and takes the first min(...) occurrence.
            // buildChain calls get only after match has confirmed one exists, so the null return
            // is reached only when get is called on its own.
            Matcher matcher = PATTERN.matcher(field.getValidate());
            if (matcher.find()) {
                // The bound is stored as a Double (min(5) gives 5.0) and compared through
                // doubleValue.
                return new MinValidator(Double.valueOf(matcher.group(1)));
            }
            return null;
        }

        @Override
        public boolean match(Field field) {
            return matchesAnyExpr(PATTERN, field);
        }

        @Override
        public String name() {
            return "MinValidatorProvider";
        }

        public static class MinValidator implements Validator<Number> {
            public Number min;

            private MinValidator(Number min) {
                this.min = min;
            }

            @Override
            public void validate(Number s) throws ProtocolException {
                // Inclusive bound: with min 5.0, a value of 5 passes and 4 fails.
                if (s.doubleValue() < min.doubleValue()) {
                    throw new ProtocolException("value should >= " + min);
                }
            }
        }
    }

    public static class MaxValidatorProvider implements FieldProcessorProvider<MaxValidatorProvider.MaxValidator> {


        public static final Pattern PATTERN = Pattern.compile("\\s*max\\(\\s*(\\d+)\\s*\\)\\s*");

        @Override
        public MaxValidator get(Field field) {
            Matcher matcher = PATTERN.matcher(field.getValidate());
            if (matcher.find()) {
                return new MaxValidator(Double.valueOf(matcher.group(1)));
            }
            return null;
        }

        @Override
        public boolean match(Field field) {
            return matchesAnyExpr(PATTERN, field);
        }

        @Override
        public String name() {
            return "MaxValidatorProvider";
        }

        public static class MaxValidator implements Validator<Number> {
            public Number max;

            private MaxValidator(Number max) {
                this.max = max;
            }

            @Override
            public void validate(Number s) throws ProtocolException {
                // Inclusive bound: with max 10.0, a value of 10 passes and 11 fails.
                if (s.doubleValue() > max.doubleValue()) {
                    throw new ProtocolException("value should <= " + max);
                }
            }
        }
    }

    public static class ValRangeValidatorProvider implements FieldProcessorProvider<ValRangeValidatorProvider.ValRangeValidator> {


        /**
         * Unlike min and max, both bounds may carry a fraction: "valRange(0.5-10)" gives min 0.5
         * and max 10.0. The '-' separates the bounds, so a negative bound cannot be written.
         */
        public static final Pattern PATTERN = Pattern.compile("\\s*valRange\\(\\s*(\\d+\\.?\\d*)\\s*-\\s*(\\d+\\.?\\d*)\\s*\\)\\s*");

        @Override
        public ValRangeValidator get(Field field) {
            Matcher matcher = PATTERN.matcher(field.getValidate());
            if (matcher.find()) {
                return new ValRangeValidator(Double.valueOf(matcher.group(1)), Double.valueOf(matcher.group(2)));
            }
            return null;
        }

        @Override
        public boolean match(Field field) {
            return matchesAnyExpr(PATTERN, field);
        }

        @Override
        public String name() {
            return "ValRangeValidatorProvider";
        }

        /**
         * Reuses MaxValidator for the upper bound, so both ends are inclusive.
         */
        public static class ValRangeValidator extends MaxValidatorProvider.MaxValidator {
            public Number min;

            private ValRangeValidator(Number min, Number max) {
                super(max);
                this.min = min;
            }

            @Override
            public void validate(Number s) throws ProtocolException {
                // The lower bound is checked first; super.validate then applies the upper bound.
                if (s.doubleValue() < min.doubleValue()) {
                    throw new ProtocolException("value should >= " + min);
                }
                super.validate(s);
            }
        }
    }

    public static class LenRangeValidatorProvider implements FieldProcessorProvider<LenRangeValidatorProvider.LenRangeValidator> {

        /**
         * Bounds are parsed with Integer.parseInt, so a digit run beyond int range throws
         * NumberFormatException while the chain is built.
         */
        public static final Pattern PATTERN = Pattern.compile("\\s*lenRange\\(\\s*(\\d+)\\s*-\\s*(\\d+)\\s*\\)\\s*");

        @Override
        public LenRangeValidator get(Field field) {
            Matcher matcher = PATTERN.matcher(field.getValidate());
            if (matcher.find()) {
                return new LenRangeValidator(Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2)));
            }
            return null;
        }

        @Override
        public boolean match(Field field) {
            return matchesAnyExpr(PATTERN, field);
        }

        @Override
        public String name() {
            return "LenRangeValidatorProvider";
        }

        public static class LenRangeValidator implements Validator<String> {
            public int max;
            public int min;

            private LenRangeValidator(int min, int max) {
                this.max = max;
                this.min = min;
            }

            @Override
            public void validate(String s) throws ProtocolException {
                // The lower bound is inclusive and the upper is exclusive: lenRange(1-16) accepts
                // lengths 1 through 15.
                if (s.length() < min || s.length() >= max) throw new ProtocolException("value length should >= " + min + " , < " + max);
            }
        }
    }

    public static class EnumStringValidatorProvider implements FieldProcessorProvider<EnumStringValidatorProvider.EnumStringValidator> {


        /**
         * The character class admits word characters, '+', '*', whitespace and commas between the
         * parentheses; ITEM_PATTERN then picks out the word runs as items.
         */
        public static final Pattern PATTERN = Pattern.compile("\\s*enumStr\\(([\\w+\\s*,]+)\\)\\s*");
        public static final Pattern ITEM_PATTERN = Pattern.compile("\\s*(\\w+)\\s*,?");

        @Override
        public EnumStringValidator get(Field field) {
            Matcher matcher = PATTERN.matcher(field.getValidate());
            EnumStringValidator validator = null;
            if (matcher.find()) {
                validator = new EnumStringValidator();
                Matcher m = ITEM_PATTERN.matcher(matcher.group(1));
                while (m.find()) {
                    // Items are upper-cased here, and the input is upper-cased in validate, so
                    // matching ignores case: enumStr(on, off) stores ON and OFF and accepts "On".
                    validator.values.add(m.group(1).toUpperCase());
                }
            }
            return validator;
        }

        @Override
        public boolean match(Field field) {
            return matchesAnyExpr(PATTERN, field);
        }

        @Override
        public String name() {
            return "EnumStringValidatorProvider";
        }

        public static class EnumStringValidator implements Validator<String> {
            public HashSet<String> values = new HashSet<>();

            private EnumStringValidator() {
            }

            @Override
            public void validate(String s) throws ProtocolException {
                if (!values.contains(s.toUpperCase())) throw new ProtocolException("value should in" + values);
            }

        }
    }


    public static class EnumNumberValidatorProvider implements FieldProcessorProvider<EnumNumberValidatorProvider.EnumNumberValidator> {
        /**
         * Requires '(' right after "enum", so an "enumStr(...)" expression does not match this
         * pattern.
         */
        public static final Pattern PATTERN = Pattern.compile("\\s*enum\\(([\\w+\\s*,]+)\\)\\s*");
        public static final Pattern ITEM_PATTERN = Pattern.compile("\\s*(\\w+)\\s*,?");

        @Override
        public EnumNumberValidator get(Field field) {
            Matcher matcher = PATTERN.matcher(field.getValidate());
            EnumNumberValidator validator = null;
            if (matcher.find()) {
                validator = new EnumNumberValidator();
                Matcher m = ITEM_PATTERN.matcher(matcher.group(1));
                while (m.find()) {
                    // Each item must be a decimal int. A word such as "abc" matches the pattern
                    // but makes parseInt throw NumberFormatException while the chain is built.
                    // enum(0, 1, 2) yields {0, 1, 2}.
                    validator.values.add(Integer.parseInt(m.group(1)));
                }
            }
            return validator;
        }

        @Override
        public boolean match(Field field) {
            return matchesAnyExpr(PATTERN, field);
        }

        @Override
        public String name() {
            return "EnumNumberValidatorProvider";
        }

        public static class EnumNumberValidator implements Validator<Integer> {
            public HashSet<Integer> values = new HashSet<>();

            private EnumNumberValidator() {
            }

            @Override
            public void validate(Integer i) throws ProtocolException {
                // Membership is tested by Integer equality on the boxed value.
                if (!values.contains(i)) throw new ProtocolException("value should in" + values);
            }
        }
    }

    /**
     * Checks the Java type of the value against the field's declared type; a type with no case
     * below accepts any value.
     */
    public static class TypeValidator implements Validator<Object> {
        public Field.FieldType type;

        public TypeValidator(Field.FieldType type) {
            this.type = type;
        }

        @Override
        public void validate(Object value) throws ProtocolException {
            switch (this.type) {
                case BIT: {
                    // The instanceof test comes before the unboxing cast, so a non-Integer gets a
                    // ProtocolException rather than a ClassCastException.
                    if (!(value instanceof Integer)) throw new ProtocolException("value for bit should be 1 or 0.");
                    int i = (int) value;
                    if (i != 1 && i != 0) throw new ProtocolException("value for bit should be 1 or 0.");
                    break;
                }
                case INT: {
                    if (!(value instanceof Integer)) throw new ProtocolException("value for int should be int type.");
                    break;
                }
                case LONG:
                // Both LONG and U_INT take a boxed Long; an Integer holding the same number fails.
                case U_INT: {
                    if (!(value instanceof Long))
                        throw new ProtocolException("value for long or uInt should be long type.");
                    break;
                }
                case BYTES: {
                    // Only a byte[] passes; arrays of other element types, including Byte[], are
                    // rejected. In built chains NOT_NULL runs first, so value is non-null here.
                    if (!value.getClass().isArray() || value.getClass().getComponentType() != byte.class)
                        throw new ProtocolException("value for bytes Type should be byte array.");
                    break;
                }
                case HEX: {
                    // Any object is checked through its text, so an Integer 12 passes as "12";
                    // every character must be 0-9, a-f or A-F.
                    String str = String.valueOf(value);
                    char[] chars = str.toCharArray();
                    for (char c : chars) {
                        if (!((c >= 'A' && c <= 'F') || (c >= 'a' && c <= 'f') || (c >= '0' && c <= '9')))
                            throw new ProtocolException("value for hex should be hex string type.");
                    }
                    break;
                }
                case STRING: {
                    if (!(value instanceof String)) throw new ProtocolException("value should be string type.");
                    break;
                }
                default:
                    break;
            }
        }
    }


    public static class IpValidatorProvider implements FieldProcessorProvider<IpValidatorProvider.IpValidator> {

        /**
         * Matches only the bare word "ip", with optional whitespace around it; it takes no
         * arguments, so get ignores the field.
         */
        public static final Pattern PATTERN = Pattern.compile("\\s*ip\\s*");
        public static final Pattern IP_PATTERN = Pattern.compile("\\d+\\.\\d+\\.\\d+\\.\\d+");

        @Override
        public IpValidator get(Field field) {
            return new IpValidator();
        }

        public static Pattern ipPattern() {
            return IP_PATTERN;
        }

        @Override
        public boolean match(Field field) {
            return matchesAnyExpr(PATTERN, field);
        }

        @Override
        public String name() {
            return "IpValidatorProvider";
        }

        public static class IpValidator implements Validator<String> {

            private IpValidator() {
            }

            @Override
            public void validate(String s) throws ProtocolException {
                if (!ipPattern().matcher(s).matches()) throw new ProtocolException("ip address not correct.");
            }
        }
    }
}
