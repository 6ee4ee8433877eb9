package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.helper.ExceptionHandler;

public class Fragmentation {
    public volatile static Fragmentation d;
    public int b = 2;// 栈视图模式
    public boolean a;// 是否为调试模式
    public ExceptionHandler c;//异常处理

    public Fragmentation(FragmentationBuilder builder) {
        a = builder.a;

        // The builder's stack view mode is kept only in debug mode. Otherwise the mode is forced
        // to 0.
        if (a) {
            b = builder.b;
        } else {
            b = 0;
        }

        c = builder.c;
    }

    public static Fragmentation getDefault() {
        // Double-checked locking works here because d is volatile. The default builder is not in
        // debug mode, so its mode is 0.
        if (d == null) {
            synchronized (Fragmentation.class) {
                if (d == null) {
                    d = new Fragmentation(new FragmentationBuilder());
                }
            }
        }
        return d;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    public ExceptionHandler getHandler() {
        return c;
    }

    /**
     * 获取全局Mode
     */
    public int getMode() {
        return b;
    }

    public boolean isDebug() {
        return a;
    }

    public void setDebug(boolean debug) {
        a = debug;
    }

    public void setHandler(ExceptionHandler handler) {
        c = handler;
    }

    public void setMode(int mode) {
        b = mode;
    }

    public static class FragmentationBuilder {
        public int b;
        public boolean a;
        public ExceptionHandler c;

        public FragmentationBuilder debug(boolean debug) {
            a = debug;
            return this;
        }

        public FragmentationBuilder handleException(ExceptionHandler exceptionHandler) {
            c = exceptionHandler;
            return this;
        }

        public FragmentationBuilder stackViewMode(int mode) {
            b = mode;
            return this;
        }

        public Fragmentation install() {
            // Replaces d unconditionally, even if getDefault has already created an instance.
            d = new Fragmentation(this);
            return d;
        }
    }
}
