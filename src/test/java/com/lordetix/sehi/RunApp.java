package com.lordetix.sehi;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start: runs AppLaunch (the app under Robolectric, beside the cloud and device stand-ins) outside
 * Surefire. Arguments: [png file] [seconds to let the clock run] [steps...], where a step is
 * "tap:Text", "tap:@id/name", "type:id_name=value", "back", "on:ActivityName", "file:path", "wifi:SSID" or
 * "restart" (see AppLaunch). They travel as system properties, since static fields are
 * not shared with Robolectric's sandbox.
 */
public class RunApp {
    public static void main(String[] args) {
        if (args.length > 0) System.setProperty("runapp.png", args[0]);
        if (args.length > 1) System.setProperty("runapp.seconds", args[1]);
        if (args.length > 2) System.setProperty("runapp.steps", String.join("\n", java.util.Arrays.copyOfRange(args, 2, args.length)));
        Result r = JUnitCore.runClasses(AppLaunch.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.out.println("[RunApp] " + (r.wasSuccessful() ? "ok" : "FAILED") + " in " + r.getRunTime() + " ms");
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
