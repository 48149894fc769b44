// Backend stand-in for tests and the launcher: the /hmxk web pages the app shows in its WebViews.
package stub.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

final class Pages {

    private static final String[] STATUS = {"未开始", "上课中", "已下课"};
    private static final String BUTTONS = "<p><button id=\"close\" onclick=\"AndroidWebView.closeActivity()\">返回</button>"
            + " <button id=\"full\" onclick=\"AndroidWebView.fullScreen(1)\">全屏</button>"
            + " <button id=\"exitFull\" onclick=\"AndroidWebView.fullScreen(0)\">退出全屏</button></p>"
            + "<script>function EscFullScreen(){AndroidWebView.fullScreen(0);}</script>";
    private final Store store;

    Pages(Store store) {
        this.store = store;
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h2>" + title + "</h2>" + body + "</body></html>";
    }

    private static String authorizeFail() {
        return html("登录已失效", "<p>登录已失效，请重新登录</p><script>AndroidWebView.authorizeFail();</script>");
    }

    String protocol() {
        return html("用户协议", "<p>欢迎使用督导巡课评课服务。使用本服务即表示您同意遵守本协议：账号仅限本人使用，"
                + "巡课与评课内容仅用于学校教学督导，不得外传。</p>");
    }

    String privacy() {
        return html("隐私政策", "<p>我们仅收集登录与督导所需的信息（手机号、姓名、所属学校及评课记录），"
                + "不会向第三方提供。您可随时注销账号，注销后相关数据将被删除。</p>");
    }

    /** The course asked for, else the room's current course (real-time patrol sends no course). */
    private JSONObject course(Api.Req q) {
        JSONObject c = store.course(q.q("curriculumId"));
        if (c != null) return c;
        List<JSONObject> inRoom = Store.where(store.courses, x -> x.getString("roomId").equals(q.q("roomId")));
        return inRoom.stream().filter(x -> x.getIntValue("courseStatus") == 1).findFirst()
                .orElse(inRoom.isEmpty() ? null : inRoom.get(0));
    }

    String detail(Api.Req q) {
        if (store.byToken(q.q("Authorization")) == null) return authorizeFail();
        JSONObject c = course(q);
        if (c == null) return html("课堂详情", "<p id=\"room\">教室不存在</p>" + BUTTONS);
        StringBuilder b = new StringBuilder()
                .append("<p id=\"room\">").append(c.getString("location")).append("</p>")
                .append("<p id=\"course\">").append(c.getString("courseName")).append(" · ").append(c.getString("teacherName"))
                .append(" · ").append(c.getString("className")).append("</p>")
                .append("<p id=\"status\">").append(STATUS[c.getIntValue("courseStatus")]).append(" · ")
                .append(c.getIntValue("onlineStatus") == 1 ? "在线" : "离线").append("</p>");
        if ("comment".equals(q.q("tab"))) {
            b.append("<h3>评课</h3><ul id=\"comments\">");
            for (JSONObject m : Store.where(store.comments, m -> m.getString("curriculumId").equals(c.getString("curriculumId"))))
                b.append("<li>").append(store.userName(m.getString("userId"))).append("：").append(m.getString("comment")).append("</li>");
            b.append("</ul>");
        }
        return html("课堂详情", b + BUTTONS);
    }

    String score(Api.Req q) {
        if (store.byToken(q.q("Authorization")) == null) return authorizeFail();
        JSONObject r = Store.find(store.records, "scoreId", q.q("scoreId"));
        if (r == null) return html("评课数据", "<p id=\"score\">评价记录不存在</p>" + BUTTONS);
        JSONObject o = store.recordRow(r);
        return html("评课数据", "<p id=\"template\">" + o.getString("templateName") + "</p>"
                + "<p id=\"course\">《" + o.getString("courseName") + "》 " + o.getString("teacherName") + "</p>"
                + "<p id=\"score\">" + o.getIntValue("score") + "分</p>"
                + "<p id=\"time\">" + o.getString("userName") + " " + o.getString("time") + "</p>" + BUTTONS);
    }
}
