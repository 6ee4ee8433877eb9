/*
 * Stand-in for the device's Wi-Fi module (the inverter that local mode talks to; test scope,
 * listens on 127.0.0.1 only). It speaks the frames of R.raw.protocol with the app's own codec: the
 * table src/main/res/raw/protocol.json is loaded with its reading and writing sides swapped (what
 * the app reads, the device writes), so CommandEncoder builds the answers and CommandParser reads
 * the app's writes; TcpMessageReceiveProcessor splits the stream. Only the 1E/1F bit-position
 * fields, which the codec reads but has no writer for, and the BB register request are put
 * together here. Answers are computed from a small state seeded from device.json beside this file:
 * the values each read frame reports (a query gets every frame of its "return" list), writes
 * applied to it (see WRITES), registers written by BA and read by BB, B0 echoed from the applied values, upgrade images received and acknowledged
 * (0000 = 002D when the frame and, at the end, the length and CRC of the image are right).
 * Frames that arrive RC4-encrypted (the app's RC4Utils and its key) are answered encrypted.
 *
 * Run on its own:  mvn -B -q test-compile exec:java -Dexec.mainClass=standin.device.DeviceServer
 *                  -Dexec.classpathScope=test   (port: first argument, 8899 by default)
 * In-process:      DeviceServer device = DeviceServer.start(8899); ... device.stop();
 */
package standin.device;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lordetix.sehi.localControl.DecodedFrame;
import com.lordetix.sehi.localControl.TcpMessageReceiveProcessor;
import com.lordetix.sehi.localControl.protocol.CommandEncoder;
import com.lordetix.sehi.localControl.protocol.CommandParser;
import com.lordetix.sehi.localControl.protocol.Crc16Utils;
import com.lordetix.sehi.localControl.protocol.Field;
import com.lordetix.sehi.localControl.protocol.JsonProtocolLoader;
import com.lordetix.sehi.localControl.protocol.ProtocolDefinition;
import com.lordetix.sehi.localControl.protocol.ProtocolItem;
import com.lordetix.sehi.localControl.protocol.ProtocolLoader;
import com.lordetix.sehi.localControl.protocol.ProtocolManager;
import com.lordetix.sehi.localControl.protocol.RC4Utils;
import com.lordetix.sehi.localControl.protocol.XorCommand;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public class DeviceServer {
    public static final int DEFAULT_PORT = 8899;
    /** The read frame (or the state entry) whose values a write frame sets. */
    public static final Map<String, String> WRITES = new HashMap<>();

    static {
        String[] pairs = {"64", "0C", "66", "95", "67", "95", "69", "95", "6A", "9D", "71", "A2",
                "9E", "B1", "9F", "B1", "B0", "B1", "68", "time", "94", "ap", "A3", "lan"};
        for (int i = 0; i < pairs.length; i += 2) WRITES.put(pairs[i], pairs[i + 1]);
    }

    /** Per frame type: tag (or untagged field name) -> value; "registers": address -> value. */
    public final JSONObject state = seed();
    /** Types of the frames the app wrote (queries left out), in arrival order. */
    public final List<String> writes = new CopyOnWriteArrayList<>();
    /** Upgrades that ended with a right image: "2000" (PCU) or "1000" (DSP). */
    public final List<String> upgrades = new CopyOnWriteArrayList<>();
    /** A device set up for RC4 only: plain osim frames go unanswered. */
    public volatile boolean rc4Only;
    private ByteArrayOutputStream image;
    private String upgradeType;
    private final NioEventLoopGroup group = new NioEventLoopGroup(1);
    private final Channel server;

    private DeviceServer(int port) throws InterruptedException {
        server = new ServerBootstrap().group(group).channel(NioServerSocketChannel.class)
                .option(ChannelOption.SO_REUSEADDR, true)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new TcpMessageReceiveProcessor(), new Link());
                    }
                }).bind(InetAddress.getLoopbackAddress(), port).sync().channel();
    }

    public static DeviceServer start(int port) throws InterruptedException {
        return new DeviceServer(port);
    }

    public void stop() {
        if (group.isShuttingDown()) return;
        server.close().syncUninterruptibly();
        group.shutdownGracefully(0, 0, TimeUnit.MILLISECONDS).syncUninterruptibly();
    }

    public static void main(String[] args) throws Exception {
        DeviceServer device = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("device stand-in on " + device.server.localAddress());
    }

    /** The values one frame type reports (created empty when absent). */
    public JSONObject values(String type) {
        synchronized (state) {
            JSONObject values = state.getJSONObject(type);
            if (values == null) state.put(type, values = new JSONObject());
            return values;
        }
    }

    /** A register's value as the device keeps it: a signed 16-bit word. */
    public int register(int address) {
        synchronized (state) {
            return values("registers").getIntValue(String.valueOf(address));
        }
    }

    private static JSONObject seed() {
        try (InputStream in = DeviceServer.class.getResourceAsStream("device.json")) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("device.json", e);
        }
    }

    /**
     * The table of one protocol as this device of its version sees it: the commands of every
     * version up to its own (the nearest lower, as the app picks), read and write sides swapped,
     * time converters turned round, strings it reads cut at the first zero byte.
     */
    ProtocolDefinition protocol(String id) throws Exception {
        String file = System.getProperty("standin.device.table", "src/main/res/raw/protocol.json");
        JSONObject table = JSON.parseObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        int version = values("98").getIntValue("pcuVersion");
        if (version == 991 || version == 998) version = 601;
        List<JSONObject> versions = table.getJSONObject(id).getJSONArray("versions").toJavaList(JSONObject.class);
        versions.sort((a, b) -> a.getIntValue("version") - b.getIntValue("version"));
        Map<String, JSONObject> commands = new LinkedHashMap<>();
        for (JSONObject v : versions) {
            if (v.getIntValue("version") > version) break;
            for (Object o : v.getJSONArray("commands")) {
                JSONObject c = (JSONObject) o;
                int op = c.getIntValue("op");
                c.put("op", op == 1 ? 2 : op == 2 ? 1 : op);
                for (Object f : c.getJSONArray("fields")) {
                    JSONObject field = (JSONObject) f;
                    String converter = field.getString("converter");
                    if ("minToTime".equals(converter)) field.put("converter", "timeToMin");
                    else if ("timeToMin".equals(converter)) field.put("converter", "minToTime");
                    else if (op == 2 && "string".equals(field.getString("type"))) field.put("converter", "subZero");
                }
                commands.put(c.getString("type"), c);
            }
        }
        JSONObject merged = new JSONObject();
        merged.put("version", 0);
        merged.put("commands", new JSONArray(new ArrayList<>(commands.values())));
        // run on its own (outside the app), the manager that shares equal commands has no table
        if (ProtocolManager.protocolLoader == null) ProtocolManager.protocolLoader = new ProtocolLoader(null, 0);
        JsonProtocolLoader protocol = new JsonProtocolLoader(id, 0, merged);
        protocol.configDecoder(new CommandParser(protocol));
        protocol.configEncoder(new CommandEncoder(protocol));
        return protocol;
    }

    /** One connection from the app. */
    class Link extends ChannelInboundHandlerAdapter {
        ProtocolDefinition osim, upgrade;

        @Override
        public void channelActive(ChannelHandlerContext ctx) throws Exception {
            osim = protocol("osim");
            upgrade = protocol("osim-upgrade");
            super.channelActive(ctx);
        }

        @Override
        public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
            @SuppressWarnings("unchecked")
            DecodedFrame<String, ByteBuf, Boolean> frame = (DecodedFrame<String, ByteBuf, Boolean>) msg;
            ByteBuf in = frame.getB();
            try {
                byte[] bytes = new byte[in.readableBytes()];
                in.getBytes(in.readerIndex(), bytes);
                if (frame.getC()) bytes = RC4Utils.decrypt(bytes);
                else if (rc4Only && "osim".equals(frame.getA())) return;
                ByteBuf out;
                synchronized (state) {
                    out = "osim-upgrade".equals(frame.getA()) ? upgradeFrame(bytes) : osimFrame(Unpooled.wrappedBuffer(bytes));
                }
                if (out != null && frame.getC()) {
                    byte[] plain = new byte[out.readableBytes()];
                    out.readBytes(plain);
                    out.release();
                    out = Unpooled.wrappedBuffer(RC4Utils.encrypt(plain));
                }
                if (out != null) ctx.writeAndFlush(out);
            } finally {
                in.release();
            }
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            System.err.println("device stand-in: " + cause);
            ctx.close();
        }

        /** A query is answered from the state; a write is applied to it (B0 is echoed). */
        ByteBuf osimFrame(ByteBuf in) throws Exception {
            String type = String.format("%02X", in.getUnsignedByte(4));
            ProtocolItem item = osim.getCommands().get(type);
            if ("BB".equals(type)) return registers(in);
            if (item == null) return null;
            if (in.getUnsignedShort(5) == 0 && item.isWrite()) {
                // a query is answered with every frame its definition returns ("return")
                ByteBuf out = Unpooled.buffer();
                for (String t : item.readReturn()) {
                    ByteBuf frame = answer(t, values(t));
                    out.writeBytes(frame);
                    frame.release();
                }
                return out;
            }
            Map<String, Object> row = osim.getDecoder().decode(in);
            JSONObject tags = JSON.parseObject((String) row.get("tags-" + type));
            writes.add(type);
            if ("BA".equals(type)) {
                for (Object o : tags.getJSONArray("regs")) {
                    JSONObject reg = (JSONObject) o;
                    values("registers").put(reg.getString("address"), reg.getIntValue("value"));
                }
            } else if ("70".equals(type)) {
                JSONObject seed = seed();
                seed.remove("98");
                state.putAll(seed);
            } else if (WRITES.containsKey(type)) {
                values(WRITES.get(type)).putAll(tags);
            }
            return "B0".equals(type) ? answer(type, values("B1")) : null;
        }

        ByteBuf answer(String type, JSONObject values) throws Exception {
            ProtocolItem item = osim.getCommands().get(type);
            if ("1E".equals(type) || "1F".equals(type)) return bitPositions((XorCommand) item, values);
            Map<String, Object> data = new HashMap<>();
            data.put("commandType", type);
            for (Field field : item.getFields()) {
                Object v = values.get(field.getGroupTag() != null ? field.getGroupTag() : field.getTag() != null ? field.getTag() : field.getName());
                if (field.getGroupTag() != null) {
                    if (v != null) data.put(field.getGroupTag(), JSON.toJSONString(v));
                } else if (field.getTag() != null) {
                    data.put(field.getTag(), v == null ? "0" : String.valueOf(v));
                } else {
                    for (int i = 0; i < Math.max(1, field.getRepeat()); i++) {
                        Object e = v instanceof JSONArray ? (i < ((JSONArray) v).size() ? ((JSONArray) v).get(i) : 0) : v;
                        data.put(field.generateFieldKeyWithId(i), e == null ? "0" : String.valueOf(e));
                    }
                }
            }
            return osim.getEncoder().encode(data);
        }

        /** 1E/1F: each field a little-endian bit set, bit n set for code n. */
        ByteBuf bitPositions(XorCommand item, JSONObject values) throws Exception {
            ByteBuf out = Unpooled.buffer();
            item.preEncode(out);
            for (Field field : item.getFields()) {
                byte[] bits = new byte[field.getByteLen()];
                JSONArray codes = values.getJSONArray(field.getName());
                for (int i = 0; codes != null && i < codes.size(); i++) {
                    bits[codes.getIntValue(i) / 8] |= 1 << (codes.getIntValue(i) % 8);
                }
                out.writeBytes(bits);
            }
            item.postEncode(out);
            return out;
        }

        /** BB: the request is a count and the addresses; the answer pairs each with its value. */
        ByteBuf registers(ByteBuf in) throws Exception {
            int count = in.getUnsignedShort(7);
            Map<String, Object> data = new HashMap<>();
            data.put("commandType", "BB");
            data.put("BB-0-0", String.valueOf(count));
            for (int i = 0; i < count; i++) {
                int address = in.getUnsignedShort(9 + 2 * i);
                data.put("BB-1-" + i, String.valueOf(address));
                data.put("BB-2-" + i, String.valueOf(register(address)));
            }
            return osim.getEncoder().encode(data);
        }

        /**
         * Upgrade: 2000/1000 start an image, numbered packets add to it, F000/E000 end it with its
         * length and CRC16; each frame is acknowledged, 002D when right.
         */
        ByteBuf upgradeFrame(byte[] frame) throws Exception {
            int n = frame.length;
            boolean ok = Crc16Utils.getCrc16(Arrays.copyOf(frame, n - 4), 0) == ((frame[n - 4] & 0xFF) << 8 | frame[n - 3] & 0xFF);
            String type = String.format("%02X%02X", frame[5], frame[4]);
            byte[] data = Arrays.copyOfRange(frame, 6, n - 4);
            if ("2000".equals(type) || "1000".equals(type)) {
                upgradeType = type;
                image = new ByteArrayOutputStream();
            } else if ("F000".equals(type) || "E000".equals(type)) {
                int at = "E000".equals(type) ? 6 : 0;
                long length = (data[at] & 0xFFL) | (data[at + 1] & 0xFFL) << 8 | (data[at + 2] & 0xFFL) << 16 | (data[at + 3] & 0xFFL) << 24;
                int crc = (data[at + 4] & 0xFF) | (data[at + 5] & 0xFF) << 8;
                ok &= image != null && length == image.size() && crc == Crc16Utils.getCrc16(image.toByteArray(), 0);
                if (ok) upgrades.add(upgradeType);
                image = null;
            } else {
                ok &= image != null;
                if (ok) image.write(data);
            }
            Map<String, Object> ack = new HashMap<>();
            ack.put("commandType", "0000");
            ack.put("0000-0-0", ok ? "002D" : "0000");
            return upgrade.getEncoder().encode(ack);
        }
    }
}
