package me.yokeyword.fragmentation;

public class b_2 {
    public volatile static b_2 d;
    public int b = 2;// 栈视图模式
    public boolean a;// 是否为调试模式
    public me.yokeyword.fragmentation.helper.ExceptionHandler c;//异常处理

    public b_2(a_2 builder) {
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

    public static b_2 getDefault() {
        // Double-checked locking works here because d is volatile. The default builder is not in
        // debug mode, so its mode is 0.
        if (d == null) {
            synchronized (b_2.class) {
                if (d == null) {
                    d = new b_2(new a_2());
                }
            }
        }
        return d;
    }

    public static a_2 builder() {
        return new a_2();
    }

    public me.yokeyword.fragmentation.helper.ExceptionHandler getHandler() {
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

    public void setHandler(me.yokeyword.fragmentation.helper.ExceptionHandler handler) {
        c = handler;
    }

    public void setMode(int mode) {
        b = mode;
    }

    public static class a_2 {
        public int b;
        public boolean a;
        public me.yokeyword.fragmentation.helper.ExceptionHandler c;

        public a_2 debug(boolean debug) {
            a = debug;
            return this;
        }

        public a_2 handleException(me.yokeyword.fragmentation.helper.ExceptionHandler exceptionHandler) {
            c = exceptionHandler;
            return this;
        }

        public a_2 stackViewMode(int mode) {
            b = mode;
            return this;
        }

        public b_2 install() {
            // Replaces d unconditionally, even if getDefault has already created an instance.
            d = new b_2(this);
            return d;
        }
    }
}
