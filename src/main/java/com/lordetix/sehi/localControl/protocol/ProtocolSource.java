/*
 * Caches protocols by identity and loads missing ones on demand through the subclass. A lookup
 * that misses the cache takes the lock, checks again, and asks loadProtocol. If that fails, it may
 * reload all sources once, at most every three seconds, and try again. Only protocols that are
 * found get cached, and the by-name lookup sees only protocols already cached.
 */
package com.lordetix.sehi.localControl.protocol;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public abstract class ProtocolSource implements ProtocolProvider {

    public final Map<ProtocolIdentity, Protocol> protocols;

    public final Lock lock;

    /**
     * 上次重新加载协议的时间，系统时间，单位毫秒
     */
    public long lastReloadTime;


    public ProtocolSource() {
        protocols = new HashMap<>();
        lock = new ReentrantLock();
    }

    @Override
    public Protocol getProtocol(String protocolName, ProtocolVersion version) {
        ProtocolIdentity protocolIdentity = new ProtocolIdentity(version, protocolName);
        Protocol protocol = protocols.get(protocolIdentity);
        if (protocol != null) {
            return protocol;
        } else {
            lock.lock();
            try {
                // Checking again under the lock keeps two threads that missed at the same time
                // from both loading the same protocol.
                protocol = protocols.get(protocolIdentity);
                if (protocol != null) {
                    return protocol;
                }
                boolean reloaded = false;
                // 当前系统时间
                long time = System.currentTimeMillis();
                while (true) {
                    protocol = loadProtocol(protocolIdentity);
                    // 找到需要获取的协议或已经重新加载过协议
                    if (protocol != null || reloaded) {
                        break;
                    }
                    // 判断是否需要重新加载，如果返回false则直接退出循环，协议不存在将返回null
                    if (shouldReload(protocolIdentity) && time - lastReloadTime > 3000) {
                        try {
                            // 重新加载协议
                            reloadProtocols();
                            // 记录本次重新加载协议时间
                            lastReloadTime = time;
                            // 设立标记防止重复加载
                            reloaded = true;
                        } catch (RuntimeException e) {
                            // A failing reload is logged and ends the search with the last load's
                            // result, which is null here.
                            Log.e("TAG", e.getMessage(), e);
                            break;
                        }
                    } else {
                        break;
                    }
                }
                if (protocol != null) {
                    protocols.put(protocolIdentity, protocol);
                }
                return protocol;
            } finally {
                lock.unlock();
            }
        }
    }

    @Override
    public List<Protocol> getProtocol(String protocolName) {
        List<Protocol> result = new ArrayList<>();
        lock.lock();
        try {
            // 对map进行遍历，筛选相应机型机型协议
            for (Map.Entry<ProtocolIdentity, Protocol> entry : protocols.entrySet()) {
                ProtocolIdentity key = entry.getKey();
                if (key.getProtocolId().equals(protocolName)) {
                    result.add(entry.getValue());
                }
            }
            return result;
        } finally {
            lock.unlock();
        }
    }

    public abstract Protocol loadProtocol(ProtocolIdentity protocolIdentity);

    public abstract void reloadProtocols();

    public abstract void readSource(InputStream inputStream) throws IOException;

    /**
     * 当通过协议版本未找到对应的协议时会有该判断
     */
    public abstract boolean shouldReload(ProtocolIdentity protocolIdentity);

}
