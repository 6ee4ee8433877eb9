/*
 * Holds process-wide settings: a stack view mode, a debug flag and an exception handler. A
 * FragmentationBuilder collects the settings, and install() publishes them as the shared INSTANCE.
 * getDefault() lazily builds an instance from an empty builder when none exists. The builder's
 * mode takes effect only when debug is set; otherwise the mode is forced to 0.
 */
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.helper.ExceptionHandler;

public class Fragmentation {
    public volatile static Fragmentation INSTANCE;
    /**
     * This starts at 2, but the constructor always overwrites it with either the builder's mode or
     * 0.
     */
    public int mode = 2;// 栈视图模式
    public boolean debug;// 是否为调试模式
    public ExceptionHandler handler;//异常处理

    public Fragmentation(FragmentationBuilder builder) {
        debug = builder.debug;

        if (debug) {
            mode = builder.mode;
        } else {
            mode = 0;
        }

        handler = builder.handler;
    }

    public static Fragmentation getDefault() {
        // Double-checked locking works here because INSTANCE is volatile. The default builder is not in
        // debug mode, so its mode is 0.
        if (INSTANCE == null) {
            synchronized (Fragmentation.class) {
                if (INSTANCE == null) {
                    INSTANCE = new Fragmentation(new FragmentationBuilder());
                }
            }
        }
        return INSTANCE;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    public ExceptionHandler getHandler() {
        return handler;
    }

    /**
     * 获取全局Mode
     */
    public int getMode() {
        return mode;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setHandler(ExceptionHandler handler) {
        this.handler = handler;
    }

    /**
     * Unlike the constructor, this setter applies the mode even when debug is false.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * The fields start at Java defaults (mode 0, debug false, handler null), and each setter
     * returns the builder so calls can be chained.
     */
    public static class FragmentationBuilder {
        public int mode;
        public boolean debug;
        public ExceptionHandler handler;

        public FragmentationBuilder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public FragmentationBuilder handleException(ExceptionHandler exceptionHandler) {
            handler = exceptionHandler;
            return this;
        }

        public FragmentationBuilder stackViewMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Fragmentation install() {
            // Replaces INSTANCE unconditionally, even if getDefault has already created an instance.
            INSTANCE = new Fragmentation(this);
            return INSTANCE;
        }
    }
}
