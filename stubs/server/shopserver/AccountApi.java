/*
 * Part of the shop-server stand-in (see ShopServer): accounts, sessions and the app version.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

class AccountApi {

    private static final Random RANDOM = new Random();

    static void register(ShopServer server) {
        Store store = server.store;
        server.route("nversion/edit/download", req -> version(store, req));
        server.route("user/vlogin", req -> login(store, req));
        server.route("user/validatephone", req -> registered(store, req));
        server.route("user/vcode", req -> smsCode(store, req));
        server.route("user/edit/reg", req -> registerUser(store, req));
        server.route("user/edit/forgetpwd", req -> forgotten(store, req));
        server.route("user/edit/pwd", req -> changePassword(store, req));
        server.route("user/edit/userimage", req -> avatar(store, req));
        server.route("user/find/userInfo", req -> identity(store, req));
        server.route("user/edit/attachment", req -> editIdentity(store, req));
    }

    /** 888 with the user's profile when the mobile and MD5 password match, 106 unknown mobile, 107 wrong password. */
    private static Reply login(Store store, Request req) {
        if (!req.u.has("mobile") || !req.u.has("passwd")) {
            return Reply.code("105");
        }
        if (store.find("users", "mobile", req.u.get("mobile").getAsString()) == null) {
            return Reply.code("106");
        }
        JsonObject user = req.user();
        if (user == null) {
            return Reply.code("107");
        }
        JsonObject profile = new JsonObject();
        for (String field : new String[]{"userName", "userLevel", "userimage", "androidCode", "iosCode"}) {
            profile.addProperty(field, user.get(field).getAsString());
        }
        return Reply.ok(profile);
    }

    /** 104 when the mobile in d_params is registered, 888 when it is free. */
    private static Reply registered(Store store, Request req) {
        return Reply.code(store.find("users", "mobile", req.str("mobile")) != null ? "104" : "888");
    }

    /** Sends a new six-digit SMS code to the mobile in u_params (here: prints it and keeps it). */
    private static Reply smsCode(Store store, Request req) {
        String mobile = req.u.has("mobile") ? req.u.get("mobile").getAsString() : "";
        if (mobile.isEmpty()) {
            return Reply.code("222");
        }
        String code = String.valueOf(100000 + RANDOM.nextInt(900000));
        store.smsCodes.put(mobile, code);
        System.out.println("SMS to " + mobile + ": verification code " + code);
        return Reply.ok();
    }

    /** A new user, introduced by an existing one: 103 unknown referrer, 102 no code sent, 117 wrong code, 104 mobile taken. */
    private static Reply registerUser(Store store, Request req) {
        String mobile = req.str("mobile");
        if (mobile.isEmpty() || req.str("passwd").isEmpty()) {
            return Reply.code("101");
        }
        if (store.find("users", "mobile", req.str("introducePerson")) == null) {
            return Reply.code("103");
        }
        String code = store.smsCodes.get(mobile);
        if (code == null) {
            return Reply.code("102");
        }
        if (!code.equals(req.str("vcode"))) {
            return Reply.code("117");
        }
        if (store.find("users", "mobile", mobile) != null) {
            return Reply.code("104");
        }
        store.smsCodes.remove(mobile);
        JsonObject user = new JsonObject();
        user.addProperty("mobile", mobile);
        user.addProperty("passwd", req.str("passwd").toLowerCase());
        user.addProperty("userName", "");
        user.addProperty("userLevel", "common_level");
        user.addProperty("introducer", req.str("introducePerson"));
        user.addProperty("createDate", System.currentTimeMillis());
        user.addProperty("consumeDate", 0);
        user.addProperty("userimage", "");
        user.addProperty("androidCode", ShopServer.HOST + ShopServer.IMG + "qr_android.png");
        user.addProperty("iosCode", ShopServer.HOST + ShopServer.IMG + "qr_ios.png");
        user.addProperty("cardCode", "");
        user.addProperty("enterpriseName", "");
        user.addProperty("address", "");
        user.addProperty("auditStatus", "0");
        user.add("attachments", new JsonArray());
        store.insert("users", user);
        return Reply.ok();
    }

    /** Sets a new password for the mobile in u_params, given the SMS code sent to it. */
    private static Reply forgotten(Store store, Request req) {
        JsonObject user = store.find("users", "mobile", req.u.has("mobile") ? req.u.get("mobile").getAsString() : "");
        if (user == null) {
            return Reply.code("241");
        }
        String code = store.smsCodes.get(user.get("mobile").getAsString());
        if (code == null || !code.equals(req.str("vcode"))) {
            return Reply.code("223");
        }
        Reply invalid = checkNew(req);
        if (invalid != null) {
            return invalid;
        }
        store.smsCodes.remove(user.get("mobile").getAsString());
        user.addProperty("passwd", req.str("newPwd").toLowerCase());
        return Reply.ok();
    }

    /** Changes the password of the user whose current one u_params carries: 286 when it is wrong. */
    private static Reply changePassword(Store store, Request req) {
        if (!req.u.has("mobile") || !req.u.has("passwd")) {
            return Reply.code("285");
        }
        JsonObject user = req.user();
        if (user == null) {
            return Reply.code("286");
        }
        Reply invalid = checkNew(req);
        if (invalid != null) {
            return invalid;
        }
        user.addProperty("passwd", req.str("newPwd").toLowerCase());
        return Reply.ok();
    }

    private static Reply checkNew(Request req) {
        if (req.str("newPwd").isEmpty()) {
            return Reply.code("287");
        }
        if (!req.str("newPwd").equals(req.str("confirmNewPwd"))) {
            return Reply.code("288");
        }
        return null;
    }

    /** Keeps the Base64 avatar; vlogin returns it as userimage. */
    private static Reply avatar(Store store, Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.code("401");
        }
        user.addProperty("userimage", req.str("imgFlow"));
        return Reply.ok();
    }

    /** The user's identity details, its four photos and their audit status; a field the user lacks is left out. */
    private static Reply identity(Store store, Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.code("401");
        }
        JsonObject info = new JsonObject();
        for (String field : new String[]{"userName", "cardCode", "enterpriseName", "address", "auditStatus"}) {
            if (user.has(field)) {
                info.addProperty(field, user.get(field).getAsString());
            }
        }
        info.add("attachments", user.get("attachments").deepCopy());
        return Reply.ok(info);
    }

    /** Stores the identity details and photos (new ones uploaded as Base64, kept ones as their URL) for review. */
    private static Reply editIdentity(Store store, Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.code("401");
        }
        for (String field : new String[]{"userName", "cardCode", "enterpriseName", "address"}) {
            user.addProperty(field, req.str(field));
        }
        JsonArray attachments = new JsonArray();
        if (req.d.has("attachments")) {
            for (JsonElement e : req.d.getAsJsonArray("attachments")) {
                JsonObject upload = e.getAsJsonObject();
                String image = upload.get("imgFlow").getAsString();
                JsonObject attachment = new JsonObject();
                attachment.addProperty("id", String.valueOf(attachments.size() + 1));
                attachment.addProperty("attachmentName", upload.get("attachmentName").getAsString());
                attachment.addProperty("filePath", image.startsWith("http") ? image : store.saveImage(image));
                attachments.add(attachment);
            }
        }
        user.add("attachments", attachments);
        user.addProperty("auditStatus", "0");
        return Reply.ok();
    }

    /** The latest version record of the app for this platform (ftype 1 is Android). */
    private static Reply version(Store store, Request req) {
        JsonObject version = store.find("versions", "ftype", req.str("ftype"));
        if (version == null) {
            return Reply.code("543");
        }
        JsonObject record = new JsonObject();
        record.addProperty("upNumber", version.get("upNumber").getAsString());
        record.addProperty("fpath", version.get("fpath").getAsString());
        record.addProperty("upContent", version.get("upContent").getAsString());
        return Reply.ok(record);
    }
}
