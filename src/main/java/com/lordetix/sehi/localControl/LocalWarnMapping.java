/*
 * Builds a lookup from integer alarm code to LocalWarn out of a properties resource. Each key
 * lists codes or code ranges, and each value holds colon-separated warning fields. Until
 * initWithContext runs, the map is empty. A finished load replaces the map in one assignment.
 */
package com.lordetix.sehi.localControl;

import android.content.Context;

import com.lordetix.inverter.R;
import com.lordetix.sehi.core.entity.LocalWarn;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LocalWarnMapping {

    public static Map<Integer, LocalWarn> warnMapping = new HashMap<>();

    public synchronized static void initWithContext(Context context) {
        try (InputStream in = context.getResources().openRawResource(R.raw.alarm)) {
            Properties properties = new Properties();
            properties.load(in);
            loadWarnMapping(properties);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static void loadWarnMapping(Properties properties) {
        Map<Integer, LocalWarn> tmpMapping = new HashMap<>();
        // Matches one comma-separated item, either "start~end" (groups 2 and 3) or a single number
        // (group 1); for the key "10~12,15" the codes 10, 11, 12 and 15 all get the same warning.
        Pattern pattern = Pattern.compile("((\\d+)~(\\d+)|\\d+),?");
        if (properties != null) {
            for (String key : properties.stringPropertyNames()) {
                Matcher matcher = pattern.matcher(key);
                // find walks the key item by item, skipping characters the pattern does not match.
                while (matcher.find()) {
                    String numGroup3 = matcher.group(3);
                    if (numGroup3 != null) {
                        for (int i = Integer.parseInt(matcher.group(2));
                             i <= Integer.parseInt(matcher.group(3));
                             i++) {
                            // A code listed under several keys keeps the warning of whichever key
                            // is processed last.
                            tmpMapping.put(i, toWarn(properties.getProperty(key)));
                        }
                    } else {
                        tmpMapping.put(Integer.parseInt(matcher.group(1)), toWarn(properties.getProperty(key)));
                    }
                }
            }
        }
        warnMapping = Collections.unmodifiableMap(tmpMapping);
    }

    /**
     * Expects four colon-separated fields: device name, signal name, description and an integer
     * priority; fewer fields or a non-numeric priority abort the whole load with a
     * RuntimeException.
     */
    private static LocalWarn toWarn(String s) {
        try {
            String[] p = s.split(":");
            LocalWarn warn = new LocalWarn();
            warn.setDeviceName(p[0]);
            warn.setSignalName(p[1]);
            warn.setDesc(p[2]);
            warn.setPrior(Integer.parseInt(p[3]));
            return warn;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static synchronized Map<Integer, LocalWarn> getWarnMapping() {
        return warnMapping;
    }
}
