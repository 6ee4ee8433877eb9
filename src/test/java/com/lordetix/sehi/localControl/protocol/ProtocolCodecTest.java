/*
 * Tests the local-mode codec for protocol "osim", built from a JSON definition with one command,
 * A5. Before each test, setUp loads the definition and attaches a CommandParser and a
 * CommandEncoder to it. encode turns a value map into frame bytes, a TcpMessageReceiveProcessor in
 * an EmbeddedChannel splits frames off the raw byte stream, and the decoder maps each frame back
 * to values. The tests cover a round trip across broken-up reads, rejection of a bad XOR byte, the
 * validator and converter chains of single fields, and the CRC-16 check value.
 */
package com.lordetix.sehi.localControl.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alibaba.fastjson.JSON;
import com.lordetix.sehi.localControl.DecodedFrame;
import com.lordetix.sehi.localControl.TcpMessageReceiveProcessor;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The osim codec of the local mode: encode, split off the stream, validate and decode. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ProtocolCodecTest {
    /** One read-write command with a scaled value, a time converter and a validated enum. */
    static final String DEFINITION = "{'version':0,'commands':[{'type':'A5','comment':'test','op':3,'fields':["
            + "{'order':0,'name':'mode','byteLen':1,'type':'int','tag':'mode','validate':'enum(1,2,3)'},"
            + "{'order':1,'name':'volt','byteLen':2,'type':'uInt','tag':'volt','unitValue':0.5,'precision':1},"
            + "{'order':2,'name':'start','byteLen':2,'type':'int','tag':'start','converter':'timeToMin','compatConverter':'minToTime'},"
            + "{'order':3,'name':'name','byteLen':8,'type':'string','tag':'name','compatConverter':'subZero'}]}]}";

    /**
     * Rebuilt by setUp before every test, so no test sees another's encoder or decoder.
     */
    ProtocolDefinition protocol;

    @Before
    public void setUp() throws Exception {
        ProtocolManager.init(RuntimeEnvironment.getApplication());
        // The definition is loaded as name "osim", version 0, which is the name each split frame
        // reports back through getA.
        protocol = new JsonProtocolLoader("osim", 0, JSON.parseObject(DEFINITION));
        // The decoder and encoder each take the loaded definition, so they can only be built after
        // the loader.
        protocol.configDecoder(new CommandParser(protocol));
        protocol.configEncoder(new CommandEncoder(protocol));
    }

    Map<String, Object> values(String mode) {
        Map<String, Object> m = new HashMap<>();
        m.put("commandType", "A5");
        m.put("mode", mode);
        m.put("volt", "115.5");
        m.put("start", "01:30");
        m.put("name", "inv-01");
        return m;
    }

    byte[] encode(Map<String, Object> values) throws ProtocolException {
        // The returned buffer belongs to the caller: its readable bytes are copied out and it is
        // released, so tests work on plain arrays.
        ByteBuf buf = protocol.getEncoder().encode(values);
        byte[] bytes = new byte[buf.readableBytes()];
        buf.readBytes(bytes);
        buf.release();
        return bytes;
    }

    @Test
    public void encodedFramesAreSplitOffTheStreamAndDecodedToTheSameValues() throws Exception {
        byte[] frame = encode(values("2"));
        // preamble FE 55 64 14, type A5, length 13 = 1 + 2 + 2 + 8 data bytes, XOR, AE
        assertEquals(4 + 1 + 2 + 13 + 2, frame.length);
        assertEquals((byte) 0xA5, frame[4]);
        // The data length of 13 sits at index 6, so the data runs from index 7 to 19, the XOR byte
        // is at 20 and the end byte AE at 21.
        assertEquals(13, frame[6]);
        assertEquals((byte) 0xAE, frame[frame.length - 1]);

        // two frames arrive in three TCP reads: half a frame, the rest plus a whole second one
        byte[] stream = new byte[frame.length * 2];
        System.arraycopy(frame, 0, stream, 0, frame.length);
        System.arraycopy(frame, 0, stream, frame.length, frame.length);
        EmbeddedChannel channel = new EmbeddedChannel(new TcpMessageReceiveProcessor());
        // The first read of 9 bytes holds the 7 header bytes and only 2 data bytes, so the handler
        // must hold them until more arrive.
        channel.writeInbound(Unpooled.wrappedBuffer(stream, 0, 9));
        // The second read holds the remaining 35 bytes of the 44-byte stream: 13 to finish the
        // first frame and all 22 of the second.
        channel.writeInbound(Unpooled.wrappedBuffer(stream, 9, stream.length - 9));

        for (int i = 0; i < 2; i++) {
            DecodedFrame<String, ByteBuf, Boolean> split = channel.readInbound();
            assertEquals("osim", split.getA());
            assertEquals(Boolean.FALSE, split.getC());
            // Volt 115.5 is 231 units of 0.5 and comes back with one decimal. Start 01:30 goes out
            // as minutes and is turned back into a time. Name is cut at its zero padding.
            Map<String, Object> row = protocol.getDecoder().decode(split.getB());
            assertEquals("A5", row.get("commandType"));
            assertEquals("2", row.get("mode"));
            assertEquals("115.5", row.get("volt"));
            assertEquals("01:30", row.get("start"));
            assertEquals("inv-01", row.get("name"));
            assertTrue(String.valueOf(row.get("tags-A5")).contains("\"volt\":\"115.5\""));
        }
        // Exactly two frames came out of the stream; nothing is left over.
        assertEquals(null, channel.readInbound());
    }

    @Test
    public void frameWithAWrongChecksumIsRejected() throws Exception {
        byte[] frame = encode(values("1"));
        // Flipping one bit of the byte before the end byte corrupts only the XOR, so splitting
        // still works and the decoder alone must reject it.
        frame[frame.length - 2] ^= 0x01;
        EmbeddedChannel channel = new EmbeddedChannel(new TcpMessageReceiveProcessor());
        channel.writeInbound(Unpooled.wrappedBuffer(frame));
        DecodedFrame<String, ByteBuf, Boolean> split = channel.readInbound();
        try {
            protocol.getDecoder().decode(split.getB());
            fail("a bad XOR must not decode");
        } catch (ProtocolException e) {
            assertTrue(e.getMessage().startsWith("xor validate fail"));
        }
    }

    @Test
    public void writesAreValidatedAndConvertedPerField() throws Exception {
        // 4 is outside enum(1,2,3), and "soon" cannot be turned into minutes by timeToMin, so both
        // maps must fail to encode.
        Map<String, Object> badEnum = values("4");
        Map<String, Object> badTime = values("1");
        badTime.put("start", "soon");
        for (Map<String, Object> bad : java.util.Arrays.asList(badEnum, badTime)) {
            try {
                encode(bad);
                fail("encoded " + bad);
            } catch (ProtocolException expected) {
            }
        }
        // the chain of a field: not null, its type, then the validate expression
        ValidatorChain<Object> chain = FieldValidators.buildChain(protocol.getCommands().get("A5").getFields().iterator().next());
        // The first field is mode: 3 passes. Null fails the not-null check, the string "3" fails
        // the int type, and 5 fails enum(1,2,3).
        chain.check(3);
        for (Object bad : new Object[]{null, "3", 5}) {
            try {
                chain.check(bad);
                fail("accepted " + bad);
            } catch (ProtocolException expected) {
            }
        }
        // converters chain left to right: cut at the first zero byte, then map with a default
        Field field = new Field();
        field.setCompatConverter("subZero | map(ab:x,default:y)");
        ConverterChain<Object, Object> converters = ConverterRegistry.buildCompatConverter(field);
        // "ab\0cd" is cut to "ab" by subZero, and "ab" then has a map entry. "q" has no entry and
        // falls to the default.
        assertEquals("X", converters.apply("ab\0cd"));
        assertEquals("Y", converters.apply("q"));
        field.setCompatConverter("minToTime");
        // 450 minutes is 7 hours and 30 minutes.
        assertEquals("07:30", ConverterRegistry.buildCompatConverter(field).apply("450"));
        try {
            ConverterRegistry.buildCompatConverter(field).apply("half past");
            fail("minutes must be a number");
        } catch (ProtocolException expected) {
        }
    }

    @Test
    public void crc16IsModbus() {
        // 0x4B37 is the well-known CRC-16/MODBUS check value for "123456789". Both calls must give
        // it, so in the buffer call the second argument is the start, and the call skips the
        // leading x.
        assertEquals(0x4B37, Crc16Utils.getCrc16("123456789".getBytes(StandardCharsets.US_ASCII), 0));
        assertEquals(0x4B37, Crc16Utils.getCrc16(Unpooled.wrappedBuffer("x123456789".getBytes(StandardCharsets.US_ASCII)), 1));
    }
}
