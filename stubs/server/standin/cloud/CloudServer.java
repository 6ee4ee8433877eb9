/*
 * Stand-in for the maker's cloud API (test scope; listens on 127.0.0.1 only). It serves the
 * endpoints the app calls (CloudApi, DeviceCommandApi, network.ApiService) under the region
 * prefixes /asia/ and /europe/, in the envelope {code, msg, data}. Answers are computed by
 * CloudState from an in-memory state seeded from seed.json next to this file.
 *
 * Run on its own:  mvn -B -q test-compile exec:java -Dexec.mainClass=standin.cloud.CloudServer
 *                  -Dexec.classpathScope=test   (port: first argument or -Dstandin.cloud.port)
 * In-process:      CloudServer server = CloudServer.start(0); ... server.url(); server.stop();
 */
package standin.cloud;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;

public class CloudServer {

    public static final int DEFAULT_PORT = 18080;
    /** Code answered to any call other than getPublicKey, login and avatar without a valid token. */
    public static final String CODE_TOKEN = "401";
    /** Code answered to bad input (unknown id, missing or invalid value, wrong password). */
    public static final String CODE_BAD = "400";
    /** Code answered when the user's role may not change plants, devices or settings. */
    public static final String CODE_ROLE = "403";

    private final HttpServer http;
    private final ExecutorService pool;
    private final KeyPair keys;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    public final CloudState state;

    private CloudServer(int port) throws IOException {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            keys = generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        try (InputStream in = CloudServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IOException("seed.json is not on the class path");
            state = new CloudState(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "cloud-standin");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free one. */
    public static CloudServer start(int port) throws IOException {
        return new CloudServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Base URL, e.g. http://127.0.0.1:18080/ ; the regions are url()+"asia/" and url()+"europe/". */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : Integer.getInteger("standin.cloud.port", DEFAULT_PORT);
        CloudServer server = start(port);
        System.out.println("Cloud stand-in at " + server.url() + " (regions " + server.url() + "asia/ and "
                + server.url() + "europe/)");
        Thread.currentThread().join();
    }

    /** Thrown by CloudState for a non-"ok" answer. */
    public static class ApiError extends RuntimeException {
        final String code;

        ApiError(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            path = path.replaceFirst("^(asia|europe)/", "");
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            if (path.equals("user/getPublicKey")) {
                send(ex, "text/plain", Base64.getEncoder().encodeToString(keys.getPublic().getEncoded())
                        .getBytes(StandardCharsets.US_ASCII));
                return;
            }
            if (path.equals("user/avatar")) {
                send(ex, "image/png", state.avatar(intArg(q, "id")));
                return;
            }
            byte[] raw = readAll(ex.getRequestBody());
            JsonObject body = raw.length == 0 ? new JsonObject() : JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject reply = new JsonObject();
            try {
                Object data;
                synchronized (state) {
                    data = route(path, q, body, ex);
                }
                reply.addProperty("code", "ok");
                reply.addProperty("msg", "success");
                if (data instanceof String) reply.add("data", new JsonPrimitive((String) data));
                else if (data != null) reply.add("data", (JsonElement) data);
            } catch (ApiError e) {
                reply.addProperty("code", e.code);
                reply.addProperty("msg", e.getMessage());
            }
            send(ex, "application/json;charset=UTF-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            JsonObject reply = new JsonObject();
            reply.addProperty("code", CODE_BAD);
            reply.addProperty("msg", "bad request: " + e.getMessage());
            send(ex, "application/json;charset=UTF-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Returns the data of the answer: a String is sent as a JSON string ("S": the app parses it
     * again), a JsonElement as it is ("O"), null as no data.
     */
    private Object route(String path, Map<String, String> q, JsonObject body, HttpExchange ex) {
        if (path.equals("user/login")) {
            return state.login(str(body, "userName"), decrypt(str(body, "password")), body.has("language") ? body.get("language").getAsInt() : 0);
        }
        int user = state.userOfToken(ex.getRequestHeaders().getFirst("token"));
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        switch (path) {
            case "user/getUser": return state.getUser(user);
            case "user/getUserInfo": return state.getUserInfo(user, base);
            case "user/changePassword": return state.changePassword(user, decrypt(str(body, "oldPswd")), decrypt(str(body, "newPswd")));
            case "cloud-auth/changeLanguage": return state.changeLanguage(user, intArg(q, "language"));
            case "user/getAllCstmUser": return state.customerUsers();
            case "energy/getAllPlant": return state.plants(user);
            case "energy/updatePlant": return state.updatePlant(user, body);
            case "energy/deletePlant": return state.deletePlant(user, intArg(q, "plantId"));
            case "energy/getDtusOfPlant": return state.devicesOfPlant(user, intArg(q, "plantId"));
            case "energy/updateDtus": return state.updateDevice(user, body.has("reqDtuInfo") ? body.getAsJsonObject("reqDtuInfo") : body);
            case "energy/deleteDtu": return state.deleteDevice(user, intArg(q, "dtuId"));
            case "energy/getAppNowAlarmsWithPage": return state.alarms(user, null, true, null, null, intArg(q, "currentPage"), intArg(q, "pageSize"));
            case "energy/getAppHistoryAlarmsWithPage": return state.alarms(user, null, false, null, null, intArg(q, "currentPage"), intArg(q, "pageSize"));
            case "lordetix-energy/getNowAlarmsByDtuIdWithPage":
                return state.alarms(user, intArg(q, "dtuId"), true, q.get("start"), q.get("end"), intArg(q, "currentPage"), intArg(q, "pageSize"));
            case "lordetix-energy/getHistoryAlarmsByDtuIdWithPage":
                return state.alarms(user, intArg(q, "dtuId"), false, q.get("start"), q.get("end"), intArg(q, "currentPage"), intArg(q, "pageSize")).toString();
            case "minsys/getPlantData":
            case "minsys/getPlantModels": return state.plantModels(user, intArg(q, "plantId"));
            case "minsys/updatePlantModel": return state.updatePlantModels(user, body);
            case "minsys/getHistoricalPlantData":
                return state.plantHistory(user, intArg(q, "plantId"), q.get("startD"), q.get("endD"), q.containsKey("modelId") ? (Long) (long) intArg(q, "modelId") : null);
            case "minsys/isNewData": return state.onlineStatus(user, intArg(q, "dtuId"));
            case "minsys/fetchOverAllPowerInfo": return state.deepInfo(user, intArg(q, "dtuId"));
            case "minsys/fetchOverAllPowerInfoApp": return state.flow(user, intArg(q, "dtuId"));
            case "minsys/fetchBatteryInfo": return state.batteryInfo(user, intArg(q, "dtuId"));
            case "minsys/fetchLoadInfo": return state.loadInfo(user, intArg(q, "dtuId"));
            case "minsys/fetchOSIMInfo": return state.osimInfo(user, intArg(q, "dtuId"));
            case "minsys/fetchPvInfo": return state.pvInfo(user, intArg(q, "dtuId"));
            case "minsys/fetchNetInfo": return state.netInfo(user, intArg(q, "dtuId"));
            case "minsys/fetchBatterySoc": return state.socCurve(user, intArg(q, "dtuId"), q.get("date"));
            case "minsys/fetchPowersHistory": return state.powerCurves(user, intArg(q, "dtuId"), q.get("date"));
            case "minsys/fetchPowerHistoryBetweenTime": return state.pcsMeterCurves(user, intArg(q, "dtuId"), q.get("currentDate"));
            case "minsys/outdoorCabinet/liveSummary": return state.cabinetSummary(user, intArg(q, "dtuId"));
            case "minsys/fetchNowCommandStatus": return state.settings(user, intArg(q, "dtuId"));
            case "vendor-minsys/setCommonCommand": return state.setCommand(user, body);
            case "minsys/setStartOrStopCommand": return state.setStartOrStop(user, body);
            default: throw new ApiError("404", "no such endpoint: " + path);
        }
    }

    /** Decrypts a Base64 (line breaks allowed) RSA/ECB/PKCS1 text with the server's private key. */
    private String decrypt(String base64) {
        if (base64 == null || base64.isEmpty()) throw new ApiError(CODE_BAD, "missing password");
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new ApiError(CODE_BAD, "password not encrypted with the current public key");
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static int intArg(Map<String, String> q, String key) {
        try {
            return Integer.parseInt(q.get(key));
        } catch (NumberFormatException e) {
            throw new ApiError(CODE_BAD, "parameter " + key + " must be a number");
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) map.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
