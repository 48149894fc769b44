// Backend stand-in for tests and the launcher: the in-memory data, loaded from backend-seed.json.
package stub.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Store {

    final JSONObject seed;
    final JSONArray schools, users, courses, plans, comments, records;
    /** token → userId; phone → SMS code; userId → login log. */
    final Map<String, String> tokens = new HashMap<>(), sms = new HashMap<>();
    final Map<String, List<String>> logs = new HashMap<>();
    private final Random random = new Random();
    private int seq = 100;

    Store() {
        try (InputStream in = Store.class.getResourceAsStream("/backend-seed.json")) {
            seed = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("backend-seed.json not on the class path", e);
        }
        schools = seed.getJSONArray("schools");
        users = seed.getJSONArray("users");
        courses = seed.getJSONArray("courses");
        plans = seed.getJSONArray("plans");
        comments = seed.getJSONArray("comments");
        records = seed.getJSONArray("records");
        Map<String, JSONObject> rooms = new HashMap<>();
        for (JSONObject s : all(schools))
            for (JSONObject b : all(s.getJSONArray("buildings")))
                for (JSONObject f : all(b.getJSONArray("floors")))
                    for (JSONObject r : all(f.getJSONArray("rooms"))) {
                        JSONObject at = new JSONObject();
                        at.put("schoolId", s.getString("id"));
                        at.put("buildingId", b.getString("id"));
                        at.put("floorId", f.getString("id"));
                        at.put("location", b.getString("name") + " " + r.getString("name"));
                        at.put("onlineStatus", r.getIntValue("online"));
                        rooms.put(r.getString("id"), at);
                    }
        for (JSONObject c : all(courses)) c.putAll(rooms.get(c.getString("roomId")));
        stamp(comments, "commentTime");
        stamp(records, "time");
    }

    /** Turns daysAgo + at into a "yyyy-MM-dd HH:mm" field counted back from today. */
    private static void stamp(JSONArray list, String field) {
        for (JSONObject o : all(list))
            o.put(field, LocalDate.now().minusDays(o.getIntValue("daysAgo")) + " " + o.getString("at"));
    }

    static List<JSONObject> all(JSONArray a) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < a.size(); i++) list.add(a.getJSONObject(i));
        return list;
    }

    static List<JSONObject> where(JSONArray a, Predicate<JSONObject> p) {
        return all(a).stream().filter(p).collect(Collectors.toList());
    }

    static JSONObject find(JSONArray a, String key, String value) {
        for (JSONObject o : all(a)) if (o.getString(key).equals(value)) return o;
        return null;
    }

    String nextId(String prefix) {
        return prefix + (++seq);
    }

    String newToken(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    JSONObject byToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : find(users, "userId", id);
    }

    JSONObject userByName(String name) {
        for (JSONObject u : all(users))
            if (name.equals(u.getString("account")) || name.equals(u.getString("phone"))) return u;
        return null;
    }

    String sendSms(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        sms.put(phone, code);
        System.out.println("[sms] " + phone + " code " + code);
        return code;
    }

    boolean smsOk(String phone, String code) {
        return code != null && code.equals(sms.get(phone));
    }

    JSONObject course(String id) {
        return find(courses, "curriculumId", id);
    }

    List<JSONObject> coursesOf(String schoolId) {
        return where(courses, c -> c.getString("schoolId").equals(schoolId));
    }

    String schoolOf(JSONObject item) {
        return course(item.getString("curriculumId")).getString("schoolId");
    }

    /** Comments or records of the school the user may see: an admin sees all, others their own. */
    List<JSONObject> visible(JSONArray list, JSONObject user, String schoolId) {
        return where(list, o -> schoolOf(o).equals(schoolId)
                && (user.getIntValue("admin") == 1 || o.getString("userId").equals(user.getString("userId"))));
    }

    JSONObject plan(String userId, String curriculumId) {
        for (JSONObject p : all(plans))
            if (p.getString("userId").equals(userId) && p.getString("curriculumId").equals(curriculumId)) return p;
        return null;
    }

    /** A list row for one course: a copy of the course, whose fields are named as the app reads them. */
    static JSONObject row(JSONObject course) {
        return new JSONObject(new LinkedHashMap<>(course));
    }

    String userName(String userId) {
        JSONObject u = find(users, "userId", userId);
        return u == null ? "" : u.getString("name");
    }

    /** One evaluation record as the score list and record info show it. */
    JSONObject recordRow(JSONObject r) {
        JSONObject c = course(r.getString("curriculumId"));
        JSONObject o = new JSONObject(true);
        o.put("scoreId", r.getString("scoreId"));
        o.put("templateName", r.getString("templateName"));
        o.put("score", r.getIntValue("score"));
        o.put("time", r.getString("time"));
        o.put("userName", userName(r.getString("userId")));
        o.put("curriculumId", c.getString("curriculumId"));
        o.put("roomId", c.getString("roomId"));
        o.put("courseName", c.getString("courseName"));
        o.put("teacherName", c.getString("teacherName"));
        o.put("className", c.getString("className"));
        o.put("location", c.getString("location"));
        o.put("courseStatus", c.getIntValue("courseStatus"));
        return o;
    }
}
