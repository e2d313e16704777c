/*
 * Stand-in for the app's backend on this machine (JDK HttpServer + Gson). It serves the endpoints
 * the app's Retrofit services and raw clients call, from state kept in memory and seeded from
 * stubs/server/data.json (or the file named by -Dstub.data). Replies are JSON objects
 * {"result": 1, ...payload} or {"result": code, "error_msg": text}. The app reaches it through its
 * host setting: QPhotoConfig.setHost("http://127.0.0.1:PORT/rest/dro/").
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;

public final class StubServer {
    static final int NEED_LOGIN = 109;
    static final int BAD_REQUEST = 400;
    static final int NOT_FOUND = 30051;
    /** A login of a new account whose profile is not filled in yet: the app opens the complete-profile screen. */
    static final int PROFILE_INCOMPLETE = 100110044;
    private static final String NO_MORE = "no_more";
    static final int MESSAGE_TYPE_MSG = 1;
    /** How many profile edits a user may make. */
    static final int PROFILE_EDITS = 3;
    /** Red dot types as the app's RedDotManager reads them: 1 new followers, 100 to 200 messages. */
    static final int DOT_NEW_FANS = 1;
    static final int DOT_MESSAGES = 100;
    /** The parameter that keeps the query's session token. */
    private static final String SESSION = "session token";
    private static final Gson GSON = new Gson();
    private static HttpServer server;
    private static State state;
    private static int lastPort;

    private StubServer() {
    }

    /**
     * Starts on the given port and returns the bound port, with fresh state from the data file.
     * Port 0 picks a free port the first time and the same one again later in this JVM, so that
     * clients the app built for an earlier start still reach the server.
     */
    public static synchronized int start(int port) throws IOException {
        stop();
        state = new State(loadData());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port == 0 ? lastPort : port), 0);
        lastPort = server.getAddress().getPort();
        server.createContext("/", StubServer::handle);
        server.createContext("/downloads/", StubServer::download);
        server.createContext("/hybrid/", StubServer::hybridPackage);
        server.createContext("/upload", StubServer::upload);
        server.createContext("/avatars/", StubServer::avatar);
        server.createContext("/emotion/", exchange -> folderFile(exchange, "emotion", "png", "image/png"));
        server.createContext("/rules/", exchange -> folderFile(exchange, "rules", "html", "text/html; charset=utf-8"));
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server on http://127.0.0.1:" + port + "/rest/dro/");
    }

    private static Path dataFile() {
        return Paths.get(System.getProperty("stub.data", "stubs/server/data.json"));
    }

    private static JsonObject loadData() throws IOException {
        Path file = dataFile();
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        JsonObject reply;
        try {
            Map<String, String> params = params(exchange);
            synchronized (state) {
                reply = state.route(exchange.getRequestURI().getPath(), params);
            }
        } catch (RuntimeException e) {
            reply = error(BAD_REQUEST, String.valueOf(e.getMessage()));
        }
        send(exchange, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    /** Answers the body with its type, or 404 where there is none. */
    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Bytes of a file the download engine fetches: /downloads/NAME answers DOWNLOAD_SIZE bytes. */
    public static final int DOWNLOAD_SIZE = 64 * 1024;

    /** Byte i of every served download, so a test can check what reached the file. */
    public static byte downloadByte(int i) {
        return (byte) (i % 251);
    }

    /**
     * Every path under /downloads/ gets the same 64 KiB pattern whatever name it asks for, where a
     * real download host answers the named file.
     */
    private static void download(HttpExchange exchange) throws IOException {
        byte[] body = new byte[DOWNLOAD_SIZE];
        for (int i = 0; i < body.length; i++) {
            body[i] = downloadByte(i);
        }
        send(exchange, "application/octet-stream", body);
    }

    /** /hybrid/HYID.zip: the files data.json lists for that offline web package, zipped. */
    private static void hybridPackage(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().replaceFirst("^/hybrid/", "").replaceFirst("\\.zip$", "");
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            for (JsonElement pkg : state.data.getAsJsonArray("hybridPackages")) {
                if (!name.equals(State.str(pkg, "hyId"))) {
                    continue;
                }
                for (Map.Entry<String, JsonElement> file : pkg.getAsJsonObject().getAsJsonObject("files").entrySet()) {
                    zip.putNextEntry(new java.util.zip.ZipEntry(file.getKey()));
                    zip.write(file.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
                    zip.closeEntry();
                }
            }
        }
        send(exchange, "application/zip", bytes.toByteArray());
    }

    /** The upload gateway the token reply names: keeps the posted file under its upload token, if it was issued. */
    private static void upload(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), query);
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        boolean kept;
        synchronized (state) {
            kept = state.keepUpload(query.get("upload_token"), body);
        }
        exchange.sendResponseHeaders(kept ? 200 : 403, -1);
        exchange.close();
    }

    /**
     * /FOLDER/NAME.EXT: a file of that folder beside the data file, an emoji image (emotion) or a rank list's rule
     * page (rules); any other name answers 404.
     */
    private static void folderFile(HttpExchange exchange, String folder, String extension, String type)
            throws IOException {
        String name = exchange.getRequestURI().getPath().replaceFirst("^/" + folder + "/", "");
        Path file = dataFile().resolveSibling(folder).resolve(name);
        boolean served = name.matches("[\\w-]+\\." + extension) && Files.isRegularFile(file);
        send(exchange, type, served ? Files.readAllBytes(file) : null);
    }

    /** /avatars/TOKEN.jpg: the file uploaded under that token. */
    private static void avatar(HttpExchange exchange) throws IOException {
        String token = exchange.getRequestURI().getPath().replaceFirst("^/avatars/", "").replaceFirst("\\.jpg$", "");
        byte[] body;
        synchronized (state) {
            body = state.uploads.get(token);
        }
        send(exchange, "image/jpeg", body);
    }

    /** Query and form parameters; a repeated name (channels=a&channels=b) is joined with commas. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        // The app sends the session token in the query; a form field of that name (a task's token) is the route's own.
        String session = params.get("token");
        if (session != null) {
            params.put(SESSION, session);
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        try (InputStream in = exchange.getRequestBody()) {
            byte[] body = in.readAllBytes();
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                Map<String, String> form = new HashMap<>();
                parseForm(new String(body, StandardCharsets.UTF_8), form);
                params.putAll(form);
            } else if (body.length > 0 && !"GET".equals(exchange.getRequestMethod())) {
                // A binary body (such as a protobuf log batch) is kept as Base64 under "body".
                params.put("body", java.util.Base64.getEncoder().encodeToString(body));
            }
        }
        return params;
    }

    private static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            params.merge(key, value, (a, b) -> a + "," + b);
        }
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    static JsonObject ok() {
        JsonObject reply = new JsonObject();
        reply.addProperty("result", 1);
        return reply;
    }

    static JsonObject error(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("result", code);
        reply.addProperty("error_msg", message);
        return reply;
    }

    /** The data and everything requests change. */
    static final class State {
        final JsonObject data;
        final Map<String, JsonObject> users = new LinkedHashMap<>();
        final Map<String, JsonObject> tubes = new LinkedHashMap<>();
        final List<JsonObject> comments = new ArrayList<>();
        final Map<String, String> sessions = new HashMap<>();
        final Map<String, String> smsCodes = new HashMap<>();
        final Map<String, Set<String>> follows = new HashMap<>();
        final Map<String, Set<String>> commentLikes = new HashMap<>();
        final Map<String, Set<String>> photoLikes = new HashMap<>();
        final Map<String, LinkedHashMap<String, String>> histories = new HashMap<>();
        final Map<String, Map<String, Integer>> pushSwitches = new HashMap<>();
        final Map<String, List<String>> userChannels = new HashMap<>();
        /** Profile edits a user has left, from PROFILE_EDITS. */
        final Map<String, Integer> remainUpdates = new HashMap<>();
        final Map<String, Map<String, String>> pushTokens = new HashMap<>();
        final List<String> pushBacks = new ArrayList<>();
        final Map<String, Set<String>> reportedTasks = new HashMap<>();
        /** Upload tokens handed out -> their user; files uploaded under a token. */
        final Map<String, String> uploadTokens = new HashMap<>();
        final Map<String, byte[]> uploads = new HashMap<>();
        /** Accounts a login created whose profile has not been saved yet. */
        final Set<String> unfilledProfiles = new LinkedHashSet<>();
        final Random random = new Random();
        int nextId = 1;
        int logCount;
        /** Log batches the Kanas log service uploaded (protobuf UploadRequest bytes), oldest first. */
        final List<byte[]> logBatches = new ArrayList<>();

        State(JsonObject data) {
            this.data = data;
            for (JsonElement e : data.getAsJsonArray("users")) {
                users.put(str(e, "userId"), e.getAsJsonObject());
            }
            for (JsonElement e : data.getAsJsonArray("tubes")) {
                tubes.put(str(e, "tubeId"), e.getAsJsonObject());
            }
            for (JsonElement e : data.getAsJsonArray("comments")) {
                comments.add(e.getAsJsonObject());
            }
            if (data.has("follows")) { // who follows whom at the start, as the seeded follow messages tell
                data.getAsJsonObject("follows").entrySet().forEach(e ->
                        e.getValue().getAsJsonArray().forEach(id -> followsOf(e.getKey()).add(id.getAsString())));
            }
        }

        JsonObject route(String path, Map<String, String> p) {
            String viewer = sessions.get(p.getOrDefault(SESSION, p.getOrDefault("token", "")));
            String route = path.replaceFirst("^/rest/(dro|zt|n)/", "").replaceFirst("^/pass/eldero/", "")
                    .replaceFirst("^/rest/", "");
            switch (route) {
                case "system/startup": return startup();
                case "home/channels": return channels(viewer);
                case "home/channels/set": return setChannels(viewer, p.get("channels"));
                case "home/channel/page": return tubePage(p, t -> p.get("channelId") == null
                        || p.get("channelId").equals(str(t, "channelId")), viewer, "tubes");
                case "home/channel/feed": return tubePage(p, t -> matches(t, p.get("keyword")), viewer, "feeds");
                case "home/channel/recommend": return tubePage(p, t -> true, viewer, null);
                case "home/rankList": return rank(1, viewer);
                case "home/rankList/v2": return rank(Integer.parseInt(p.getOrDefault("listId", "1")), viewer);
                case "home/search": return search(p.getOrDefault("keyword", ""), viewer);
                case "tube/query/suggest": return suggest(p.getOrDefault("keyword", ""));
                case "home/subjects": return subjects(p, viewer);
                case "home/subject/tubes": return subjectTubes(p, viewer);
                case "tube/detail/v2": case "tube/slide": case "tube/videos/v2": return tubeDetail(p, viewer);
                case "tube/play/recommend": return playRecommend(p, viewer);
                case "product/info": return productInfo(p.get("productId"), viewer);
                case "photo/view": return view(p.get("photoId"));
                case "interact/add": return likePhoto(p.get("objectId"), viewer, true);
                case "interact/delete": return likePhoto(p.get("objectId"), viewer, false);
                case "lookAround/recommend": return lookAround(p, viewer);
                case "user/profile": return profile(p.getOrDefault("targetUserId", viewer), viewer);
                case "user/histories": return histories(p.getOrDefault("targetUserId", viewer), viewer, p);
                case "relation/follow": return follow(viewer, p.get("toUserId"), true);
                case "relation/unfollow": return follow(viewer, p.get("toUserId"), false);
                case "relation/followlist": return relationList(viewer, p, "followlist");
                case "relation/fanslist": return relationList(viewer, p, "fanslist");
                case "feed/follow": return followFeed(viewer, p);
                case "feed/follow/recommend": return followRecommend(viewer, p);
                case "feed/follow/recommendUsers": return recommendUsers(viewer, Integer.parseInt(p.getOrDefault("count", "12")));
                case "share/tube": return share(p.get("tubeId"));
                case "push/switch": return pushSwitch(viewer);
                case "activity/startup": return activities();
                case "activity/task/list": return taskModules(viewer);
                case "activity/task/report": return reportTask(viewer, p.get("token"));
                case "push/switch/set": return setPushSwitch(viewer, p);
                case "comment/list": return commentList(p, viewer);
                case "comment/sublist": return subComments(p, viewer);
                case "comment/add": return addComment(p, viewer);
                case "comment/delete": return deleteComment(p.get("commentId"), viewer);
                case "comment/like": return likeComment(p.get("commentId"), viewer, true);
                case "comment/unlike": return likeComment(p.get("commentId"), viewer, false);
                case "notify/getNotifies": return notifies(viewer);
                case "emotion/package/list": return emotionPackages();
                case "reddot/getAll": return redDots(viewer);
                case "reddot/clear": return clearRedDots(viewer, p.get("msgTypes"));
                case "appsupport/checkupgrade": return checkUpgrade(p);
                case "client/middleware/sdkcheck": return sdkCheck(p.get("sdkinfo"));
                case "appsupport/hybrid/biz/checkupdate": return hybridBizs(postedVersions(p.get(""), "bizId"));
                case "appsupport/hybrid/pkg/checkupdate": return hybridPackages(postedVersions(p.get("packageList"), "hyId"));
                case "config/client/abtest": return abtest();
                case "infra/push/token/eldero/bind/android": return bindPushToken(viewer, p);
                case "infra/push/ack/eldero/arrive": return pushBack("arrive", p.get("push_back"));
                case "infra/push/ack/eldero/cancel": return pushBack("cancel", p.get("push_back"));
                case "sms/code": return sendCode(p.get("phone"));
                case "login/mobileCode": return login(p.get("phone"), p.get("smsCode"));
                case "profile/get": return viewer == null ? needLogin() : withRemainUpdates(withUser(ok(), "userProfile", viewer, viewer), viewer);
                case "profile/update": return updateProfile(viewer, p);
                case "profile/getUploadToken": return uploadToken(viewer);
                case "login/passToken": return viewer == null ? needLogin() : session(viewer);
                case "sns/login/code": return snsLogin(p.get("appId"), p.get("code"));
                case "sns/login/accessToken": return snsLogin(p.get("appId"), p.get("accessToken"));
                case "login/mobileCodeWithSns": return loginWithSns(p);
                case "sns/info": return snsInfo(viewer);
                case "sns/bind/code": return snsBind(viewer, p.get("appId"), p.get("code"));
                case "sns/bind/accessToken": return snsBind(viewer, p.get("appId"), p.get("accessToken"));
                case "sns/unbind": return snsUnbind(viewer, p.get("type"));
                case "log/sdk/collect":
                    if (p.get("body") == null) {
                        return error(BAD_REQUEST, "empty log batch");
                    }
                    logBatches.add(java.util.Base64.getDecoder().decode(p.get("body")));
                    return ok();
                case "log/common": case "log/quick": case "log/popup": case "adTrack/active":
                    logCount++;
                    keepLog(route, p);
                    return ok();
                default: return error(404, "no endpoint " + path);
            }
        }

        // --- model JSON --------------------------------------------------------------------

        JsonObject userJson(String userId, String viewer) {
            JsonObject seed = users.get(userId);
            if (seed == null) {
                return null;
            }
            JsonObject u = new JsonObject();
            for (String key : new String[] {"userId", "nickName", "gender", "signature", "birthday", "isAuthor"}) {
                if (seed.has(key)) {
                    u.add(key, seed.get(key));
                }
            }
            // the avatar under both names the app reads it by: headUrls (User) and cdnIcons (UserProfile)
            JsonArray avatar = new JsonArray();
            if (seed.has("avatar")) {
                JsonObject url = new JsonObject();
                url.addProperty("cdn", "127.0.0.1");
                url.addProperty("url", "http://127.0.0.1:" + lastPort + "/avatars/" + str(seed, "avatar") + ".jpg");
                avatar.add(url);
            }
            u.add("headUrls", avatar);
            u.add("cdnIcons", avatar);
            JsonObject relation = new JsonObject();
            relation.addProperty("isFollow", viewer != null && followsOf(viewer).contains(userId));
            relation.addProperty("isFan", viewer != null && followsOf(userId).contains(viewer));
            u.add("relation", relation);
            JsonObject counts = new JsonObject();
            counts.addProperty("followCount", followsOf(userId).size());
            counts.addProperty("fanCount", fansOf(userId).size());
            u.add("userCounts", counts);
            return u;
        }

        JsonObject episodeInfo(JsonObject tube, int number) {
            JsonObject e = new JsonObject();
            e.addProperty("photoId", str(tube, "tubeId") + "_" + number);
            e.addProperty("episodeName", tube.getAsJsonArray("episodes").get(number - 1).getAsString());
            e.addProperty("episodeNumber", number);
            // Cover lists are always empty here, so no episode, tube or share reply carries a
            // cover image, unlike the real service.
            e.add("coverUrls", new JsonArray());
            return e;
        }

        JsonObject photoJson(JsonObject tube, int number, String viewer) {
            JsonObject photo = episodeInfo(tube, number);
            photo.addProperty("tubeId", str(tube, "tubeId"));
            photo.addProperty("caption", str(tube, "name") + " " + str(photo, "episodeName"));
            photo.add("user", userJson(str(tube, "authorId"), viewer));
            photo.addProperty("commentCount", comments.stream().filter(c -> str(c, "photoId").equals(str(photo, "photoId"))).count());
            Set<String> likes = photoLikes.getOrDefault(str(photo, "photoId"), Set.of());
            photo.addProperty("likeCount", likes.size());
            photo.addProperty("isLiked", viewer != null && likes.contains(viewer));
            playerFields(photo, tube, number, viewer);
            return photo;
        }

        JsonObject tubeJson(JsonObject tube, String viewer) {
            JsonObject t = new JsonObject();
            for (String key : new String[] {"tubeId", "name", "description", "viewCount", "isFinished"}) {
                t.add(key, tube.get(key));
            }
            int count = tube.getAsJsonArray("episodes").size();
            t.add("user", userJson(str(tube, "authorId"), viewer));
            JsonArray channels = new JsonArray();
            channels.add(channel(str(tube, "channelId")));
            t.add("channels", channels);
            t.addProperty("totalEpisodeCount", count);
            t.add("firstEpisode", episodeInfo(tube, 1));
            t.add("lastEpisode", episodeInfo(tube, count));
            t.addProperty("lastEpisodeName", tube.getAsJsonArray("episodes").get(count - 1).getAsString());
            String seen = viewer == null ? null : historyOf(viewer).get(str(tube, "tubeId"));
            if (seen != null) {
                t.add("lastSeenEpisode", episodeInfo(tube, episodeNumber(seen)));
            }
            return t;
        }

        JsonObject channel(String channelId) {
            for (JsonElement c : data.getAsJsonArray("channels")) {
                if (channelId.equals(str(c, "channelId"))) {
                    return c.getAsJsonObject();
                }
            }
            return null;
        }

        JsonArray tubeArray(List<JsonObject> list, String viewer, boolean wrapped) {
            JsonArray array = new JsonArray();
            for (JsonObject tube : list) {
                JsonObject t = tubeJson(tube, viewer);
                if (wrapped) {
                    JsonObject item = new JsonObject();
                    item.addProperty("type", 1);
                    item.add("tube", t);
                    array.add(item);
                } else {
                    array.add(t);
                }
            }
            return array;
        }

        // --- home, search, detail ----------------------------------------------------------

        JsonObject startup() {
            JsonObject reply = ok();
            JsonArray words = new JsonArray();
            int id = 1;
            for (JsonElement w : data.getAsJsonArray("hotWords")) {
                JsonObject word = new JsonObject();
                word.addProperty("id", id++);
                word.add("title", w);
                words.add(word);
            }
            reply.add("searchHotKeyWords", words);
            // No popup window is ever offered at startup; the list is always empty.
            reply.add("popupWindows", new JsonArray());
            return reply;
        }

        JsonObject channels(String viewer) {
            JsonArray all = data.getAsJsonArray("channels");
            JsonArray result = new JsonArray();
            List<String> order = viewer == null ? null : userChannels.get(viewer);
            if (order == null) {
                result.addAll(all);
            } else {
                for (String id : order) {
                    if (channel(id) != null) {
                        result.add(channel(id));
                    }
                }
            }
            JsonObject reply = ok();
            reply.add("channels", result);
            return reply;
        }

        JsonObject setChannels(String viewer, String channels) {
            if (viewer == null) {
                return needLogin();
            }
            userChannels.put(viewer, channels == null || channels.isEmpty()
                    ? new ArrayList<>() : List.of(channels.split(",")));
            return ok();
        }

        /**
         * A page of tubes: under "tubes", or, with a feedKey, as one feed item of type 1 under "items" that holds
         * the tubes under feedKey ("tubes": the tubes; "feeds": {"tube": ...} entries), after the channel's blocks on a
         * channel's first page.
         */
        JsonObject tubePage(Map<String, String> p, java.util.function.Predicate<JsonObject> filter, String viewer,
                String feedKey) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : tubes.values()) {
                if (filter.test(t)) {
                    list.add(t);
                }
            }
            JsonObject reply = ok();
            List<JsonObject> page = page(list, p, reply);
            if (feedKey == null) {
                reply.add("tubes", tubeArray(page, viewer, false));
                return reply;
            }
            JsonObject item = new JsonObject();
            item.addProperty("type", 1);
            item.add(feedKey, tubeArray(page, viewer, "feeds".equals(feedKey)));
            JsonArray items = new JsonArray();
            String cursor = p.get("pcursor");
            if (p.get("channelId") != null && (cursor == null || cursor.isEmpty())) {
                items.addAll(channelBlocks(p.get("channelId"), viewer));
            }
            items.add(item);
            reply.add("items", items);
            return reply;
        }

        boolean matches(JsonObject tube, String keyword) {
            if (keyword == null || keyword.isEmpty()) {
                return true;
            }
            String k = keyword.toLowerCase(Locale.ROOT);
            JsonObject c = channel(str(tube, "channelId"));
            return str(tube, "name").toLowerCase(Locale.ROOT).contains(k)
                    || str(tube, "description").toLowerCase(Locale.ROOT).contains(k)
                    || (c != null && str(c, "channelName").toLowerCase(Locale.ROOT).contains(k));
        }

        JsonObject search(String keyword, String viewer) {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject t : tubes.values()) {
                if (!keyword.isEmpty() && matches(t, keyword)) {
                    found.add(t);
                }
            }
            JsonObject reply = ok();
            reply.add("searchResult", tubeArray(found, viewer, false));
            reply.addProperty("pcursor", NO_MORE);
            return reply;
        }

        JsonObject suggest(String keyword) {
            JsonArray words = new JsonArray();
            for (JsonObject t : tubes.values()) {
                if (!keyword.isEmpty() && str(t, "name").toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) {
                    words.add(str(t, "name"));
                }
            }
            JsonObject reply = ok();
            reply.add("suggestKeywords", words);
            reply.addProperty("sugSearchSid", "s" + nextId++);
            return reply;
        }

        JsonObject rank(int listId, String viewer) {
            for (JsonElement r : data.getAsJsonArray("ranks")) {
                if (r.getAsJsonObject().get("listId").getAsInt() == listId) {
                    JsonObject reply = ok();
                    reply.add("rankList", rankJson(r.getAsJsonObject(), viewer));
                    return reply;
                }
            }
            return error(NOT_FOUND, "no such rank list");
        }

        /** A rank list, its tubes as feed items under "tubeList" and bare under "tubes" (the v2 board and feed block). */
        JsonObject rankJson(JsonObject r, String viewer) {
            JsonArray list = new JsonArray();
            JsonArray plain = new JsonArray();
            for (JsonElement id : r.getAsJsonArray("tubeIds")) {
                JsonObject item = new JsonObject();
                item.add("tube", tubeJson(tubes.get(id.getAsString()), viewer));
                list.add(item);
                plain.add(tubeJson(tubes.get(id.getAsString()), viewer));
            }
            JsonObject rank = new JsonObject();
            rank.add("listId", r.get("listId"));
            rank.add("title", r.get("title"));
            rank.addProperty("rankRule", "http://127.0.0.1:" + lastPort + "/rules/" + str(r, "rule") + ".html");
            rank.add("tubeList", list);
            rank.add("tubes", plain);
            // The update time is the moment of each request, not when the list last changed, so it
            // moves on every call.
            rank.addProperty("updateTime", System.currentTimeMillis());
            return rank;
        }

        /**
         * The blocks data.json's "feedBlocks" puts on a channel's first page, before its tubes, each in the shape the
         * feed reads for its type: 4 the first page of the recommended tubes, 5 rank lists, 6 a subject's tubes,
         * 7 another channel's tubes; 4 and 7 under the seed block's title.
         */
        JsonArray channelBlocks(String channelId, String viewer) {
            JsonArray blocks = new JsonArray();
            for (JsonElement b : data.has("feedBlocks") ? data.getAsJsonArray("feedBlocks") : new JsonArray()) {
                if (!channelId.equals(str(b, "channelId"))) {
                    continue;
                }
                int type = b.getAsJsonObject().get("type").getAsInt();
                JsonObject block = type == 4 ? tubePage(new HashMap<>(), t -> true, viewer, null) : new JsonObject();
                block.addProperty("type", type);
                if (type == 4) {
                    block.add("title", b.getAsJsonObject().get("title"));
                    block.addProperty("llsid", "rec" + nextId++);
                } else if (type == 5) {
                    JsonArray ranks = new JsonArray();
                    for (JsonElement id : b.getAsJsonObject().getAsJsonArray("listIds")) {
                        for (JsonElement r : data.getAsJsonArray("ranks")) {
                            if (str(r, "listId").equals(id.getAsString())) {
                                ranks.add(rankJson(r.getAsJsonObject(), viewer));
                            }
                        }
                    }
                    block.add("ranks", ranks);
                } else if (type == 6) {
                    for (JsonElement s : data.getAsJsonArray("subjects")) {
                        if (str(s, "id").equals(str(b, "subjectId"))) {
                            List<JsonObject> list = new ArrayList<>();
                            s.getAsJsonObject().getAsJsonArray("tubeIds")
                                    .forEach(id -> list.add(tubes.get(id.getAsString())));
                            block.add("subjectId", s.getAsJsonObject().get("id"));
                            block.add("subjectName", s.getAsJsonObject().get("title"));
                            block.add("tubeList", tubeArray(list, viewer, false));
                        }
                    }
                } else if (type == 7) {
                    JsonObject shown = channel(str(b, "showChannelId"));
                    List<JsonObject> list = new ArrayList<>();
                    tubes.values().stream().filter(t -> str(t, "channelId").equals(str(shown, "channelId")))
                            .forEach(list::add);
                    block.add("channelId", shown.get("channelId"));
                    block.add("channelName", shown.get("channelName"));
                    block.add("title", b.getAsJsonObject().get("title"));
                    block.addProperty("pcursor", NO_MORE);
                    block.add("tubeViews", tubeArray(list, viewer, false));
                }
                blocks.add(block);
            }
            return blocks;
        }

        JsonObject subjects(Map<String, String> p, String viewer) {
            List<JsonObject> list = new ArrayList<>();
            data.getAsJsonArray("subjects").forEach(s -> list.add(s.getAsJsonObject()));
            JsonObject reply = ok();
            JsonArray array = new JsonArray();
            for (JsonObject s : page(list, p, reply)) {
                List<JsonObject> tubeList = new ArrayList<>();
                s.getAsJsonArray("tubeIds").forEach(id -> tubeList.add(tubes.get(id.getAsString())));
                JsonObject subject = new JsonObject();
                subject.add("id", s.get("id"));
                subject.add("subjectName", s.get("title"));
                subject.add("tubeList", tubeArray(tubeList, viewer, false));
                array.add(subject);
            }
            reply.add("subjects", array);
            return reply;
        }

        JsonObject subjectTubes(Map<String, String> p, String viewer) {
            for (JsonElement s : data.getAsJsonArray("subjects")) {
                if (str(s, "id").equals(p.get("id"))) {
                    List<JsonObject> list = new ArrayList<>();
                    s.getAsJsonObject().getAsJsonArray("tubeIds").forEach(id -> list.add(tubes.get(id.getAsString())));
                    JsonObject reply = ok();
                    reply.add("tubes", tubeArray(page(list, p, reply), viewer, false));
                    return reply;
                }
            }
            return error(NOT_FOUND, "no such subject");
        }

        JsonObject tubeDetail(Map<String, String> p, String viewer) {
            JsonObject tube = tubes.get(p.get("tubeId"));
            if (tube == null) {
                return error(NOT_FOUND, "tube not found");
            }
            List<JsonObject> episodes = new ArrayList<>();
            for (int i = 1; i <= tube.getAsJsonArray("episodes").size(); i++) {
                episodes.add(photoJson(tube, i, viewer));
            }
            if ("true".equals(p.get("reverse"))) {
                java.util.Collections.reverse(episodes);
            }
            JsonObject reply = ok();
            JsonArray videos = new JsonArray();
            page(episodes, p, reply).forEach(videos::add);
            reply.add("videos", videos);
            JsonArray reverseVideos = new JsonArray();
            for (int i = episodes.size() - 1; i >= 0; i--) {
                reverseVideos.add(episodes.get(i));
            }
            reply.add("reverseVideos", reverseVideos);
            reply.add("tube", tubeJson(tube, viewer));
            reply.add("similarTubes", similar(tube, viewer, true)); // feed items, each holding its tube
            return reply;
        }

        JsonArray similar(JsonObject tube, String viewer, boolean wrapped) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : tubes.values()) {
                if (t != tube && str(t, "channelId").equals(str(tube, "channelId"))) {
                    list.add(t);
                }
            }
            return tubeArray(list, viewer, wrapped);
        }

        JsonObject playRecommend(Map<String, String> p, String viewer) {
            JsonObject tube = tubes.get(p.get("tubeId"));
            if (tube == null) {
                return error(NOT_FOUND, "tube not found");
            }
            JsonObject reply = ok();
            reply.add("tubes", similar(tube, viewer, false));
            return reply;
        }

        /** Opening an episode counts a view and, for a signed-in viewer, moves the tube up their history. */
        JsonObject productInfo(String photoId, String viewer) {
            JsonObject tube = photoId == null ? null : tubes.get(photoId.split("_")[0]);
            if (tube == null || episodeNumber(photoId) > tube.getAsJsonArray("episodes").size()) {
                return error(NOT_FOUND, "video not found");
            }
            view(photoId);
            if (viewer != null) {
                LinkedHashMap<String, String> history = historyOf(viewer);
                history.remove(str(tube, "tubeId"));
                history.put(str(tube, "tubeId"), photoId);
            }
            JsonObject reply = ok();
            reply.add("product", photoJson(tube, episodeNumber(photoId), viewer));
            return reply;
        }

        JsonObject view(String photoId) {
            JsonObject tube = photoId == null ? null : tubes.get(photoId.split("_")[0]);
            if (tube == null) {
                return error(NOT_FOUND, "video not found");
            }
            tube.addProperty("viewCount", tube.get("viewCount").getAsLong() + 1);
            return ok();
        }

        JsonObject likePhoto(String photoId, String viewer, boolean like) {
            if (viewer == null) {
                return needLogin();
            }
            JsonObject tube = photoId == null ? null : tubes.get(photoId.split("_")[0]);
            if (tube == null) {
                return error(NOT_FOUND, "video not found");
            }
            Set<String> likes = photoLikes.computeIfAbsent(photoId, k -> new LinkedHashSet<>());
            if (like) {
                likes.add(viewer);
            } else {
                likes.remove(viewer);
            }
            return ok();
        }

        JsonObject lookAround(Map<String, String> p, String viewer) {
            List<JsonObject> photos = new ArrayList<>();
            for (JsonObject t : tubes.values()) {
                photos.add(photoJson(t, 1, viewer));
            }
            JsonObject reply = ok();
            JsonArray feeds = new JsonArray();
            page(photos, p, reply).forEach(feeds::add);
            reply.add("feeds", feeds);
            reply.addProperty("llsid", p.getOrDefault("llsid", "look" + nextId++));
            return reply;
        }

        JsonObject share(String tubeId) {
            JsonObject tube = tubes.get(tubeId);
            if (tube == null) {
                return error(NOT_FOUND, "tube not found");
            }
            JsonObject reply = ok();
            reply.add("title", tube.get("name"));
            reply.add("content", tube.get("description"));
            // The share link is a bare path with no host and nothing behind it on this server,
            // unlike a real link that opens the tube.
            reply.addProperty("shareUrl", "/share/tube/" + tubeId);
            reply.add("coverUrls", new JsonArray());
            return reply;
        }

        // --- users and relations -----------------------------------------------------------

        JsonObject profile(String userId, String viewer) {
            if (userId == null || !users.containsKey(userId)) {
                return error(NOT_FOUND, "user not found");
            }
            JsonObject reply = withUser(ok(), "userProfile", userId, viewer);
            List<JsonObject> own = new ArrayList<>();
            for (JsonObject t : tubes.values()) {
                if (userId.equals(str(t, "authorId"))) {
                    own.add(t);
                }
            }
            reply.add("authorTubes", listPage(tubeArray(own, viewer, false)));
            reply.add("histories", listPage(tubeArray(historyTubes(userId), viewer, false)));
            return reply;
        }

        JsonObject histories(String userId, String viewer, Map<String, String> p) {
            if (userId == null) {
                return needLogin();
            }
            JsonObject page = new JsonObject();
            page.add("list", tubeArray(page(historyTubes(userId), p, page), viewer, false));
            JsonObject reply = ok();
            reply.add("histories", page);
            return reply;
        }

        List<JsonObject> historyTubes(String userId) {
            List<JsonObject> list = new ArrayList<>();
            for (String tubeId : historyOf(userId).keySet()) {
                list.add(0, tubes.get(tubeId));
            }
            return list;
        }

        JsonObject follow(String viewer, String target, boolean follow) {
            if (viewer == null) {
                return needLogin();
            }
            if (target == null || !users.containsKey(target) || target.equals(viewer)) {
                return error(BAD_REQUEST, "cannot follow this user");
            }
            if (follow) {
                if (followsOf(viewer).add(target)) { // the followed user hears of a new follower
                    addMessage("f", target, viewer, "follow", " followed you");
                }
            } else {
                followsOf(viewer).remove(target);
            }
            return ok();
        }

        /** Stores an unread message of the type for toUserId, its text the sender's name and what the sender did. */
        void addMessage(String idPrefix, String toUserId, String fromUserId, String type, String did) {
            JsonObject m = new JsonObject();
            m.addProperty("id", idPrefix + nextId++);
            m.addProperty("toUserId", toUserId);
            m.addProperty("fromUserId", fromUserId);
            m.addProperty("type", type);
            m.addProperty("text", str(users.get(fromUserId), "nickName") + did);
            m.addProperty("timestamp", System.currentTimeMillis());
            m.addProperty("unread", true);
            data.getAsJsonArray("messages").add(m);
        }

        JsonObject relationList(String viewer, Map<String, String> p, String key) {
            if (viewer == null) {
                return needLogin();
            }
            List<String> ids = new ArrayList<>("followlist".equals(key) ? followsOf(viewer) : fansOf(viewer));
            JsonObject reply = ok();
            JsonArray list = new JsonArray();
            for (String id : page(ids, p, reply)) {
                list.add(userJson(id, viewer));
            }
            reply.add(key, list);
            return reply;
        }

        JsonObject followFeed(String viewer, Map<String, String> p) {
            if (viewer == null) {
                return needLogin();
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : tubes.values()) {
                if (followsOf(viewer).contains(str(t, "authorId"))) {
                    list.add(t);
                }
            }
            JsonObject feeds = new JsonObject();
            JsonArray items = new JsonArray();
            for (JsonObject t : page(list, p, feeds)) {
                JsonObject item = new JsonObject();
                item.add("tube", tubeJson(t, viewer));
                items.add(item);
            }
            feeds.add("list", items);
            JsonObject reply = ok();
            reply.add("feeds", feeds);
            return reply;
        }

        JsonObject followRecommend(String viewer, Map<String, String> p) {
            JsonArray list = new JsonArray();
            for (JsonObject t : tubes.values()) {
                if (viewer == null || !followsOf(viewer).contains(str(t, "authorId"))) {
                    JsonObject item = new JsonObject();
                    item.add("tube", tubeJson(t, viewer));
                    list.add(item);
                }
            }
            JsonObject reply = ok();
            reply.add("tubes", list);
            return reply;
        }

        /**
         * Up to count tubes ({"tube": ...} items, as the follow tab's cards read them) of the authors the viewer
         * does not follow, taken from each author in turn so that the cards show every author.
         */
        JsonObject recommendUsers(String viewer, int count) {
            List<List<JsonObject>> byAuthor = new ArrayList<>();
            for (JsonObject u : users.values()) {
                String id = str(u, "userId");
                if (u.get("isAuthor").getAsBoolean() && !id.equals(viewer)
                        && (viewer == null || !followsOf(viewer).contains(id))) {
                    List<JsonObject> own = new ArrayList<>();
                    tubes.values().stream().filter(t -> id.equals(str(t, "authorId"))).forEach(own::add);
                    byAuthor.add(own);
                }
            }
            List<JsonObject> picked = new ArrayList<>();
            while (picked.size() < count && byAuthor.stream().anyMatch(own -> !own.isEmpty())) {
                for (List<JsonObject> own : byAuthor) {
                    if (!own.isEmpty() && picked.size() < count) {
                        picked.add(own.remove(0));
                    }
                }
            }
            JsonObject reply = ok();
            reply.add("followTabRecommendList", tubeArray(picked, viewer, true));
            return reply;
        }

        JsonObject pushSwitch(String viewer) {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, Integer> s : switchesOf(viewer).entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("pushSwitchType", Integer.parseInt(s.getKey()));
                item.addProperty("pushSwitchStatus", s.getValue());
                list.add(item);
            }
            JsonObject reply = ok();
            reply.add("switchList", list);
            return reply;
        }

        // --- spring activity tasks: seeded "activityList" and "taskModules"; a reported token is done

        JsonObject activities() {
            JsonObject reply = ok();
            reply.add("activityList", data.has("activityList") ? data.get("activityList").deepCopy() : new JsonArray());
            return reply;
        }

        Set<String> reportedOf(String viewer) {
            return reportedTasks.computeIfAbsent(viewer == null ? "" : viewer, k -> new LinkedHashSet<>());
        }

        JsonObject taskModules(String viewer) {
            JsonArray modules = data.has("taskModules") ? data.getAsJsonArray("taskModules").deepCopy() : new JsonArray();
            for (JsonElement module : modules) {
                JsonArray tasks = module.getAsJsonObject().getAsJsonArray("tasks");
                for (JsonElement task : tasks == null ? new JsonArray() : tasks) {
                    JsonObject t = task.getAsJsonObject();
                    if (reportedOf(viewer).contains(str(t, "token"))) {
                        t.addProperty("status", 1);
                        t.add("currentCount", t.get("targetCount"));
                    }
                }
            }
            JsonObject reply = ok();
            reply.add("modules", modules);
            return reply;
        }

        JsonObject reportTask(String viewer, String token) {
            if (token == null || token.isEmpty()) {
                return error(BAD_REQUEST, "token is empty");
            }
            reportedOf(viewer).add(token);
            return ok();
        }

        JsonObject setPushSwitch(String viewer, Map<String, String> p) {
            switchesOf(viewer).put(p.get("pushSwitchType"), Integer.parseInt(p.get("pushSwitchStatus")));
            return pushSwitch(viewer);
        }

        // --- comments ----------------------------------------------------------------------

        List<JsonObject> commentsOf(String photoId, String rootId) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : comments) {
                boolean isReply = c.has("rootCommentId") || c.has("replyToCommentId");
                String root = c.has("rootCommentId") ? str(c, "rootCommentId")
                        : c.has("replyToCommentId") ? str(c, "replyToCommentId") : null;
                if (str(c, "photoId").equals(photoId)
                        && (rootId == null ? !isReply : rootId.equals(root))) {
                    list.add(c);
                }
            }
            return list;
        }

        JsonObject commentJson(JsonObject c, String viewer) {
            JsonObject json = c.deepCopy();
            json.remove("authorId");
            json.add("author", userJson(str(c, "authorId"), viewer));
            Set<String> likes = commentLikes.computeIfAbsent(str(c, "commentId"), k -> new LinkedHashSet<>());
            json.addProperty("likedCount", c.get("likedCount").getAsLong() + likes.size());
            json.addProperty("liked", viewer != null && likes.contains(viewer));
            List<JsonObject> replies = commentsOf(str(c, "photoId"), str(c, "commentId"));
            json.addProperty("subCommentCount", replies.size());
            json.addProperty("photoUserId", photoOwner(str(c, "photoId")));
            JsonObject target = c.has("replyToCommentId") ? findComment(str(c, "replyToCommentId")) : null;
            JsonObject answered = target != null && target.has("rootCommentId") ? users.get(str(target, "authorId")) : null;
            if (answered != null) {
                // a reply to a reply names the user it answers
                json.add("replyToUser", userJson(str(answered, "userId"), viewer));
                json.addProperty("replyToUserId", str(answered, "userId"));
                json.add("replyToUserName", answered.get("nickName"));
            }
            if (!c.has("replyToCommentId") && !c.has("rootCommentId")) {
                JsonObject sub = new JsonObject();
                JsonArray first = new JsonArray();
                replies.stream().limit(1).forEach(r -> first.add(commentJson(r, viewer)));
                sub.add("comments", first);
                sub.addProperty("pcursor", replies.size() > 1 ? "1" : NO_MORE);
                json.add("subComment", sub);
            }
            return json;
        }

        JsonObject commentList(Map<String, String> p, String viewer) {
            List<JsonObject> roots = commentsOf(p.get("photoId"), null);
            JsonObject reply = ok();
            JsonArray list = new JsonArray();
            JsonArray hot = new JsonArray();
            for (JsonObject c : page(roots, p, reply)) {
                list.add(commentJson(c, viewer));
            }
            for (JsonObject c : roots) {
                if (c.get("likedCount").getAsLong() + commentLikes.getOrDefault(str(c, "commentId"), Set.of()).size() >= 2) {
                    JsonObject h = commentJson(c, viewer);
                    h.addProperty("hot", true);
                    hot.add(h);
                }
            }
            reply.add("rootComments", list);
            reply.add("hotComments", hot);
            reply.addProperty("commentCount", comments.stream().filter(c -> str(c, "photoId").equals(p.get("photoId"))).count());
            return reply;
        }

        JsonObject subComments(Map<String, String> p, String viewer) {
            JsonObject reply = ok();
            JsonArray list = new JsonArray();
            for (JsonObject c : page(commentsOf(p.get("photoId"), p.get("rootCommentId")), p, reply)) {
                list.add(commentJson(c, viewer));
            }
            reply.add("subComments", list);
            return reply;
        }

        JsonObject addComment(Map<String, String> p, String viewer) {
            if (viewer == null) {
                return needLogin();
            }
            String content = p.getOrDefault("content", "").trim();
            if (content.isEmpty() || p.get("photoId") == null) {
                return error(BAD_REQUEST, "empty comment");
            }
            JsonObject c = new JsonObject();
            c.addProperty("commentId", "n" + nextId++);
            c.addProperty("photoId", p.get("photoId"));
            c.addProperty("authorId", viewer);
            c.addProperty("content", content);
            c.addProperty("timestamp", System.currentTimeMillis());
            c.addProperty("likedCount", 0);
            String replyTo = p.get("replyToCommentId");
            if (replyTo != null && !replyTo.isEmpty()) {
                JsonObject target = findComment(replyTo);
                String root = target == null ? replyTo : target.has("rootCommentId") ? str(target, "rootCommentId")
                        : target.has("replyToCommentId") ? str(target, "replyToCommentId") : replyTo;
                c.addProperty("replyToCommentId", replyTo);
                c.addProperty("rootCommentId", root);
                if (target != null && !viewer.equals(str(target, "authorId"))) { // the answered user hears of the reply
                    addMessage("r", str(target, "authorId"), viewer, "comment", " replied to your comment");
                }
            }
            comments.add(c);
            JsonObject reply = ok();
            reply.add("commentId", c.get("commentId"));
            return reply;
        }

        JsonObject deleteComment(String commentId, String viewer) {
            JsonObject c = findComment(commentId);
            if (viewer == null) {
                return needLogin();
            }
            if (c == null || !viewer.equals(str(c, "authorId")) && !viewer.equals(photoOwner(str(c, "photoId")))) {
                return error(BAD_REQUEST, "cannot delete this comment");
            }
            comments.removeIf(x -> x == c || commentId.equals(x.has("rootCommentId") ? str(x, "rootCommentId") : null));
            return ok();
        }

        JsonObject likeComment(String commentId, String viewer, boolean like) {
            if (viewer == null) {
                return needLogin();
            }
            if (findComment(commentId) == null) {
                return error(NOT_FOUND, "comment not found");
            }
            Set<String> likes = commentLikes.computeIfAbsent(commentId, k -> new LinkedHashSet<>());
            if (like) {
                likes.add(viewer);
            } else {
                likes.remove(viewer);
            }
            return ok();
        }

        /** The author of the tube a photo ("tubeId_number") belongs to, or null. */
        String photoOwner(String photoId) {
            JsonObject tube = photoId == null ? null : tubes.get(photoId.split("_")[0]);
            return tube == null ? null : str(tube, "authorId");
        }

        JsonObject findComment(String commentId) {
            return comments.stream().filter(c -> str(c, "commentId").equals(commentId)).findFirst().orElse(null);
        }

        // --- messages, upgrade, login ------------------------------------------------------

        List<JsonObject> messagesOf(String viewer) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement m : data.getAsJsonArray("messages")) {
                if (str(m, "toUserId").equals(viewer)) {
                    list.add(m.getAsJsonObject());
                }
            }
            return list;
        }

        /**
         * The viewer's messages, newest first, in the NotifyView shape: numeric id, type 1 (messages), time, rich
         * text; each is answered as it stood and is read from then on.
         */
        JsonObject notifies(String viewer) {
            if (viewer == null) {
                return needLogin();
            }
            JsonArray list = new JsonArray();
            JsonArray all = data.getAsJsonArray("messages");
            List<JsonObject> mine = messagesOf(viewer);
            mine.sort((a, b) -> Long.compare(b.get("timestamp").getAsLong(), a.get("timestamp").getAsLong()));
            for (JsonObject m : mine) {
                JsonObject json = new JsonObject();
                json.addProperty("id", indexOf(all, m) + 1);
                json.addProperty("type", MESSAGE_TYPE_MSG);
                json.addProperty("time", m.get("timestamp").getAsLong());
                json.addProperty("unread", m.get("unread").getAsBoolean());
                json.addProperty("contentUrl", m.has("contentUrl") ? str(m, "contentUrl") : "");
                JsonObject from = userJson(str(m, "fromUserId"), viewer);
                json.add("headUrls", from == null ? new JsonArray() : from.getAsJsonArray("headUrls"));
                JsonObject piece = new JsonObject();
                piece.addProperty("text", str(m, "text"));
                piece.addProperty("action", "");
                piece.addProperty("styleKey", "");
                JsonArray text = new JsonArray();
                text.add(piece);
                json.add("text", text);
                json.add("thumbnails", new JsonArray());
                list.add(json);
                m.addProperty("unread", false);
            }
            JsonObject reply = ok();
            reply.add("notifies", list);
            reply.add("styleMap", new JsonObject());
            reply.addProperty("pcursor", NO_MORE);
            return reply;
        }

        int indexOf(JsonArray array, JsonElement element) {
            for (int i = 0; i < array.size(); i++) {
                if (array.get(i) == element) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * The emotion packages of the data file ("emotionPackages"), none when it has no such list; each emoji's
         * image is served from /emotion/ and its code is what the comment text holds.
         */
        JsonObject emotionPackages() {
            JsonArray list = new JsonArray();
            for (JsonElement seed : data.has("emotionPackages") ? data.getAsJsonArray("emotionPackages") : new JsonArray()) {
                JsonObject pkg = new JsonObject();
                for (String key : new String[] {"id", "name", "type"}) {
                    pkg.add(key, seed.getAsJsonObject().get(key));
                }
                JsonArray emotions = new JsonArray();
                for (JsonElement e : seed.getAsJsonObject().getAsJsonArray("emotions")) {
                    JsonObject emotion = new JsonObject();
                    emotion.add("id", e.getAsJsonObject().get("id"));
                    emotion.add("emotionPackageId", pkg.get("id"));
                    JsonArray urls = new JsonArray();
                    JsonObject url = new JsonObject();
                    url.addProperty("cdn", "127.0.0.1");
                    url.addProperty("url", "http://127.0.0.1:" + lastPort + "/emotion/" + str(e, "image"));
                    urls.add(url);
                    emotion.add("emotionImageSmallUrl", urls);
                    emotion.add("emotionImageBigUrl", urls);
                    JsonObject code = new JsonObject();
                    code.addProperty("language", "en");
                    JsonArray codes = new JsonArray();
                    codes.add(str(e, "code"));
                    code.add("code", codes);
                    JsonArray emotionCode = new JsonArray();
                    emotionCode.add(code);
                    emotion.add("emotionCode", emotionCode);
                    emotions.add(emotion);
                }
                if (emotions.size() > 0) {
                    pkg.add("packageImageSmallUrl", emotions.get(0).getAsJsonObject().get("emotionImageSmallUrl"));
                }
                pkg.add("emotions", emotions);
                list.add(pkg);
            }
            JsonObject reply = ok();
            reply.add("emotionPackageList", list);
            return reply;
        }

        /**
         * Red dots as RedDotView entries: DOT_NEW_FANS counts the viewer's follow messages ("X followed you"),
         * DOT_MESSAGES the viewer's other messages; the viewer's other dots are listed under "redDots" in the data file.
         */
        JsonObject redDots(String viewer) {
            List<JsonObject> messages = viewer == null ? new ArrayList<>() : messagesOf(viewer);
            JsonArray dots = new JsonArray();
            for (boolean follows : new boolean[] {true, false}) {
                List<JsonObject> kind = new ArrayList<>();
                messages.stream().filter(m -> "follow".equals(str(m, "type")) == follows).forEach(kind::add);
                long unread = kind.stream().filter(m -> m.get("unread").getAsBoolean()).count();
                JsonObject dot = new JsonObject();
                dot.addProperty("msgType", follows ? DOT_NEW_FANS : DOT_MESSAGES);
                dot.addProperty("msgData", "");
                dot.addProperty("totalCount", kind.size());
                dot.addProperty("readCount", kind.size() - unread);
                dots.add(dot);
            }
            if (viewer != null && data.has("redDots") && data.getAsJsonObject("redDots").has(viewer)) {
                dots.addAll(data.getAsJsonObject("redDots").getAsJsonArray(viewer));
            }
            JsonObject reply = ok();
            reply.add("redDots", dots);
            return reply;
        }

        /** Marks the viewer's follow messages read when msgTypes names DOT_NEW_FANS, the others for a type of 100 to 200. */
        JsonObject clearRedDots(String viewer, String msgTypes) {
            if (viewer == null) {
                return needLogin();
            }
            for (String type : msgTypes == null ? new String[0] : msgTypes.split(",")) {
                int t = parseIntOr(type);
                if (t == DOT_NEW_FANS || t >= 100 && t <= 200) {
                    messagesOf(viewer).stream().filter(m -> "follow".equals(str(m, "type")) == (t == DOT_NEW_FANS))
                            .forEach(m -> m.addProperty("unread", false));
                }
            }
            return ok();
        }

        JsonObject checkUpgrade(Map<String, String> p) {
            JsonObject latest = data.getAsJsonObject("appVersion");
            String current = p.getOrDefault("appver", p.getOrDefault("version", "0"));
            boolean newer = compareVersions(str(latest, "versionName"), current) > 0;
            JsonObject reply = ok();
            reply.addProperty("canUpgrade", newer);
            if (newer) {
                JsonObject release = latest.deepCopy();
                release.addProperty("version", str(latest, "versionName"));
                release.addProperty("message", str(latest, "description"));
                reply.add("releaseInfo", release);
            }
            return reply;
        }

        /** Lists the middleware SDKs of data.json's "sdkVersions" that are newer than the versions the app sent. */
        JsonObject sdkCheck(String sdkInfo) {
            JsonArray upgrades = new JsonArray();
            JsonObject latest = data.getAsJsonObject("sdkVersions");
            for (JsonElement e : sdkInfo == null ? new JsonArray() : new JsonParser().parse(sdkInfo).getAsJsonArray()) {
                String name = str(e, "name");
                if (latest != null && latest.has(name)
                        && compareVersions(latest.get(name).getAsString(), str(e, "version")) > 0) {
                    JsonObject upgrade = new JsonObject();
                    upgrade.addProperty("name", name);
                    upgrade.addProperty("version", latest.get(name).getAsString());
                    // Every newer SDK is offered with prompt and ignore both true, whichever SDK
                    // it is.
                    upgrade.addProperty("prompt", true);
                    upgrade.addProperty("ignore", true);
                    upgrades.add(upgrade);
                }
            }
            JsonObject reply = ok();
            reply.add("sdkinfo", upgrades);
            return reply;
        }

        /**
         * The versions the app says it holds: a URL-encoded JSON list of {idKey, version} (the ids encoded once more),
         * as the hybrid manager posts it.
         */
        Map<String, Integer> postedVersions(String posted, String idKey) {
            Map<String, Integer> versions = new HashMap<>();
            if (posted != null && !posted.isEmpty()) {
                for (JsonElement e : new JsonParser().parse(decode(posted)).getAsJsonArray()) {
                    versions.put(decode(str(e, idKey)), e.getAsJsonObject().get("version").getAsInt());
                }
            }
            return versions;
        }

        /** The web app configs of data.json ("hybridBizs") that are newer than the versions the app holds. */
        JsonObject hybridBizs(Map<String, Integer> held) {
            JsonArray configs = new JsonArray();
            for (JsonElement e : data.has("hybridBizs") ? data.getAsJsonArray("hybridBizs") : new JsonArray()) {
                if (e.getAsJsonObject().get("version").getAsInt() > held.getOrDefault(str(e, "bizId"), 0)) {
                    configs.add(e.deepCopy());
                }
            }
            JsonObject reply = ok();
            reply.add("bizConfigs", configs);
            return reply;
        }

        /**
         * The offline web packages of data.json that are newer than the versions the app holds, each to be fetched
         * from /hybrid/HYID.zip unless it names its URL; a withdrawn one (an empty URL) only where the app holds it.
         */
        JsonObject hybridPackages(Map<String, Integer> held) {
            JsonArray packages = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("hybridPackages")) {
                boolean withdrawn = e.getAsJsonObject().has("packageUrl") && str(e, "packageUrl").isEmpty();
                if (withdrawn ? !held.containsKey(str(e, "hyId"))
                        : e.getAsJsonObject().get("version").getAsInt() <= held.getOrDefault(str(e, "hyId"), 0)) {
                    continue;
                }
                JsonObject pkg = e.getAsJsonObject().deepCopy();
                pkg.remove("files");
                if (!pkg.has("packageUrl")) { // a package given no URL is one the server withdraws
                    pkg.addProperty("packageUrl", "http://127.0.0.1:" + lastPort + "/hybrid/" + str(e, "hyId") + ".zip");
                }
                packages.add(pkg);
            }
            JsonObject reply = ok();
            reply.add("hybridPackages", packages);
            return reply;
        }

        JsonObject abtest() {
            JsonObject reply = ok();
            JsonObject config = data.getAsJsonObject("abtest");
            reply.add("config", config == null ? new JsonObject() : config.deepCopy());
            return reply;
        }

        /** Keeps the newest token of each provider per user ("" before login). */
        JsonObject bindPushToken(String viewer, Map<String, String> p) {
            String token = p.get("provider_token");
            if (token == null || token.isEmpty()) {
                return error(BAD_REQUEST, "provider_token is empty");
            }
            pushTokens.computeIfAbsent(viewer == null ? "" : viewer, k -> new HashMap<>())
                    .put(p.getOrDefault("provider", ""), token);
            JsonObject reply = ok();
            // The re-register interval is fixed at 30 minutes (30 × 60 × 1000 = 1,800,000 ms) for
            // every provider and user.
            reply.addProperty("pushRegisterInterval", 30 * 60 * 1000L);
            return reply;
        }

        JsonObject pushBack(String kind, String pushBack) {
            pushBacks.add(kind + ":" + pushBack);
            return ok();
        }

        static int compareVersions(String a, String b) {
            String[] x = a.split("\\."), y = b.split("\\.");
            for (int i = 0; i < Math.max(x.length, y.length); i++) {
                int u = i < x.length ? parseIntOr(x[i]) : 0, v = i < y.length ? parseIntOr(y[i]) : 0;
                if (u != v) {
                    return Integer.compare(u, v);
                }
            }
            return 0;
        }

        JsonObject sendCode(String phone) {
            if (phone == null || !phone.matches("\\d{5,15}")) {
                return error(BAD_REQUEST, "invalid phone number");
            }
            // No text message is sent: the six-digit code (000000 to 999999) is printed to
            // standard output and kept in smsCodes, where lastSmsCode reads it.
            String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
            smsCodes.put(phone, code);
            System.out.println("stub server: sms code for " + phone + " is " + code);
            return ok();
        }

        /** The code the server sent out most recently (the stand-in for reading the SMS). */
        public String lastCode(String phone) {
            return smsCodes.get(phone);
        }

        JsonObject login(String phone, String code) {
            if (phone == null || code == null || !code.equals(smsCodes.get(phone))) {
                return error(BAD_REQUEST, "wrong verification code");
            }
            smsCodes.remove(phone);
            String userId = null;
            for (JsonObject u : users.values()) {
                if (phone.equals(str(u, "phone"))) {
                    userId = str(u, "userId");
                }
            }
            if (userId == null) {
                // A phone that no user holds gets a new account at once, with ids counting up from
                // 2000 + nextId, so any well-formed number with its code logs in.
                userId = String.valueOf(2000 + nextId++);
                JsonObject u = new JsonObject();
                u.addProperty("userId", userId);
                u.addProperty("nickName", "User " + userId);
                u.addProperty("gender", "U");
                u.addProperty("isAuthor", false);
                u.addProperty("phone", phone);
                users.put(userId, u);
                unfilledProfiles.add(userId);
            }
            return loginReply(userId);
        }

        /**
         * The login reply for userId; while the account's profile is not filled in, it comes as PROFILE_INCOMPLETE
         * with the session's tokens and the profile to start from (prefillProfile).
         */
        JsonObject loginReply(String userId) {
            JsonObject reply = session(userId);
            if (unfilledProfiles.contains(userId)) {
                reply.addProperty("result", PROFILE_INCOMPLETE);
                reply.addProperty("error_msg", "please complete your profile");
                reply.add("prefillProfile", userJson(userId, userId));
            }
            return reply;
        }

        /** A new session for userId: the login reply with its tokens. */
        JsonObject session(String userId) {
            String token = "tk" + Long.toHexString(random.nextLong());
            sessions.put(token, userId);
            JsonObject reply = withUser(ok(), "userProfile", userId, userId);
            reply.addProperty("userId", userId);
            reply.addProperty("eldero.api_st", token);
            // passToken and ssecurity are random and nothing on this server reads them again; only
            // eldero.api_st, kept in sessions, identifies the viewer later.
            reply.addProperty("passToken", "pt" + Long.toHexString(random.nextLong()));
            reply.addProperty("ssecurity", Long.toHexString(random.nextLong()));
            return reply;
        }

        JsonObject updateProfile(String viewer, Map<String, String> p) {
            if (viewer == null) {
                return needLogin();
            }
            JsonObject u = users.get(viewer);
            String upload = p.get("uploadToken");
            if (upload != null && !(viewer.equals(uploadTokens.get(upload)) && uploads.containsKey(upload))) {
                return error(BAD_REQUEST, "no file was uploaded under this token");
            }
            for (String[] field : new String[][] {{"nickName", "nickName"}, {"gender", "gender"}, {"signature", "signature"},
                    {"birth", "birthday"}, {"uploadToken", "avatar"}}) {
                if (p.get(field[0]) != null) {
                    u.addProperty(field[1], p.get(field[0]));
                }
            }
            // filling in a new account's profile is not one of its edits
            if (!unfilledProfiles.remove(viewer)) {
                remainUpdates.put(viewer, remainUpdates.getOrDefault(viewer, PROFILE_EDITS) - 1);
            }
            return withRemainUpdates(withUser(ok(), "userProfile", viewer, viewer), viewer);
        }

        JsonObject withRemainUpdates(JsonObject reply, String viewer) {
            reply.addProperty("remainUpdateTimes", remainUpdates.getOrDefault(viewer, PROFILE_EDITS));
            return reply;
        }

        // --- third-party accounts ----------------------------------------------------------

        /** The client's app keys and the platform names sns/info and sns/unbind use. */
        static final Map<String, String> SNS_TYPES = Map.of(
                "eldero_wechat", "WECHAT", "eldero_kuaishou", "KUAI_SHOU", "eldero_qq", "QQ");
        /** "TYPE:code" of a linked platform account -> its user. */
        final Map<String, String> snsOwners = new HashMap<>();
        /** eSnsProfile handed out for an unlinked platform account -> "TYPE:code". */
        final Map<String, String> pendingSns = new HashMap<>();

        JsonObject snsLogin(String appId, String code) {
            String type = SNS_TYPES.get(appId);
            if (type == null || code == null || code.isEmpty()) {
                return error(BAD_REQUEST, "invalid sns login");
            }
            String userId = snsOwners.get(type + ":" + code);
            if (userId != null) {
                return loginReply(userId);
            }
            // An account no user has linked yet must be bound to a phone first.
            String profile = "sp" + Long.toHexString(random.nextLong());
            pendingSns.put(profile, type + ":" + code);
            JsonObject reply = error(100110049, "please bind a phone number");
            reply.addProperty("eSnsProfile", profile);
            return reply;
        }

        JsonObject loginWithSns(Map<String, String> p) {
            String sns = pendingSns.get(p.getOrDefault("eSnsProfile", ""));
            if (sns == null) {
                return error(BAD_REQUEST, "invalid eSnsProfile");
            }
            // The phone's user already links an account of this platform: it is replaced only on a forced bind.
            String type = sns.substring(0, sns.indexOf(':') + 1);
            for (Map.Entry<String, String> e : snsOwners.entrySet()) {
                JsonObject owner = users.get(e.getValue());
                if (e.getKey().startsWith(type) && str(owner, "phone").equals(p.get("phone"))
                        && !"true".equals(p.get("forceBind"))) {
                    JsonObject reply = error(100110045, "this phone is linked to another account");
                    reply.addProperty("otherUserId", e.getValue());
                    reply.addProperty("otherUserNickName", str(owner, "nickName"));
                    return reply;
                }
            }
            JsonObject reply = login(p.get("phone"), p.get("smsCode"));
            if (reply.has("eldero.api_st")) { // logged in, whether or not the profile is still to be filled in
                pendingSns.remove(p.get("eSnsProfile"));
                snsOwners.keySet().removeIf(k -> k.startsWith(type) && str(reply, "userId").equals(snsOwners.get(k)));
                snsOwners.put(sns, str(reply, "userId"));
            }
            return reply;
        }

        JsonObject snsInfo(String viewer) {
            if (viewer == null) {
                return needLogin();
            }
            JsonObject reply = ok();
            reply.addProperty("bindPhone", str(users.get(viewer), "phone"));
            JsonArray list = new JsonArray();
            for (Map.Entry<String, String> e : snsOwners.entrySet()) {
                if (e.getValue().equals(viewer)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("snsName", e.getKey().substring(0, e.getKey().indexOf(':')));
                    item.addProperty("nickName", str(users.get(viewer), "nickName"));
                    list.add(item);
                }
            }
            reply.add("bindSnsName", list);
            return reply;
        }

        JsonObject snsBind(String viewer, String appId, String code) {
            String type = SNS_TYPES.get(appId);
            if (viewer == null) {
                return needLogin();
            }
            if (type == null || code == null || code.isEmpty()) {
                return error(BAD_REQUEST, "invalid sns bind");
            }
            String owner = snsOwners.get(type + ":" + code);
            if (owner != null && !owner.equals(viewer)) {
                JsonObject reply = error(BAD_REQUEST, "this account is linked to another user");
                reply.addProperty("otherUserId", owner);
                reply.addProperty("otherUserNickName", str(users.get(owner), "nickName"));
                return reply;
            }
            snsOwners.keySet().removeIf(k -> k.startsWith(type + ":") && viewer.equals(snsOwners.get(k)));
            snsOwners.put(type + ":" + code, viewer);
            return ok();
        }

        JsonObject snsUnbind(String viewer, String type) {
            if (viewer == null) {
                return needLogin();
            }
            snsOwners.keySet().removeIf(k -> k.startsWith(type + ":") && viewer.equals(snsOwners.get(k)));
            return ok();
        }

        JsonObject uploadToken(String viewer) {
            if (viewer == null) {
                return needLogin();
            }
            String token = "up" + Long.toHexString(random.nextLong());
            uploadTokens.put(token, viewer);
            JsonObject reply = ok();
            reply.addProperty("uploadToken", token);
            JsonObject endpoint = new JsonObject(); // this server's own /upload
            endpoint.addProperty("protocol", "HTTP");
            endpoint.addProperty("host", "127.0.0.1");
            endpoint.addProperty("port", lastPort);
            JsonArray endpoints = new JsonArray();
            endpoints.add(endpoint);
            reply.add("endpoints", endpoints);
            return reply;
        }

        /** Keeps a file posted to the upload gateway under a token this server handed out. */
        boolean keepUpload(String token, byte[] file) {
            if (token == null || !uploadTokens.containsKey(token)) {
                return false;
            }
            uploads.put(token, file);
            return true;
        }

        // --- helpers -----------------------------------------------------------------------

        JsonObject withUser(JsonObject reply, String key, String userId, String viewer) {
            reply.add(key, userJson(userId, viewer));
            return reply;
        }

        JsonObject needLogin() {
            return error(NEED_LOGIN, "please log in");
        }

        /** The slice the pcursor (an offset) and count ask for; puts the next cursor into the reply. */
        <T> List<T> page(List<T> all, Map<String, String> p, JsonObject reply) {
            String cursor = p.get("pcursor");
            int from = cursor == null || cursor.isEmpty() || NO_MORE.equals(cursor) ? 0 : Integer.parseInt(cursor);
            int count = p.containsKey("count") ? Math.max(1, Integer.parseInt(p.get("count"))) : 10;
            int to = Math.min(all.size(), from + count);
            reply.addProperty("pcursor", to < all.size() ? String.valueOf(to) : NO_MORE);
            return from >= all.size() ? new ArrayList<>() : all.subList(from, to);
        }

        JsonObject listPage(JsonArray list) {
            JsonObject page = new JsonObject();
            page.add("list", list);
            page.addProperty("pcursor", NO_MORE);
            return page;
        }

        Set<String> followsOf(String userId) {
            return follows.computeIfAbsent(userId, k -> new LinkedHashSet<>());
        }

        Set<String> fansOf(String userId) {
            Set<String> fans = new LinkedHashSet<>();
            follows.forEach((fan, followed) -> {
                if (followed.contains(userId)) {
                    fans.add(fan);
                }
            });
            return fans;
        }

        LinkedHashMap<String, String> historyOf(String userId) {
            return histories.computeIfAbsent(userId, k -> new LinkedHashMap<>());
        }

        Map<String, Integer> switchesOf(String viewer) {
            return pushSwitches.computeIfAbsent(viewer == null ? "" : viewer, k -> {
                Map<String, Integer> defaults = new LinkedHashMap<>();
                defaults.put("1", 1);
                defaults.put("2", 1);
                return defaults;
            });
        }

        static int episodeNumber(String photoId) {
            return parseIntOr(photoId.substring(photoId.lastIndexOf('_') + 1));
        }

        static int parseIntOr(String text) {
            try {
                return Integer.parseInt(text.replaceAll("\\D.*$", ""));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        // --- player: the feed keys the app's video feed and its metas read ----------------------

        /** Adds the keys VideoFeed and its metas read from a photo's own object. */
        void playerFields(JsonObject photo, JsonObject tube, int number, String viewer) {
            photo.addProperty("videoId", str(photo, "photoId"));
            photo.addProperty("type", 1);
            photo.addProperty("exp_tag", "1_" + str(photo, "photoId"));
            photo.add("comment_count", photo.get("commentCount"));
            photo.add("author", photo.get("user"));
            // Every episode reports 60000 ms, whatever its content.
            photo.addProperty("duration", 60000);
            JsonArray urls = new JsonArray();
            JsonObject url = new JsonObject();
            url.addProperty("url", "http://127.0.0.1/video/" + str(photo, "photoId") + ".mp4");
            urls.add(url);
            photo.add("mainMvUrls", urls);
            photo.add("tube", tubeJson(tube, viewer));
            photo.add("episode", episodeInfo(tube, number));
        }

        // --- end of player block ----------------------------------------------------------

        static String str(JsonElement object, String key) {
            JsonElement value = object.getAsJsonObject().get(key);
            return value == null || value.isJsonNull() ? "" : value.getAsString();
        }
    }

    /** The push token a user ("" before login) registered for a provider number, or null. */
    public static synchronized String pushToken(String viewer, String provider) {
        return state == null ? null : state.pushTokens.getOrDefault(viewer, new HashMap<>()).get(provider);
    }

    /** Sets a field of the served app version (data.json "appVersion"), e.g. "forceUpdate". */
    public static synchronized void setAppVersion(String field, Object value) {
        state.data.getAsJsonObject("appVersion").add(field, GSON.toJsonTree(value));
    }

    /** A field of a user's stored profile (e.g. "nickName"), or null. */
    public static synchronized String userField(String userId, String field) {
        if (state == null || state.users.get(userId) == null || !state.users.get(userId).has(field)) {
            return null;
        }
        return state.users.get(userId).get(field).getAsString();
    }

    /** How many viewers like a photo (e.g. "t1_1"). */
    public static synchronized int likeCount(String photoId) {
        return state == null ? 0 : state.photoLikes.getOrDefault(photoId, Set.of()).size();
    }

    /** The code most recently sent to a phone, for tests that play the user reading the SMS. */
    public static synchronized String lastSmsCode(String phone) {
        return state == null ? null : state.lastCode(phone);
    }

    /** Copies of the Kanas log batches received so far. */
    public static synchronized List<byte[]> logBatches() {
        if (state == null) {
            return new ArrayList<>();
        }
        synchronized (state) {
            return new ArrayList<>(state.logBatches);
        }
    }

    // --- Logging, share and other services: the app's log uploads kept as received ---

    /** Bodies of the app's log uploads (log/common, log/quick, ...), by route, oldest first. */
    private static final Map<String, List<byte[]>> KEPT_LOGS = new HashMap<>();
    /** The server start the kept logs belong to; a new start begins with none. */
    private static State keptFor;

    static void keepLog(String route, Map<String, String> p) {
        if (keptFor != state) {
            KEPT_LOGS.clear();
            keptFor = state;
        }
        if (p.get("body") != null) {
            KEPT_LOGS.computeIfAbsent(route, r -> new ArrayList<>())
                    .add(java.util.Base64.getDecoder().decode(p.get("body")));
        }
    }

    /** Copies of the log uploads received so far on a route such as "log/common". */
    public static synchronized List<byte[]> keptLogs(String route) {
        if (state == null) {
            return new ArrayList<>();
        }
        synchronized (state) {
            return keptFor != state ? new ArrayList<>() : new ArrayList<>(KEPT_LOGS.getOrDefault(route, new ArrayList<>()));
        }
    }
}
