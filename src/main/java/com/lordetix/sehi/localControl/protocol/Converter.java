package com.lordetix.sehi.localControl.protocol;

/**
 * 值转换器定义: 值校验, 适配器 根本上就是转换, 把a变为b, 转换器可以组合形成转换链
 * <p>
 * F: 源值类型 T: 目标类型
 */
public interface Converter<F, T> {

    /**
     * Throws ProtocolException when the source value cannot be converted.
     */
    T convert(F f) throws ProtocolException;

}
