// Backend stand-in for tests and the launcher: the REST endpoints of the app's WXManager.
package stub.backend;

import static stub.backend.Store.all;
import static stub.backend.Store.find;
import static stub.backend.Store.where;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class Api {

    /** One request: method, path, decoded query, headers (lower-case names) and body. */
    static final class Req {
        final String method, path, body;
        final Map<String, String> query, headers;

        Req(String method, String path, Map<String, String> query, Map<String, String> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        String q(String name) {
            return query.getOrDefault(name, "");
        }

        JSONObject json() {
            return body.trim().startsWith("{") ? JSON.parseObject(body) : new JSONObject();
        }
    }

    interface H { Object on(Req q); }
    interface UserH { Object on(Req q, JSONObject user); }
    interface SchoolH { Object on(Req q, JSONObject user, JSONObject school); }

    private static final String KEY_SAAS = "SAAS_KEY_16BYTES";
    private final Store store;
    private final Pages pages;
    private final Map<String, H> routes = new HashMap<>();

    Api(Store store) {
        this.store = store;
        this.pages = new Pages(store);
        String base = "/gateway/base", tour = "/gateway/app/ddxk/tour/v1", wechat = "/gateway/app/ddxk/WeChat/v1";
        route("POST " + base + "/login/v1/do", this::login);
        route("POST " + base + "/user/v1/delete/log/clear", user(this::deleteLogClear));
        route("DELETE " + base + "/system/user/log/off/user", user(this::offUser));
        route("GET " + base + "/login/v1/refresh/token", user(this::refreshToken));
        route("GET " + base + "/system/school/user/hero/get/school/list/current/user", user(this::getSchool));
        route("GET " + base + "/system/user/hero/check/account/exits", q -> ok(store.userByName(q.q("condition")) != null));
        route("GET " + base + "/login/v1/send/sms/code", this::sendSms);
        route("GET " + base + "/login/hero/check/sms/code",
                q -> store.smsOk(q.q("phoneNumber"), q.q("code")) ? ok(null) : fail(0, "验证码错误"));
        route("POST " + base + "/login/hero/forgot/password", this::forgetPwd);
        route("POST " + base + "/system/user/hero/user/phone/register", this::register);
        route("GET " + base + "/system/tenant/school/hero/get/school/info/by/code", user(this::schoolByCode));
        route("POST " + base + "/system/user/user/apply/bind/school", user(this::bindSchool));
        route("GET " + base + "/dict/data/v1/building/list", school(this::buildings));
        route("GET " + base + "/dict/data/v1/building/floor/list", school(this::floors));
        route("GET " + base + "/dict/data/v1/classroom/list", school(this::rooms));
        route("GET " + base + "/base/data/v1/college/dict", school((q, u, s) -> ok(s.getJSONArray("colleges"))));
        route("GET " + wechat + "/home/page/stat", school(this::homeData));
        route("GET " + wechat + "/home/page/trend", school(this::trend));
        route("GET " + wechat + "/home/page/ranking", school(this::ranking));
        route("GET " + wechat + "/evaluation/distribution", school(this::distribution));
        route("POST " + wechat + "/evaluation/page", school(this::scorePage));
        route("POST " + tour + "/query/tour/list", school(this::ssxkList));
        route("POST " + tour + "/query/fredoom/card/plan/app", school(this::zytkList));
        route("POST " + tour + "/query/evaluate/course/plan/list", school(this::pkjhList));
        route("POST " + tour + "/join/plan", school(this::joinPlan));
        route("POST " + tour + "/exit/plan", school(this::exitPlan));
        route("GET " + tour + "/query/tour/room/tree", school(this::roomTree));
        route("GET " + tour + "/my/tour/data", school(this::tourData));
        route("POST " + tour + "/my/comment/list", school(this::commentList));
        route("GET " + tour + "/del/tour/comment", school(this::commentDelete));
        route("GET " + tour + "/query/evaluate/record/info", school(this::recordInfo));
        route("GET /gateway/app/ddxk/role/v1/isAdmin", school((q, u, s) -> ok(u.getIntValue("admin"))));
        route("GET /hmxk/protocol", q -> pages.protocol());
        route("GET /hmxk/privacy", q -> pages.privacy());
        route("GET /hmxk/detail", pages::detail);
        route("GET /hmxk/score", pages::score);
    }

    /** The answer: an envelope JSONObject, an HTML String, or null for an unknown route. */
    Object handle(Req q) {
        H h = routes.get(q.method + " " + q.path);
        if (h == null) return null;
        synchronized (store) {
            return h.on(q);
        }
    }

    private void route(String key, H h) {
        routes.put(key, h);
    }

    private H user(UserH h) {
        return q -> {
            JSONObject u = store.byToken(q.headers.get("authorization"));
            return u == null ? fail(401, "登录已失效，请重新登录") : h.on(q, u);
        };
    }

    private H school(SchoolH h) {
        return user((q, u) -> {
            JSONObject s = find(store.schools, "id", String.valueOf(q.headers.get("tenant-id")));
            return s == null ? fail(0, "学校不存在") : h.on(q, u, s);
        });
    }

    static JSONObject ok(Object data) {
        return envelope(1, "成功", data);
    }

    static JSONObject fail(int code, String msg) {
        return envelope(code, msg, null);
    }

    static JSONObject envelope(int code, String msg, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        o.put("data", data);
        return o;
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    // ---- accounts ----

    private static String aes(String base64) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY_SAAS.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception | Error e) {
            return null;
        }
    }

    private Object login(Req q) {
        JSONObject b = q.json();
        String name = aes(b.getString("username")), pwd = aes(b.getString("password"));
        JSONObject u = name == null ? null : store.userByName(name);
        if (u == null) return fail(0, "账号不存在");
        if ("2".equals(b.getString("loginType"))) {
            if (!store.smsOk(u.getString("phone"), pwd)) return fail(0, "验证码错误");
            store.sms.remove(u.getString("phone"));
        } else if (!u.getString("password").equals(pwd)) {
            return fail(444, "密码错误");
        }
        String id = u.getString("userId");
        store.logs.computeIfAbsent(id, k -> new ArrayList<>()).add(LocalDateTime.now() + " login");
        return ok(obj("userInfoVo", obj("userId", id, "username", u.getString("username"), "name", u.getString("name"),
                "avatar", u.getString("avatar")), "customToken", obj("tokenValue", store.newToken(id))));
    }

    private Object deleteLogClear(Req q, JSONObject u) {
        List<String> log = store.logs.remove(u.getString("userId"));
        return ok(log == null ? 0 : log.size());
    }

    private Object offUser(Req q, JSONObject u) {
        String id = u.getString("userId");
        store.users.remove(u);
        store.tokens.values().removeIf(id::equals);
        store.logs.remove(id);
        return envelope(1, "注销成功", null);
    }

    private Object refreshToken(Req q, JSONObject u) {
        store.tokens.remove(q.headers.get("authorization"));
        return ok(store.newToken(u.getString("userId")));
    }

    private Object getSchool(Req q, JSONObject u) {
        JSONObject bound = u.getJSONObject("schools");
        return ok(where(store.schools, s -> bound.getIntValue(s.getString("id")) == 1).stream()
                .map(s -> obj("id", s.getString("id"), "name", s.getString("name"))).collect(Collectors.toList()));
    }

    private Object sendSms(Req q) {
        if (q.q("phone").isEmpty()) return fail(0, "手机号不能为空");
        store.sendSms(q.q("phone"));
        return envelope(1, "发送成功", null);
    }

    private Object forgetPwd(Req q) {
        JSONObject b = q.json();
        String phone = b.getString("phoneNumber");
        JSONObject u = phone == null ? null : find(store.users, "phone", phone);
        if (u == null) return fail(0, "账号不存在");
        if (!store.smsOk(phone, b.getString("code"))) return fail(0, "验证码错误");
        u.put("password", b.getString("password"));
        store.sms.remove(phone);
        return envelope(1, "密码修改成功", null);
    }

    private Object register(Req q) {
        JSONObject b = q.json();
        String phone = b.getString("phone"), pwd = b.getString("pwd");
        if (phone == null || store.userByName(phone) != null) return fail(0, "手机号已注册");
        if (!store.smsOk(phone, b.getString("code"))) return fail(0, "验证码错误");
        if (pwd == null || !pwd.equals(b.getString("pwdCheck"))) return fail(0, "两次密码不一致");
        store.sms.remove(phone);
        String id = store.nextId("U");
        store.users.add(obj("userId", id, "account", phone, "phone", phone, "password", pwd,
                "name", "用户" + phone.substring(Math.max(0, phone.length() - 4)), "username", phone,
                "avatar", "", "admin", 0, "schools", new JSONObject()));
        return envelope(1, "注册成功", id);
    }

    private Object schoolByCode(Req q, JSONObject u) {
        JSONObject s = find(store.schools, "code", q.q("code"));
        return ok(s == null ? null : obj("id", s.getString("id"), "name", s.getString("name")));
    }

    private Object bindSchool(Req q, JSONObject u) {
        JSONObject s = find(store.schools, "id", q.q("schoolId"));
        if (s == null) return fail(0, "学校不存在");
        JSONObject bound = u.getJSONObject("schools");
        if (bound.containsKey(s.getString("id")))
            return envelope(1, bound.getIntValue(s.getString("id")) == 1 ? "已绑定该学校" : "已申请绑定该学校，请等待审核", false);
        bound.put(s.getString("id"), 0);
        return envelope(1, "申请已提交，等待审核", true);
    }

    // ---- rooms and colleges ----

    private Object buildings(Req q, JSONObject u, JSONObject s) {
        return ok(all(s.getJSONArray("buildings")).stream()
                .map(b -> obj("buildingId", b.getString("id"), "buildingName", b.getString("name"))).collect(Collectors.toList()));
    }

    private Object floors(Req q, JSONObject u, JSONObject s) {
        JSONObject b = find(s.getJSONArray("buildings"), "id", q.q("buildingId"));
        return ok(b == null ? new JSONArray() : all(b.getJSONArray("floors")).stream()
                .map(f -> obj("floorId", f.getString("id"), "floorName", f.getString("name"))).collect(Collectors.toList()));
    }

    private Object rooms(Req q, JSONObject u, JSONObject s) {
        List<Object> list = new ArrayList<>();
        for (JSONObject b : all(s.getJSONArray("buildings")))
            for (JSONObject f : all(b.getJSONArray("floors")))
                if (f.getString("id").equals(q.q("buildingFloorId")))
                    for (JSONObject r : all(f.getJSONArray("rooms")))
                        list.add(obj("classroomId", r.getString("id"), "classroomName", r.getString("name")));
        return ok(list);
    }

    /** Re-labels a seed tree level as {id, name, trees}, down to the rooms. */
    private static JSONObject node(JSONObject o, String... levels) {
        JSONObject n = obj("id", o.getString("id"), "name", o.getString("name"));
        if (levels.length > 0) n.put("trees", all(o.getJSONArray(levels[0])).stream()
                .map(c -> node(c, Arrays.copyOfRange(levels, 1, levels.length))).collect(Collectors.toList()));
        return n;
    }

    private Object roomTree(Req q, JSONObject u, JSONObject s) {
        List<Object> list = new ArrayList<>();
        list.add(node(s, "buildings", "floors", "rooms"));
        return ok(list);
    }

    // ---- home and statistics ----

    private Object homeData(Req q, JSONObject u, JSONObject s) {
        int online = 0;
        for (JSONObject b : all(s.getJSONArray("buildings")))
            for (JSONObject f : all(b.getJSONArray("floors")))
                online += where(f.getJSONArray("rooms"), r -> r.getIntValue("online") == 1).size();
        List<JSONObject> courses = store.coursesOf(s.getString("id"));
        return ok(obj("onLineClassNum", online,
                "inClassNum", courses.stream().filter(c -> c.getIntValue("courseStatus") == 1).count(),
                "recordingNum", courses.stream().filter(c -> c.getIntValue("recordStatus") == 1).count(),
                "evaluateNum", schoolRecords(s).size()));
    }

    private List<JSONObject> schoolRecords(JSONObject s) {
        return where(store.records, r -> store.schoolOf(r).equals(s.getString("id")));
    }

    private Object trend(Req q, JSONObject u, JSONObject s) {
        List<JSONObject> records = schoolRecords(s);
        List<Object> days = new ArrayList<>();
        for (int i = 29; i >= 0; i--) {
            String day = LocalDate.now().minusDays(i).toString();
            days.add(obj("name", day, "num", records.stream().filter(r -> r.getString("time").startsWith(day)).count()));
        }
        return ok(days);
    }

    private Object ranking(Req q, JSONObject u, JSONObject s) {
        Map<String, List<JSONObject>> byCourse = schoolRecords(s).stream()
                .collect(Collectors.groupingBy(r -> r.getString("curriculumId"), LinkedHashMap::new, Collectors.toList()));
        List<JSONObject> list = new ArrayList<>();
        byCourse.forEach((id, rs) -> {
            JSONObject c = store.course(id);
            JSONObject college = find(s.getJSONArray("colleges"), "id", c.getString("collegeId"));
            boolean planned = find(store.plans, "curriculumId", id) != null;
            list.add(obj("id", id, "roomId", c.getString("roomId"), "name", c.getString("courseName"),
                    "teacher", c.getString("teacherName"), "college", college == null ? "" : college.getString("name"),
                    "cover", c.getString("cover"), "url", c.getString("url"),
                    "avg", Math.round(rs.stream().mapToInt(r -> r.getIntValue("score")).average().orElse(0)),
                    "tag", planned ? "计划评课" : "普通评课", "toClass", c.getString("toClass"),
                    "headUp", c.getString("headUp"), "frontRow", c.getString("frontRow")));
        });
        Comparator<JSONObject> byAvg = Comparator.comparingLong(k -> k.getLongValue("avg"));
        return ok(obj("high", list.stream().sorted(byAvg.reversed()).limit(10).collect(Collectors.toList()),
                "low", list.stream().sorted(byAvg).limit(10).collect(Collectors.toList())));
    }

    private Object tourData(Req q, JSONObject u, JSONObject s) {
        String id = u.getString("userId"), sid = s.getString("id");
        List<JSONObject> plans = where(store.plans, p -> p.getString("userId").equals(id) && store.schoolOf(p).equals(sid));
        return ok(obj("commentNum", where(store.comments, c -> c.getString("userId").equals(id) && store.schoolOf(c).equals(sid)).size(),
                "templateNum", where(store.records, r -> r.getString("userId").equals(id) && store.schoolOf(r).equals(sid)).size(),
                "evaluationPlanNum", plans.stream().filter(p -> p.getIntValue("commentStatus") == 1).count(),
                "evaluationPlanSum", plans.size()));
    }

    private Object distribution(Req q, JSONObject u, JSONObject s) {
        String[] names = {"90-100分", "80-89分", "70-79分", "60-69分", "60分以下"};
        int[] num = new int[5];
        for (JSONObject r : store.visible(store.records, u, s.getString("id"))) {
            int score = r.getIntValue("score");
            num[score >= 90 ? 0 : score >= 80 ? 1 : score >= 70 ? 2 : score >= 60 ? 3 : 4]++;
        }
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) list.add(obj("name", names[i], "num", num[i]));
        return ok(list);
    }

    // ---- lists ----

    /** Filter value "0" (or absent) matches everything. */
    private static boolean is(JSONObject b, String field, Object value) {
        String f = b.getString(field);
        return f == null || f.equals("0") || f.equals(String.valueOf(value));
    }

    private static boolean named(JSONObject b, JSONObject row, String... fields) {
        String n = b.getString("queryName");
        if (n == null || n.trim().isEmpty()) return true;
        for (String f : fields) if (row.getString(f).contains(n.trim())) return true;
        return false;
    }

    /** filterFieldTwo of the lesson lists: "1" not ended, "2" ended. */
    private static boolean ended(JSONObject b, JSONObject c) {
        String f = b.getString("filterFieldTwo");
        return f == null || (c.getIntValue("courseStatus") == 2) == "2".equals(f);
    }

    private static JSONObject page(JSONObject b, List<JSONObject> rows) {
        int size = b.getIntValue("pageSize") > 0 ? b.getIntValue("pageSize") : 10;
        int from = Math.min((Math.max(1, b.getIntValue("pageNum")) - 1) * size, rows.size());
        return ok(obj("list", rows.subList(from, Math.min(from + size, rows.size())), "total", rows.size(),
                "pages", (rows.size() + size - 1) / size, "pageNum", b.getIntValue("pageNum"), "pageSize", size));
    }

    private Object ssxkList(Req q, JSONObject u, JSONObject s) {
        JSONObject b = q.json();
        String status = b.getString("filterFieldThree");
        return page(b, store.coursesOf(s.getString("id")).stream()
                .filter(c -> c.getIntValue("courseStatus") != 2 && is(b, "filterFieldOne", c.get("buildingId"))
                        && is(b, "filterFieldFour", c.get("floorId")) && is(b, "filterFieldTwo", c.get("roomId"))
                        && !("1".equals(status) && c.getIntValue("onlineStatus") != 1)
                        && !("2".equals(status) && c.getIntValue("courseStatus") != 1) && named(b, c, "courseName"))
                .map(Store::row).collect(Collectors.toList()));
    }

    private Object zytkList(Req q, JSONObject u, JSONObject s) {
        JSONObject b = q.json();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : store.coursesOf(s.getString("id"))) {
            if (!is(b, "filterFieldOne", c.get("collegeId")) || !ended(b, c) || !named(b, c, "courseName")) continue;
            JSONObject p = store.plan(u.getString("userId"), c.getString("curriculumId")), row = Store.row(c);
            row.put("isPlan", p == null ? 0 : 1);
            row.put("planId", p == null ? "" : p.getString("planId"));
            rows.add(row);
        }
        return page(b, rows);
    }

    private Object pkjhList(Req q, JSONObject u, JSONObject s) {
        JSONObject b = q.json();
        String reviewed = b.getString("filterFieldThree");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : where(store.plans, p -> p.getString("userId").equals(u.getString("userId")))) {
            JSONObject c = store.course(p.getString("curriculumId"));
            if (!c.getString("schoolId").equals(s.getString("id")) || !is(b, "filterFieldOne", c.get("collegeId"))
                    || !ended(b, c) || !named(b, c, "courseName")
                    || !(reviewed == null || reviewed.equals("-1") || reviewed.equals(p.getString("commentStatus")))) continue;
            JSONObject row = Store.row(c);
            row.put("planId", p.getString("planId"));
            row.put("objectType", p.getIntValue("objectType"));
            row.put("commentStatus", p.getIntValue("commentStatus"));
            rows.add(row);
        }
        return page(b, rows);
    }

    private Object joinPlan(Req q, JSONObject u, JSONObject s) {
        JSONObject c = store.course(q.q("curriculumId"));
        if (c == null || !c.getString("schoolId").equals(s.getString("id"))) return fail(0, "课程不存在");
        if (store.plan(u.getString("userId"), c.getString("curriculumId")) != null) return fail(0, "已加入评课计划，请勿重复加入");
        String id = store.nextId("P");
        store.plans.add(obj("planId", id, "curriculumId", c.getString("curriculumId"), "userId", u.getString("userId"),
                "objectType", 1, "commentStatus", 0));
        return envelope(1, "加入成功", id);
    }

    private Object exitPlan(Req q, JSONObject u, JSONObject s) {
        JSONObject p = find(store.plans, "planId", q.q("planId"));
        if (p == null || !p.getString("userId").equals(u.getString("userId"))) return fail(0, "计划不存在");
        store.plans.remove(p);
        return envelope(1, "退出成功", null);
    }

    private Object commentList(Req q, JSONObject u, JSONObject s) {
        JSONObject b = q.json();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject m : store.visible(store.comments, u, s.getString("id"))) {
            JSONObject c = store.course(m.getString("curriculumId"));
            if (!named(b, c, "courseName", "teacherName")) continue;
            List<Object> files = m.getJSONArray("photos").stream().map(url -> obj("outUrl", url)).collect(Collectors.toList());
            rows.add(obj("commentId", m.getString("commentId"), "courseName", c.getString("courseName"),
                    "teacherName", c.getString("teacherName"), "curriculumId", c.getString("curriculumId"),
                    "roomId", c.getString("roomId"), "comment", m.getString("comment"),
                    "name", store.userName(m.getString("userId")), "fileVos", files, "time", m.getString("time"),
                    "commentTime", m.getString("commentTime"),
                    "inPerson", m.getString("userId").equals(u.getString("userId")) ? 1 : 0));
        }
        rows.sort(Comparator.comparing((JSONObject r) -> r.getString("commentTime")).reversed());
        return page(b, rows);
    }

    private Object commentDelete(Req q, JSONObject u, JSONObject s) {
        JSONObject m = find(store.comments, "commentId", q.q("commentId"));
        if (m == null || !store.schoolOf(m).equals(s.getString("id"))) return fail(0, "点评不存在");
        if (!m.getString("userId").equals(u.getString("userId"))) return fail(0, "只能删除自己的点评");
        store.comments.remove(m);
        return envelope(1, "删除成功", null);
    }

    private Object scorePage(Req q, JSONObject u, JSONObject s) {
        JSONObject b = q.json();
        Comparator<JSONObject> order = b.getIntValue("field") == 1
                ? Comparator.comparing((JSONObject r) -> r.getString("time"))
                : Comparator.comparingInt((JSONObject r) -> r.getIntValue("score"));
        if (b.getIntValue("sort") == 1) order = order.reversed();
        return page(b, store.visible(store.records, u, s.getString("id")).stream().map(store::recordRow)
                .filter(r -> named(b, r, "courseName", "teacherName")).sorted(order).collect(Collectors.toList()));
    }

    private Object recordInfo(Req q, JSONObject u, JSONObject s) {
        JSONObject r = find(store.records, "scoreId", q.q("scoreRecordId"));
        if (r == null || !store.schoolOf(r).equals(s.getString("id"))) return fail(0, "评价记录不存在");
        return ok(store.recordRow(r));
    }
}
