/*
 * State of the cloud stand-in (test scope): users, sessions, plants, devices, alarms and device
 * settings, seeded from seed.json and kept in memory. Every answer is computed from it; updates
 * and deletes change it. Day curves (power, SOC) and daily energies are computed from each
 * device's rated power and battery capacity for the requested date, in the plant's time zone.
 */
package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static standin.cloud.CloudServer.CODE_BAD;
import static standin.cloud.CloudServer.CODE_ROLE;
import static standin.cloud.CloudServer.CODE_TOKEN;

public class CloudState {

    static final ZoneId SERVER_ZONE = ZoneId.of("Asia/Shanghai");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The app's own rule for account passwords (ChangePasswordActivity). */
    static final Pattern PASSWORD = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)(?![0-9a-zA-Z]+$)(?![0-9\\W]+$)(?![a-zA-Z\\W]+$)[0-9A-Za-z\\W]{8,16}$");

    final JsonArray users, plants, devices, alarms, modules;
    final JsonObject typeDefaults, settingsDefaults, settings;
    final Map<String, Integer> tokens = new HashMap<>();
    /** When each token was given; a session ends after the setting standin.cloud.sessionSeconds (0: never). */
    final Map<String, Long> loginTimes = new HashMap<>();
    final long sessionMillis = Long.getLong("standin.cloud.sessionSeconds", 0) * 1000;

    CloudState(JsonObject seed) {
        users = seed.getAsJsonArray("users");
        plants = seed.getAsJsonArray("plants");
        devices = seed.getAsJsonArray("devices");
        alarms = seed.getAsJsonArray("alarms");
        modules = seed.getAsJsonArray("modules");
        typeDefaults = seed.getAsJsonObject("typeDefaults");
        settingsDefaults = seed.getAsJsonObject("settingsDefaults");
        settings = seed.getAsJsonObject("settings");
        for (JsonElement d : devices) applyTypeDefaults(d.getAsJsonObject());
    }

    // ---- users and sessions ----

    JsonObject login(String userName, String password, int language) {
        JsonObject user = find(users, "userName", userName);
        if (user == null || !user.get("password").getAsString().equals(password)) {
            throw new CloudServer.ApiError(CODE_BAD, "wrong user name or password");
        }
        user.addProperty("language", language);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("id").getAsInt());
        loginTimes.put(token, System.currentTimeMillis());
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("userId", user.get("id").getAsInt());
        return data;
    }

    int userOfToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        boolean ended = id != null && sessionMillis > 0 && System.currentTimeMillis() - loginTimes.get(token) > sessionMillis;
        if (id == null || ended || find(users, "id", id) == null) throw new CloudServer.ApiError(CODE_TOKEN, "token expired, log in again");
        return id;
    }

    String getUser(int userId) {
        JsonObject user = find(users, "id", userId);
        JsonObject data = new JsonObject();
        data.addProperty("userId", userId);
        data.addProperty("userName", user.get("userName").getAsString());
        data.addProperty("name", user.get("name").getAsString());
        data.addProperty("roleId", user.get("roleId").getAsInt());
        return data.toString();
    }

    String getUserInfo(int userId, String baseUrl) {
        JsonObject data = new JsonObject();
        data.addProperty("name", find(users, "id", userId).get("name").getAsString());
        data.addProperty("headImg", baseUrl + "user/avatar?id=" + userId);
        return data.toString();
    }

    /** A 64x64 PNG in a colour of the user's own (the avatar image the app loads from headImg). */
    byte[] avatar(int userId) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((userId * 0.27f) % 1f, 0.6f, 0.85f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    Object changePassword(int userId, String oldPassword, String newPassword) {
        JsonObject user = find(users, "id", userId);
        if (!user.get("password").getAsString().equals(oldPassword)) throw bad("old password is wrong");
        if (!PASSWORD.matcher(newPassword).matches()) throw bad("new password does not meet the rules");
        user.addProperty("password", newPassword);
        return null;
    }

    Object changeLanguage(int userId, int language) {
        find(users, "id", userId).addProperty("language", language);
        return null;
    }

    String customerUsers() {
        JsonArray list = new JsonArray();
        for (JsonElement e : users) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("roleId").getAsInt() > 2) continue;
            JsonObject item = new JsonObject();
            item.addProperty("f0102_Id", u.get("id").getAsInt());
            item.addProperty("name", u.get("name").getAsString());
            list.add(item);
        }
        return list.toString();
    }

    private int role(int userId) {
        return find(users, "id", userId).get("roleId").getAsInt();
    }

    /** GENERAL users (role 1) only read; the app hides every editing entry from them too. */
    private void requireWriter(int userId) {
        if (role(userId) == 1) throw new CloudServer.ApiError(CODE_ROLE, "this account may not change plants, devices or settings");
    }

    // ---- plants ----

    /** Customers (roles 1, 2) see the plants they belong to; the admin roles see all. */
    private boolean sees(int userId, JsonObject plant) {
        return role(userId) > 2 || plant.getAsJsonArray("userIds").contains(new JsonPrimitive(userId));
    }

    private JsonObject plant(int userId, int plantId) {
        JsonObject plant = find(plants, "plantId", plantId);
        if (plant == null || !sees(userId, plant)) throw bad("no plant " + plantId);
        return plant;
    }

    String plants(int userId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : plants) {
            JsonObject p = e.getAsJsonObject();
            if (!sees(userId, p)) continue;
            JsonObject item = new JsonObject();
            for (String key : new String[]{"plantId", "name", "designPower", "deviceTypeId", "installDate", "installer",
                    "latitude", "longitude", "position", "status", "timeZone"}) {
                if (p.has(key)) item.add(key, p.get(key));
            }
            JsonArray names = new JsonArray();
            for (JsonElement id : p.getAsJsonArray("userIds")) {
                JsonObject u = find(users, "id", id.getAsInt());
                if (u != null) names.add(u.get("name").getAsString());
            }
            item.add("f0102_Ids", p.getAsJsonArray("userIds").deepCopy());
            item.add("userNames", names);
            JsonObject creator = find(users, "id", p.get("createdBy").getAsInt());
            item.addProperty("cstUserCreate", creator != null && creator.get("roleId").getAsInt() <= 2);
            list.add(item);
        }
        return list.toString();
    }

    Object updatePlant(int userId, JsonObject body) {
        requireWriter(userId);
        int plantId = body.has("plantId") ? body.get("plantId").getAsInt() : 0;
        JsonObject plant;
        if (plantId == 0) {
            if (text(body, "name") == null) throw bad("a plant needs a name");
            plant = new JsonObject();
            plant.addProperty("plantId", nextId(plants, "plantId"));
            plant.addProperty("createdBy", userId);
            plant.addProperty("installDate", System.currentTimeMillis());
            plant.addProperty("status", 1);
            plant.addProperty("price", 0.5);
            JsonArray ids = new JsonArray();
            ids.add(userId);
            plant.add("userIds", ids);
            JsonArray enabled = new JsonArray();
            for (int i = 0; i < 4; i++) enabled.add(modules.get(i * 2).getAsJsonObject().get("code"));
            plant.add("modules", enabled);
            plants.add(plant);
        } else {
            plant = plant(userId, plantId);
        }
        for (String key : new String[]{"name", "designPower", "deviceTypeId", "installDate", "installer",
                "latitude", "longitude", "position", "status", "timeZone"}) {
            if (!body.has(key) || body.get(key).isJsonNull()) continue;
            if (key.equals("name") && text(body, "name") == null) throw bad("a plant needs a name");
            plant.add(key, body.get(key));
        }
        if (body.has("userId") && body.get("userId").isJsonArray() && body.getAsJsonArray("userId").size() > 0) {
            for (JsonElement id : body.getAsJsonArray("userId")) {
                if (find(users, "id", id.getAsInt()) == null) throw bad("no user " + id);
            }
            plant.add("userIds", body.getAsJsonArray("userId").deepCopy());
        }
        return null;
    }

    Object deletePlant(int userId, int plantId) {
        requireWriter(userId);
        plants.remove(plant(userId, plantId));
        for (JsonObject d : list(devices)) {
            if (d.get("plantId").getAsInt() == plantId) removeDevice(d);
        }
        return null;
    }

    // ---- devices ----

    private JsonObject device(int userId, int dtuId) {
        JsonObject d = find(devices, "id", dtuId);
        if (d == null || !sees(userId, find(plants, "plantId", d.get("plantId").getAsInt()))) throw bad("no device " + dtuId);
        return d;
    }

    private void applyTypeDefaults(JsonObject d) {
        JsonObject defaults = d.has("type") && !d.get("type").isJsonNull() ? typeDefaults.getAsJsonObject(d.get("type").getAsString()) : null;
        if (defaults == null) defaults = typeDefaults.getAsJsonObject("3");
        for (Map.Entry<String, JsonElement> e : defaults.entrySet()) {
            if (!e.getKey().equals("versionV") && !d.has(e.getKey())) d.add(e.getKey(), e.getValue());
        }
        if (defaults.has("versionV")) d.add("versionV", defaults.get("versionV"));
        else d.remove("versionV");
    }

    private boolean activeAlarm(int dtuId) {
        for (JsonObject a : list(alarms)) {
            if (a.get("dtuId").getAsInt() == dtuId && !a.has("end")) return true;
        }
        return false;
    }

    String devicesOfPlant(int userId, int plantId) {
        plant(userId, plantId);
        JsonArray list = new JsonArray();
        for (JsonObject d : list(devices)) {
            if (d.get("plantId").getAsInt() != plantId) continue;
            JsonObject item = new JsonObject();
            for (String key : new String[]{"id", "plantId", "sn", "type", "address", "deviceTypeId", "versionV"}) {
                if (d.has(key)) item.add(key, d.get(key));
            }
            item.addProperty("hasNowAlarm", activeAlarm(d.get("id").getAsInt()));
            list.add(item);
        }
        return list.toString();
    }

    Object updateDevice(int userId, JsonObject body) {
        requireWriter(userId);
        int id = body.has("id") ? body.get("id").getAsInt() : 0;
        JsonObject d = id == 0 ? null : device(userId, id);
        String sn = text(body, "sn");
        if (body.has("sn") && sn == null || d == null && sn == null) throw bad("a device needs its serial number");
        if (sn != null) {
            JsonObject other = find(devices, "sn", sn);
            if (other != null && other != d) throw bad("serial number " + sn + " is already registered");
        }
        if (body.has("plantId")) plant(userId, body.get("plantId").getAsInt());
        else if (d == null) throw bad("a device needs a plant");
        if (d == null) {
            d = new JsonObject();
            d.addProperty("id", nextId(devices, "id"));
            d.addProperty("deviceTypeId", 2);
            d.addProperty("online", false);
            d.add("live", new JsonObject());
            devices.add(d);
        }
        if (body.has("type") && !body.get("type").equals(d.get("type"))) {
            // A new type brings that type's rated power, capacity and packs.
            for (String key : new String[]{"ratedPower", "capacity", "pv", "packs"}) d.remove(key);
        }
        for (String key : new String[]{"plantId", "sn", "type", "address", "deviceTypeId"}) {
            if (body.has(key) && !body.get(key).isJsonNull()) d.add(key, body.get(key));
        }
        applyTypeDefaults(d);
        return null;
    }

    Object deleteDevice(int userId, int dtuId) {
        requireWriter(userId);
        removeDevice(device(userId, dtuId));
        return null;
    }

    private void removeDevice(JsonObject d) {
        devices.remove(d);
        int id = d.get("id").getAsInt();
        for (JsonObject a : list(alarms)) if (a.get("dtuId").getAsInt() == id) alarms.remove(a);
        settings.remove(String.valueOf(id));
    }

    private static double live(JsonObject d, String key) {
        JsonObject live = d.getAsJsonObject("live");
        return live.has(key) ? live.get(key).getAsDouble() : 0;
    }

    /** One decimal; adding 0.0 turns a rounded -0.0 into 0.0. */
    private static String num(double v) {
        return String.format(Locale.ROOT, "%.1f", round1(v) + 0.0);
    }

    String onlineStatus(int userId, int dtuId) {
        JsonObject d = device(userId, dtuId);
        boolean online = d.get("online").getAsBoolean();
        JsonObject data = new JsonObject();
        data.addProperty("last", online);
        data.addProperty("time", online ? LocalDateTime.now(SERVER_ZONE).format(TIME) : text(d, "lastReport") == null ? "" : text(d, "lastReport"));
        return data.toString();
    }

    private static String batteryStatus(double batteryPower) {
        return batteryPower > 0 ? "Charging" : batteryPower < 0 ? "Discharging" : "Idle";
    }

    String deepInfo(int userId, int dtuId) {
        JsonObject d = device(userId, dtuId);
        double battery = live(d, "batteryPower"), grid = live(d, "gridPower");
        boolean cabinet = d.get("deviceTypeId").getAsInt() == 7;
        JsonObject data = new JsonObject();
        data.addProperty("pvPower", live(d, "pvPower"));
        data.addProperty("batteryPower", battery);
        data.addProperty("batteryStatus", batteryStatus(battery));
        data.addProperty("elecToGridPower", Math.max(0, -grid));
        data.addProperty("elecUsedPower", Math.max(0, grid));
        data.addProperty("loadPower", num(live(d, "loadPower")));
        // The app shows the 215 cabinet's SOC as sent, other devices' SOC as a number.
        data.addProperty("soc", cabinet ? Math.round(live(d, "soc")) + "%" : num(live(d, "soc")));
        data.addProperty("meterPower", num(grid));
        data.addProperty("pcsPower", num(-battery));
        data.addProperty("last", d.get("online").getAsBoolean());
        return data.toString();
    }

    /**
     * The power-flow picture of the inverter home: flows as numbers whose sign gives the
     * direction (battery > 0 discharges, grid > 0 exports), which parts are on, the texts shown
     * beside them and acStatus as an index into the app's ac_state list (0 standby, 1 on-grid).
     */
    JsonObject flow(int userId, int dtuId) {
        JsonObject d = device(userId, dtuId);
        boolean online = d.get("online").getAsBoolean();
        JsonObject set = storedSettings(d);
        boolean running = online && (!set.has("startOrStop") || set.get("startOrStop").getAsInt() == 1);
        double pv = live(d, "pvPower"), battery = -live(d, "batteryPower"), load = live(d, "loadPower"), grid = -live(d, "gridPower");
        JsonObject data = new JsonObject();
        data.addProperty("pvData", pv);
        data.addProperty("batData", battery);
        data.addProperty("loadData", load);
        data.addProperty("gridData", grid);
        data.addProperty("remoteLoadData", 0.0);
        data.addProperty("inverterData", grid);
        data.addProperty("pvOn", online && pv > 0);
        data.addProperty("batOn", online);
        data.addProperty("loadOn", online && load > 0);
        data.addProperty("gridOn", running);
        data.addProperty("remoteLoadOn", false);
        data.addProperty("meterOn", online);
        data.addProperty("pvPower", watts(pv));
        data.addProperty("batPower", watts(battery));
        data.addProperty("batSoc", Math.round(live(d, "soc")) + "%");
        data.addProperty("loadPower", watts(load));
        data.addProperty("gridPower", watts(grid));
        data.addProperty("remoteLoadPower", watts(0));
        data.addProperty("acStatus", running ? 1 : 0);
        return data;
    }

    private static String watts(double v) {
        return String.format(Locale.ROOT, "%.0fw", Math.abs(v));
    }

    String batteryInfo(int userId, int dtuId) {
        JsonObject d = device(userId, dtuId);
        double power = live(d, "batteryPower"), volt = live(d, "batteryVoltage");
        JsonObject data = new JsonObject();
        data.addProperty("status", batteryStatus(power));
        data.addProperty("tmpt", num(live(d, "temperature") - 8));
        data.addProperty("voltage", num(volt));
        data.addProperty("current", num(volt == 0 ? 0 : power / volt));
        data.addProperty("soc", num(live(d, "soc")));
        data.addProperty("soh", "98.0");
        return data.toString();
    }

    String loadInfo(int userId, int dtuId) {
        JsonObject d = device(userId, dtuId);
        JsonObject data = new JsonObject();
        data.addProperty("totalPower", num(live(d, "loadPower")));
        data.addProperty("powerFactor", "0.98");
        data.addProperty("cumulativeEnergy", num(live(d, "loadTotal")));
        data.addProperty("energyToday", num(live(d, "loadToday")));
        return data.toString();
    }

    String osimInfo(int userId, int dtuId) {
        JsonObject d = device(userId, dtuId);
        JsonObject set = storedSettings(d);
        boolean online = d.get("online").getAsBoolean();
        boolean running = online && (!set.has("startOrStop") || set.get("startOrStop").getAsInt() == 1);
        JsonObject data = new JsonObject();
        data.addProperty("tmpt", num(live(d, "temperature")));
        data.addProperty("osmiStatus", !online ? "Offline" : running ? "Running" : "Stopped");
        data.addProperty("workStyle", set.has("style") ? set.get("style").getAsString() : "");
        data.addProperty("acStatus", running ? "Normal" : "Off");
        data.addProperty("dcStatus", running ? "Normal" : "Off");
        data.addProperty("softVersion", set.has("pcu") ? set.get("pcu").getAsString() : "");
        data.addProperty("hardVersion", set.has("dsp") ? set.get("dsp").getAsString() : "");
        return data.toString();
    }

    String pvInfo(int userId, int dtuId) {
        JsonObject d = device(userId, dtuId);
        double half = live(d, "pvPower") / 2;
        JsonObject data = new JsonObject();
        data.addProperty("cumulativeEnergy", num(live(d, "pvTotal")));
        data.addProperty("energyToday", num(live(d, "pvToday")));
        data.addProperty("dcVol1", "360.0");
        data.addProperty("dcVol2", "355.0");
        data.addProperty("dcCur1", num(half / 360));
        data.addProperty("dcCur2", num(half / 355));
        data.addProperty("pPV1", num(half));
        data.addProperty("pPV2", num(half));
        data.addProperty("pvStatus", half > 0 ? "Generating" : "Idle");
        data.addProperty("links", "2");
        return data.toString();
    }

    String netInfo(int userId, int dtuId) {
        JsonObject d = device(userId, dtuId);
        double grid = live(d, "gridPower");
        JsonObject data = new JsonObject();
        for (String phase : new String[]{"A", "B", "C"}) {
            data.addProperty("vol" + phase, "230.0");
            data.addProperty("cur" + phase, num(grid / 3 / 230));
        }
        data.addProperty("frequency", "50.0");
        data.addProperty("totalPower", num(grid));
        data.addProperty("totalRP", "0.0");
        data.addProperty("cEnergy", num(live(d, "buyTotal")));
        data.addProperty("todayEnergy", num(live(d, "buyToday")));
        data.addProperty("dayBuy", num(live(d, "buyToday")));
        data.addProperty("sumBuy", num(live(d, "buyTotal")));
        return data.toString();
    }

    // ---- day curves ----

    /** One day of a device in 15-minute steps; battery power > 0 charges, grid power > 0 imports. */
    static final class Day {
        final long[] time = new long[96];
        final double[] pv = new double[96], load = new double[96], battery = new double[96], grid = new double[96], soc = new double[96];
        double pvEnergy, chargeEnergy, dischargeEnergy;
        /** Energies by price band: 0 tip, 1 peak, 2 flat, 3 valley. */
        final double[] charge = new double[4], discharge = new double[4];
    }

    static int band(double hour) {
        if (hour >= 19 && hour < 21) return 0;
        if (hour >= 10 && hour < 15 || hour >= 18 && hour < 19) return 1;
        if (hour < 8 || hour >= 23) return 3;
        return 2;
    }

    private ZoneId zoneOf(JsonObject plant) {
        try {
            return ZoneId.of(plant.get("timeZone").getAsString());
        } catch (RuntimeException e) {
            return SERVER_ZONE;
        }
    }

    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text);
        } catch (DateTimeParseException | NullPointerException e) {
            throw bad("dates are written yyyy-MM-dd");
        }
    }

    Day day(JsonObject d, LocalDate date) {
        Day day = new Day();
        double rated = d.get("ratedPower").getAsDouble(), capacity = d.get("capacity").getAsDouble(), soc = 50;
        boolean pv = d.get("pv").getAsBoolean();
        double k = 0.7 + 0.03 * Math.floorMod(date.toEpochDay() * 7, 11);
        long start = date.atStartOfDay(zoneOf(find(plants, "plantId", d.get("plantId").getAsInt()))).toInstant().toEpochMilli();
        for (int i = 0; i < 96; i++) {
            double h = i / 4.0 + 0.125;
            double p = pv ? rated * 0.8 * k * Math.max(0, Math.sin(Math.PI * (h - 6) / 12)) : 0;
            double load = rated * (pv ? 0.1 : 0.3) * (1 + (pv ? 1 : 0.5) * Math.max(0, Math.sin(Math.PI * (h - 16) / 6)));
            double bat = pv ? p - load : h < 6 ? 0.5 * rated : band(h) <= 1 ? -0.5 * rated : 0;
            bat = Math.max(-0.5 * rated, Math.min(0.5 * rated, bat));
            if (bat > 0 && soc >= 100 || bat < 0 && soc <= 10) bat = 0;
            double kwh = bat * 0.25 / 1000;
            soc = Math.max(10, Math.min(100, soc + kwh / capacity * 100));
            day.time[i] = start + i * 15 * 60_000L;
            day.pv[i] = round1(p);
            day.load[i] = round1(load);
            day.battery[i] = round1(bat);
            day.grid[i] = round1(load - p + bat);
            day.soc[i] = round1(soc);
            day.pvEnergy += p * 0.25 / 1000;
            if (kwh > 0) {
                day.chargeEnergy += kwh;
                day.charge[band(h)] += kwh;
            } else {
                day.dischargeEnergy -= kwh;
                day.discharge[band(h)] -= kwh;
            }
        }
        return day;
    }

    private static double round1(double v) {
        return Math.round(v * 10) / 10.0;
    }

    private static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static JsonArray points(Day day, double[] values) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < 96; i++) {
            JsonObject point = new JsonObject();
            point.addProperty("time", day.time[i]);
            point.addProperty("value", values[i]);
            list.add(point);
        }
        return list;
    }

    String socCurve(int userId, int dtuId, String date) {
        JsonObject d = device(userId, dtuId);
        Day day = day(d, date(date));
        return points(day, day.soc).toString();
    }

    String powerCurves(int userId, int dtuId, String date) {
        JsonObject d = device(userId, dtuId);
        Day day = day(d, date(date));
        JsonObject data = new JsonObject();
        data.add("pvPowers", points(day, day.pv));
        data.add("batteryPowers", points(day, day.battery));
        data.add("loadPowers", points(day, day.load));
        data.add("gridPowers", points(day, day.grid));
        return data.toString();
    }

    String pcsMeterCurves(int userId, int dtuId, String date) {
        JsonObject d = device(userId, dtuId);
        Day day = day(d, date(date));
        double[] pcs = new double[96];
        for (int i = 0; i < 96; i++) pcs[i] = 0.0 - day.battery[i];
        JsonObject data = new JsonObject();
        data.add("pcsPowers", points(day, pcs));
        data.add("meterPowers", points(day, day.grid));
        return data.toString();
    }

    // ---- 215 cabinet ----

    JsonObject cabinetSummary(int userId, int dtuId) {
        JsonObject d = device(userId, dtuId);
        double battery = live(d, "batteryPower") / 1000, grid = live(d, "gridPower") / 1000, load = live(d, "loadPower") / 1000;
        double soc = live(d, "soc"), volt = live(d, "batteryVoltage");
        boolean online = d.get("online").getAsBoolean();
        Day today = day(d, LocalDate.now(zoneOf(find(plants, "plantId", d.get("plantId").getAsInt()))));
        double price = find(plants, "plantId", d.get("plantId").getAsInt()).get("price").getAsDouble();

        JsonObject pcs = new JsonObject();
        put(pcs, "totalActivePower", -battery, "batPower", -battery, "batVol", volt, "batCur", volt == 0 ? 0 : -battery * 1000 / volt,
                "gridVol", 400, "totalFreq", 50, "totalFactor", 0.99, "envTemp", live(d, "temperature"),
                "dayCEnergy", live(d, "chargeToday"), "dayDEnergy", live(d, "dischargeToday"),
                "totalCEnergy", live(d, "chargeTotal"), "totalDEnergy", live(d, "dischargeTotal"),
                "phaseACur", -battery * 1000 / 3 / 230, "phaseBCur", -battery * 1000 / 3 / 230, "phaseCCur", -battery * 1000 / 3 / 230,
                "lineAbVol", 400, "lineBcVol", 400, "lineAcVol", 400);
        pcs.addProperty("pcsState", online ? "Running" : "Stopped");

        int packs = d.has("packs") ? d.get("packs").getAsInt() : 0;
        JsonArray cells = new JsonArray();
        double maxV = 0, minV = 9, maxT = 0, minT = 99;
        for (int p = 0; p < packs; p++) {
            JsonArray vols = new JsonArray(), temps = new JsonArray();
            for (int c = 0; c < 16; c++) {
                double v = round2(3.0 + 0.4 * soc / 100 + 0.005 * (((p * 16 + c) * 7) % 5 - 2));
                double t = 25 + ((p * 16 + c) * 3) % 4;
                vols.add(v);
                temps.add(t);
                maxV = Math.max(maxV, v);
                minV = Math.min(minV, v);
                maxT = Math.max(maxT, t);
                minT = Math.min(minT, t);
            }
            JsonObject extra = new JsonObject();
            extra.addProperty("fuseLeft", 26.0 + p);
            extra.addProperty("fuseRight", 26.5 + p);
            extra.addProperty("negativePoles", 27.0 + p);
            extra.addProperty("positivePoles", 27.5 + p);
            JsonObject tmps = new JsonObject();
            tmps.add("packData", temps);
            tmps.add("extraPackData", extra);
            JsonObject cell = new JsonObject();
            cell.add("tmps", tmps);
            cell.add("vols", vols);
            cells.add(cell);
        }
        JsonObject bms = new JsonObject();
        put(bms, "soc", soc, "soh", 98, "vol", volt, "cur", volt == 0 ? 0 : battery * 1000 / volt, "power", battery,
                "cellVolMax", maxV, "cellVolMin", minV, "cellVolDiff", round2(maxV - minV),
                "cellTempMax", maxT, "cellTempMin", minT, "cellTempDiff", maxT - minT, "cycleCount", 312,
                "totalChargeEnergy", live(d, "chargeTotal"), "totalDischargeEnergy", live(d, "dischargeTotal"),
                "allowMaxChargePower", d.get("ratedPower").getAsDouble() / 1000, "allowMaxDischargePower", d.get("ratedPower").getAsDouble() / 1000);
        bms.addProperty("bmsRunStatus", batteryStatus(battery));

        JsonObject gmeter = new JsonObject();
        String[] bands = {"tip", "peak", "flat", "valley"};
        for (int b = 0; b < 4; b++) {
            put(gmeter, bands[b] + "ChargeEnergy", today.charge[b], bands[b] + "DischargeEnergy", today.discharge[b]);
        }
        put(gmeter, "totalCEnergy", live(d, "chargeTotal"), "totalDEnergy", live(d, "dischargeTotal"),
                "dayEarning", (live(d, "dischargeToday") - live(d, "chargeToday") * 0.5) * price,
                "sumEarning", (live(d, "dischargeTotal") - live(d, "chargeTotal") * 0.5) * price);

        JsonObject tmeter = new JsonObject();
        put(tmeter, "totalActivePower", grid, "totalFreq", 50, "totalFactor", 0.98);
        for (String phase : new String[]{"A", "B", "C"}) {
            put(tmeter, "phase" + phase + "Vol", 230, "phase" + phase + "Cur", grid * 1000 / 3 / 230, "phase" + phase + "ActivePower", grid / 3);
        }

        JsonObject status = new JsonObject();
        status.addProperty("pcs", online);
        status.addProperty("bms", online);
        status.addProperty("meter", online);
        status.addProperty("soc", (float) soc);
        status.addProperty("pcsDataNum", (float) -battery);
        status.addProperty("pcsData", num(-battery) + " kW");
        status.addProperty("meterDataNum", (float) grid);
        status.addProperty("meterData", num(grid) + " kW");
        status.addProperty("bmsrDataNum", (float) load);
        status.addProperty("bmsData", num(load) + " kW");
        status.addProperty("batCdState", battery > 0 ? 1 : battery < 0 ? 2 : 0);

        JsonObject data = new JsonObject();
        data.add("pcs", pcs);
        data.add("bms", bms);
        data.add("gmeter", gmeter);
        data.add("tmeter", tmeter);
        data.add("cell", cells);
        data.add("Status", status);
        return data;
    }

    /** Adds name/number pairs as text with one decimal (two below 10). */
    private static void put(JsonObject o, Object... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            double v = ((Number) pairs[i + 1]).doubleValue();
            o.addProperty((String) pairs[i], Math.abs(v) < 10 ? String.format(Locale.ROOT, "%.2f", round2(v) + 0.0) : num(v));
        }
    }

    // ---- plant statistics ----

    JsonArray plantModels(int userId, int plantId) {
        JsonObject plant = plant(userId, plantId);
        double price = plant.get("price").getAsDouble();
        Map<String, Double> sums = new HashMap<>();
        for (JsonObject d : list(devices)) {
            if (d.get("plantId").getAsInt() != plantId) continue;
            for (String key : new String[]{"pvToday", "pvTotal", "chargeToday", "chargeTotal", "dischargeToday", "dischargeTotal"}) {
                sums.merge(key, live(d, key), Double::sum);
            }
        }
        JsonArray enabled = plant.getAsJsonArray("modules");
        List<JsonObject> ordered = new ArrayList<>();
        for (int i = 0; i < modules.size(); i++) {
            JsonObject m = modules.get(i).getAsJsonObject();
            String code = m.get("code").getAsString();
            boolean daily = code.endsWith("_DAILY");
            String period = daily ? "Today" : "Total";
            double value = code.startsWith("PV") ? sums.getOrDefault("pv" + period, 0.0)
                    : code.startsWith("SAVE") ? (sums.getOrDefault("pv" + period, 0.0) + sums.getOrDefault("discharge" + period, 0.0)) * price
                    : code.startsWith("CHARGE") ? sums.getOrDefault("charge" + period, 0.0)
                    : sums.getOrDefault("discharge" + period, 0.0);
            JsonObject item = new JsonObject();
            item.addProperty("id", (long) plantId * 100 + i + 1);
            item.addProperty("enabled", enabled.contains(m.get("code")));
            item.addProperty("plantId", (long) plantId);
            item.addProperty("userId", String.valueOf(userId));
            item.addProperty("code", code);
            item.addProperty("type", daily ? 1L : 2L);
            item.addProperty("value", code.startsWith("SAVE") ? String.format(Locale.ROOT, "%.2f", value) : num(value));
            item.addProperty("desc", m.get("desc").getAsString());
            item.addProperty("dataTypeId", i / 2 + 1);
            ordered.add(item);
        }
        // Applied modules first, in the order the user arranged them.
        ordered.sort((a, b) -> Integer.compare(rank(enabled, a), rank(enabled, b)));
        JsonArray list = new JsonArray();
        ordered.forEach(list::add);
        return list;
    }

    private static int rank(JsonArray enabled, JsonObject model) {
        for (int i = 0; i < enabled.size(); i++) if (enabled.get(i).equals(model.get("code"))) return i;
        return enabled.size() + model.get("dataTypeId").getAsInt();
    }

    Object updatePlantModels(int userId, JsonObject body) {
        if (!body.has("plantId") || body.get("plantId").isJsonNull()) throw bad("plantId is missing");
        int plantId = body.get("plantId").getAsInt();
        JsonObject plant = plant(userId, plantId);
        JsonArray codes = new JsonArray();
        if (body.has("list") && body.get("list").isJsonArray()) {
            for (JsonElement id : body.getAsJsonArray("list")) {
                long index = id.getAsLong() - (long) plantId * 100 - 1;
                if (index < 0 || index >= modules.size()) throw bad("no module " + id + " in plant " + plantId);
                codes.add(modules.get((int) index).getAsJsonObject().get("code"));
            }
        }
        plant.add("modules", codes);
        return null;
    }

    JsonObject plantHistory(int userId, int plantId, String startD, String endD, Long modelId) {
        JsonObject plant = plant(userId, plantId);
        LocalDate from = date(startD), to = date(endD);
        if (to.isBefore(from) || from.plusDays(400).isBefore(to)) throw bad("the date range is empty or too long");
        String code = "PV_DAILY";
        if (modelId != null) {
            // A model id names one module (plantId * 100 + its index + 1); its code picks the
            // statistic, whichever plant's list the id came from.
            long index = (modelId - 1) % 100;
            if (modelId < 101 || index >= modules.size()) throw bad("no module " + modelId);
            code = modules.get((int) index).getAsJsonObject().get("code").getAsString();
        }
        double price = plant.get("price").getAsDouble();
        JsonArray data = new JsonArray();
        for (LocalDate date = from; !date.isAfter(to); date = date.plusDays(1)) {
            double pv = 0, charge = 0, discharge = 0;
            double[] bandCharge = new double[4], bandDischarge = new double[4];
            for (JsonObject d : list(devices)) {
                if (d.get("plantId").getAsInt() != plantId) continue;
                Day day = day(d, date);
                pv += day.pvEnergy;
                charge += day.chargeEnergy;
                discharge += day.dischargeEnergy;
                for (int b = 0; b < 4; b++) {
                    bandCharge[b] += day.charge[b];
                    bandDischarge[b] += day.discharge[b];
                }
            }
            double earning = round2((pv + discharge) * price);
            JsonObject item = new JsonObject();
            item.addProperty("date", date.atStartOfDay(zoneOf(plant)).toInstant().toEpochMilli());
            item.addProperty("energy", round1(pv));
            item.addProperty("dayEarning", earning);
            item.addProperty("dayChargeEnergy", round1(charge));
            item.addProperty("dayDischargeEnergy", round1(discharge));
            String[] bands = {"tip", "peak", "flat", "valley"};
            for (int b = 0; b < 4; b++) {
                item.addProperty(bands[b] + "ChargeEnergy", round1(bandCharge[b]));
                item.addProperty(bands[b] + "DischargeEnergy", round1(bandDischarge[b]));
            }
            item.addProperty("fee", price);
            item.addProperty("sum", code.startsWith("PV") ? round1(pv) : code.startsWith("SAVE") ? earning
                    : code.startsWith("CHARGE") ? round1(charge) : round1(discharge));
            data.add(item);
        }
        JsonObject result = new JsonObject();
        result.addProperty("unit", code.startsWith("SAVE") ? "" : "kWh");
        result.addProperty("format", 1);
        result.add("data", data);
        return result;
    }

    // ---- alarms ----

    private static long millis(String time) {
        return LocalDateTime.parse(time, TIME).atZone(SERVER_ZONE).toInstant().toEpochMilli();
    }

    JsonObject alarms(int userId, Integer dtuId, boolean active, String start, String end, int page, int pageSize) {
        if (page < 1 || pageSize < 1) throw bad("pages start at 1 and hold at least one item");
        if (dtuId != null) device(userId, dtuId);
        long from = start == null ? Long.MIN_VALUE : date(start).atStartOfDay(SERVER_ZONE).toInstant().toEpochMilli();
        long to = end == null ? Long.MAX_VALUE : date(end).plusDays(1).atStartOfDay(SERVER_ZONE).toInstant().toEpochMilli();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : list(alarms)) {
            JsonObject d = find(devices, "id", a.get("dtuId").getAsInt());
            JsonObject plant = find(plants, "plantId", d.get("plantId").getAsInt());
            long begin = millis(a.get("begin").getAsString());
            if (active == a.has("end") || !sees(userId, plant) || begin < from || begin >= to) continue;
            if (dtuId != null && a.get("dtuId").getAsInt() != dtuId) continue;
            JsonObject item = new JsonObject();
            for (String key : new String[]{"almId", "almTypeId", "deviceName", "signalName", "desc", "prior", "dtuId"}) {
                item.add(key, a.get(key));
            }
            item.addProperty("begin", begin);
            item.addProperty("beginS", a.get("begin").getAsString());
            if (a.has("end")) {
                item.addProperty("end", millis(a.get("end").getAsString()));
                item.addProperty("endS", a.get("end").getAsString());
            }
            item.addProperty("plantId", plant.get("plantId").getAsInt());
            item.addProperty("plantName", plant.get("name").getAsString());
            item.addProperty("sn", d.get("sn").getAsString());
            found.add(item);
        }
        found.sort((a, b) -> Long.compare(b.get("begin").getAsLong(), a.get("begin").getAsLong()));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(found.size(), page * pageSize); i++) list.add(found.get(i));
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("pages", (found.size() + pageSize - 1) / pageSize);
        result.addProperty("total", found.size());
        return result;
    }

    // ---- device settings ----

    private JsonObject storedSettings(JsonObject d) {
        String key = d.get("id").getAsString();
        if (!settings.has(key)) settings.add(key, new JsonObject());
        JsonObject set = settings.getAsJsonObject(key);
        for (Map.Entry<String, JsonElement> e : settingsDefaults.entrySet()) {
            if (!set.has(e.getKey())) set.add(e.getKey(), e.getValue().deepCopy());
        }
        return set;
    }

    String settings(int userId, int dtuId) {
        JsonObject set = storedSettings(device(userId, dtuId)).deepCopy();
        set.addProperty("dtuId", dtuId);
        return set.toString();
    }

    Object setCommand(int userId, JsonObject body) {
        requireWriter(userId);
        if (!body.has("dtuId") || !body.has("cmdTypeId")) throw bad("dtuId and cmdTypeId are required");
        int cmd = body.get("cmdTypeId").getAsInt();
        if (cmd < 16 || cmd > 29) throw bad("unknown command type " + cmd);
        JsonObject set = storedSettings(device(userId, body.get("dtuId").getAsInt()));
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (e.getKey().equals("dtuId") || e.getKey().equals("cmdTypeId") || e.getValue().isJsonNull()) continue;
            if (!COMMAND_FIELDS[cmd - 16].matches("(.* )?" + e.getKey() + "( .*)?")) throw bad(e.getKey() + " is not a setting of command " + cmd);
            JsonElement value = e.getValue();
            // The app writes elecPrice as a JSON text and reads it back as an array.
            if (e.getKey().equals("elecPrice") && value.isJsonPrimitive()) value = JsonParser.parseString(value.getAsString());
            set.add(e.getKey(), value);
        }
        // The plan's ranges and weekdays arrive as lists; the settings hold their count and one
        // flag a weekday (the effect mode, 0 = off), as the app reads them back.
        for (String plan : new String[]{"fc", "fd"}) {
            if (body.has(plan + "TimeGap") && !body.get(plan + "TimeGap").isJsonNull()) {
                set.addProperty(plan + "TimeRangeLen", JsonParser.parseString(body.get(plan + "TimeGap").getAsString()).getAsJsonArray().size());
            }
            if (body.has(plan + "EffectDates") && !body.get(plan + "EffectDates").isJsonNull()) {
                for (String day : WEEKDAYS) set.addProperty(plan + day + "Enable", 0);
                for (JsonElement date : JsonParser.parseString(body.get(plan + "EffectDates").getAsString()).getAsJsonArray()) {
                    JsonObject d = date.getAsJsonObject();
                    set.addProperty(plan + WEEKDAYS[d.get("weekday").getAsInt()] + "Enable", d.get("effectMode").getAsInt());
                }
            }
        }
        return null;
    }

    /** The settings each command type (16..29) carries. */
    static final String[] COMMAND_FIELDS = {
            "style elecPrice",
            "con soc offGridSoc meterMonitor batVolSettable dcBatteryType batVolUpLimit batVolDownLimit acidBatEqVol "
                    + "acidBatFloatVol acidBatEOD elecCode ah batteryProtocol meterProtocol",
            "batPowerAdjustable cPowerLimit dPowerLimit eSCCurUpLimit fcOpen fdOpen fcSocLimit fcEffectDates fcTimeGap "
                    + "fdSocLimit fdEffectDates fdTimeGap",
            "refluxs threePhase shadowScan batActive backUpOutEnable backUpOrder",
            "reactivePower reactivePowerChangeRate",
            "cosPointPowerFactor reactivePowerChangeRate",
            "cosPEnable activePower cosPPowerFactor reactivePowerChangeRate",
            "qUEnable x1 x2 x3 x4 direction reactivePowerCurveDelayTime reactivePowerCurveEndTime",
            "overVoltagePowerReductionEnable u1 u2 u3 x",
            "freqPowerReductionEnable underStart overStart slope",
            "gridProtectionEnable grid10MinAvg vol1 vol2 vol3 vol4 volTime1 volTime2 volTime3 volTime4 "
                    + "freq1 freq2 freq3 freq4 freqTime1 freqTime2 freqTime3 freqTime4",
            "gridReconnectEnable volUpLimit volDownLimit freqUpLimit freqDownLimit ensureTime",
            "adjustMethod",
            "parallelType parallelFlag parallelAddr"};

    /** Weekday names of the settings' flags, by the app's weekday index (0 = Sunday, 6 = Monday). */
    static final String[] WEEKDAYS = {"Sun", "Sat", "Fri", "Thu", "Wen", "Tus", "Mon"};

    Object setStartOrStop(int userId, JsonObject body) {
        requireWriter(userId);
        if (!body.has("dtuId")) throw bad("dtuId is required");
        JsonObject set = storedSettings(device(userId, body.get("dtuId").getAsInt()));
        String value = text(body, "startOrStop");
        if (!"1".equals(value) && !"2".equals(value)) throw bad("startOrStop is 1 (start) or 2 (stop)");
        set.addProperty("startOrStop", Integer.parseInt(value));
        return null;
    }

    // ---- helpers ----

    static CloudServer.ApiError bad(String msg) {
        return new CloudServer.ApiError(CODE_BAD, msg);
    }

    static JsonObject find(JsonArray array, String key, Object value) {
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(String.valueOf(value))) return o;
        }
        return null;
    }

    static List<JsonObject> list(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) list.add(e.getAsJsonObject());
        return list;
    }

    static int nextId(JsonArray array, String key) {
        int max = 0;
        for (JsonElement e : array) max = Math.max(max, e.getAsJsonObject().get(key).getAsInt());
        return max + 1;
    }

    /** The trimmed text at key, or null when it is missing or blank. */
    static String text(JsonObject o, String key) {
        if (!o.has(key) || o.get(key).isJsonNull()) return null;
        String s = o.get(key).getAsString().trim();
        return s.isEmpty() ? null : s;
    }
}
