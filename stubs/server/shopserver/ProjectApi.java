/*
 * Part of the shop-server stand-in (see ShopServer): project support requests. A user submits a
 * project (status 0, 已提交) and may change it while it is 0; the shop answers it (status 1, 待确认,
 * with follower, warranty, communication, solution and product parameters: the app has no screen for
 * that side, so seed.json holds answered ones); the user then agrees (2, 已确认) or disagrees (4,
 * 确认不同意). Scope and type arrive as codes ("1|3|") and are kept as their names ("产品供应,其他支持,").
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class ProjectApi {

    private static final String[] SCOPES = {"", "产品供应", "施工工程", "其他支持"};
    private static final String[] TYPES = {"显示屏", "照明", "亮化", "EMC/APP/分布式光伏电站", "其他"};
    /** The form's fields, stored and answered as sent. */
    private static final String[] FIELDS = {"projectName", "projectAddress", "projectGrade", "projectPayWay",
            "projectTime", "userProjectDemand", "userName", "userPhone"};
    /** What the shop adds when it answers. */
    private static final String[] ANSWER = {"followPerson", "qualityTime", "confirmDemand", "proejctPlan"};

    static void register(ShopServer server) {
        Store store = server.store;
        server.route("business/list/support", req -> list(store, req));
        server.route("business/edit/support", req -> edit(store, req));
        server.route("business/find/support", req -> find(store, req));
        server.route("business/edit/confirm", req -> confirm(store, req));
    }

    /** The caller's projects: id, name, date, scope and status. */
    private static Reply list(Store store, Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.code("105");
        }
        JsonArray rows = new JsonArray();
        for (JsonObject project : store.where("projects", "userId", user.get("id").getAsString())) {
            JsonObject row = new JsonObject();
            row.addProperty("id", project.get("id").getAsString());
            row.addProperty("projectName", project.get("projectName").getAsString());
            row.add("createDate", Store.date(project.get("createDate").getAsLong()));
            row.addProperty("projectScope", project.get("projectScope").getAsString());
            row.addProperty("dataStat", project.get("dataStat").getAsString());
            rows.add(row);
        }
        return Reply.list(rows);
    }

    /** Stores a new project (status 0), or changes the caller's project by id while it is still 0. */
    private static Reply edit(Store store, Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.code("401");
        }
        if (req.str("userName").isEmpty() || req.str("userPhone").isEmpty()) {
            return Reply.code("402");
        }
        JsonObject project;
        if (req.str("id").isEmpty()) {
            project = new JsonObject();
            project.addProperty("userId", user.get("id").getAsString());
            project.addProperty("dataStat", "0");
            project.addProperty("createDate", System.currentTimeMillis());
        } else {
            project = own(store, user, req.str("id"));
            if (project == null || !project.get("dataStat").getAsString().equals("0")) {
                return Reply.code("118");
            }
        }
        for (String field : FIELDS) {
            project.addProperty(field, req.str(field));
        }
        project.addProperty("projectScope", names(req.str("projectScope"), SCOPES));
        project.addProperty("projectType", names(req.str("projectType"), TYPES));
        JsonArray photos = new JsonArray();
        if (req.d.has("attachments")) {
            for (JsonElement attachment : req.d.getAsJsonArray("attachments")) {
                photos.add(store.saveImage(attachment.getAsJsonObject().get("imgFlow").getAsString()));
            }
        }
        project.add("attachments", photos);
        if (req.str("id").isEmpty()) {
            store.insert("projects", project);
        }
        return Reply.ok();
    }

    /** One of the caller's projects with its photos and parameters, and the shop's answer once given. */
    private static Reply find(Store store, Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.code("105");
        }
        JsonObject project = own(store, user, req.str("id"));
        if (project == null) {
            return Reply.code("118");
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", project.get("id").getAsString());
        for (String field : FIELDS) {
            data.addProperty(field, project.get(field).getAsString());
        }
        data.addProperty("projectScope", project.get("projectScope").getAsString());
        data.addProperty("projectType", project.get("projectType").getAsString());
        data.addProperty("dataStat", project.get("dataStat").getAsString());
        JsonArray photos = new JsonArray();
        for (JsonElement url : project.getAsJsonArray("attachments")) {
            JsonObject photo = new JsonObject();
            photo.addProperty("filePath", url.getAsString());
            photos.add(photo);
        }
        data.add("projectAttachmentList", photos);
        data.add("supportParamList", project.has("supportParamList") ? project.get("supportParamList") : new JsonArray());
        data.addProperty("deliveryLocale", project.has("deliveryLocale") ? project.get("deliveryLocale").getAsString() : "");
        if (!project.get("dataStat").getAsString().equals("0")) {
            for (String field : ANSWER) {
                data.addProperty(field, project.get(field).getAsString());
            }
        }
        return Reply.ok(data);
    }

    /** The caller's answer to the proposed solution: isAgree 1 agrees (2), 2 disagrees (4); only from 1. */
    private static Reply confirm(Store store, Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.code("105");
        }
        JsonObject project = own(store, user, req.str("id"));
        int isAgree = req.num("isAgree");
        if (project == null || !project.get("dataStat").getAsString().equals("1") || isAgree < 1 || isAgree > 2) {
            return Reply.code("118");
        }
        project.addProperty("dataStat", isAgree == 1 ? "2" : "4");
        return Reply.ok();
    }

    private static JsonObject own(Store store, JsonObject user, String id) {
        JsonObject project = store.find("projects", "id", id);
        return project != null && project.get("userId").getAsString().equals(user.get("id").getAsString()) ? project : null;
    }

    /** "1|3|" → "产品供应,其他支持,": the names of the codes, each followed by ",". */
    private static String names(String codes, String[] names) {
        StringBuilder text = new StringBuilder();
        for (String code : codes.split("\\|")) {
            if (!code.isEmpty()) {
                text.append(names[Integer.parseInt(code)]).append(",");
            }
        }
        return text.toString();
    }
}
