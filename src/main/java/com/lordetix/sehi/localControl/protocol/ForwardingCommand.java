/*
 * Wraps another ProtocolItem and forwards every call of that interface to it unchanged. Subclasses
 * can override only the calls they need to change, while the rest keeps the wrapped command's
 * behaviour. The wrapped item is held in a public field and must be given to the constructor;
 * nothing here copies it or changes it.
 */
package com.lordetix.sehi.localControl.protocol;

import io.netty.buffer.ByteBuf;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public abstract class ForwardingCommand<T extends ProtocolItem> implements ProtocolItem {
    /**
     * Public and not final, so it can be replaced after construction.
     */
    public T delegate;

    public ForwardingCommand(T delegate) {
        // Rejects null at once, so no forwarding call can fail later on a missing delegate.
        Objects.requireNonNull(delegate);
        this.delegate = delegate;
    }

    @Override
    public void validate(ByteBuf byteBuf) throws ProtocolException {
        delegate.validate(byteBuf);
    }

    @Override
    public void validate(Map<String, Object> map) throws ProtocolException {
        delegate.validate(map);
    }

    @Override
    public Map<String, Object> convert(Map<String, Object> read, boolean compat) throws ProtocolException {
        return delegate.convert(read, compat);
    }

    @Override
    public Map<String, Object> decode(ByteBuf byteBuf) throws ProtocolException {
        return delegate.decode(byteBuf);
    }

    @Override
    public ByteBuf encode(Map<String, Object> result) throws ProtocolException {
        return delegate.encode(result);
    }

    @Override
    public boolean equals(ProtocolItem o) {
        return delegate.equals(o);
    }

    @Override
    public ByteBuf generateQueryCommand() throws ProtocolException {
        return delegate.generateQueryCommand();
    }

    @Override
    public Map<String, Object> getAttach() {
        return delegate.getAttach();
    }

    @Override
    public String getComment() {
        return delegate.getComment();
    }

    @Override
    public Set<Field> getFields() {
        return delegate.getFields();
    }

    @Override
    public List<String> getGroupTags() {
        return delegate.getGroupTags();
    }

    @Override
    public Protocol getProtocol() {
        return delegate.getProtocol();
    }

    @Override
    public List<String> getTags() {
        return delegate.getTags();
    }

    @Override
    public boolean isRead() {
        return delegate.isRead();
    }

    @Override
    public boolean isWrite() {
        return delegate.isWrite();
    }

    @Override
    public int priority() {
        return delegate.priority();
    }

    @Override
    public Set<String> readReturn() {
        return delegate.readReturn();
    }

    @Override
    public String type() {
        return delegate.type();
    }

}
