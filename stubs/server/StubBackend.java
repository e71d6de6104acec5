// Stand-in for the app's backend, which can't be had here: the endpoints of the app's Retrofit
// interfaces (BookApi, SearchApi, MessageApi, PaymentApi, FeedbackApi, UpdateApi, AppConfigApi,
// LoginApi, TokenReportService, UserApi), each answer computed from the request and from the
// books, users and app settings read from data/*.json. Writes (shelf, likes, comments, reports,
// feedback, profile, avatar, payments, orders) are kept in memory for the rest of the run.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import server.StubServer.Reply;
import server.StubServer.Request;

final class StubBackend {

    static final int OK = 200;
    static final int BAD_REQUEST = 4001;
    static final int NOT_FOUND = 4004;
    /** The app logs out on 5004..5008 (network/ApiErrorHandler). */
    static final int NOT_LOGGED_IN = 5004;
    static final int COINS_SHORT = 6001;
    static final int NOTHING_TO_CLAIM = 6002;
    static final int INVITE_REFUSED = 6003;
    /** SubscribeCoroutine reads 6008 as "already subscribed". */
    static final int ALREADY_SUBSCRIBED = 6008;
    static final int LOGIN_FAILED = 6010;
    /** The app reads the server's times in seconds (a chapter's date, a comment's age, a coin record's date). */
    static final long DAY = 86_400L;

    /** Paths that answer NOT_LOGGED_IN to a request without a session. */
    private static final Set<String> USER_PATHS = Set.of(
            "/v1/user/addbookshelf", "/v1/user/syncbookshelf", "/v1/user/deletebookshelf", "/v1/user/coin",
            "/v1/chapter/paytext", "/v1/comment/send", "/v1/book/like", "/v1/messaging/unreadnum",
            "/v1/messaging/lists", "/v1/user/subscribe/createorder", "/v1/user/subscribe/verifyorder",
            "/v1/pay/list", "/v1//user/cancel", "/v1/upload/authurl", "/v1/upload/saveavatar",
            "/v1/user/bindinvite", "/v1/user/myprofile", "/v1/user/saveprofile", "/v1/user/invite",
            "/v1/user/vip/receive");

    private final JsonObject userFile;
    private final JsonObject app;
    private final Map<String, JsonObject> categories = new LinkedHashMap<>();
    private final Map<String, JsonObject> tags = new LinkedHashMap<>();
    private final Map<String, JsonObject> books = new LinkedHashMap<>();
    private final List<JsonObject> comments = new ArrayList<>();
    private final Map<Long, JsonObject> users = new LinkedHashMap<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private final List<JsonObject> coinRecords = new ArrayList<>();
    private final Map<String, Long> sessions = new HashMap<>();
    private final Set<Long> registered = new HashSet<>();
    private final Map<Long, Set<String>> paidChapters = new HashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final Map<String, String> pushTokens = new HashMap<>();

    StubBackend(File dir) throws IOException {
        JsonObject bookFile = load(dir, "books.json");
        userFile = load(dir, "user.json");
        app = load(dir, "app.json");
        for (JsonElement e : bookFile.getAsJsonArray("categories")) categories.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : bookFile.getAsJsonArray("tags")) tags.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : bookFile.getAsJsonArray("books")) books.put(str(e.getAsJsonObject(), "book_id"), e.getAsJsonObject());
        for (JsonElement e : bookFile.getAsJsonArray("comments")) comments.add(e.getAsJsonObject());
        for (JsonElement e : userFile.getAsJsonArray("users")) users.put(e.getAsJsonObject().get("uid").getAsLong(), e.getAsJsonObject().deepCopy());
        for (JsonElement e : userFile.getAsJsonArray("messages")) messages.add(e.getAsJsonObject());
        for (JsonElement e : userFile.getAsJsonArray("coin_records")) coinRecords.add(e.getAsJsonObject());
    }

    private static JsonObject load(File dir, String name) throws IOException {
        String text = Files.readString(new File(new File(dir, "data"), name).toPath(), StandardCharsets.UTF_8);
        return JsonParser.parseString(text).getAsJsonObject();
    }

    synchronized byte[] file(Request r) {
        String id = r.path.substring(r.path.lastIndexOf('/') + 1);
        if (r.path.startsWith("/upload/") && "PUT".equals(r.method) && uploads.containsKey(id)) {
            uploads.put(id, r.raw);
            return new byte[0];
        }
        byte[] bytes = r.path.startsWith("/avatar/") ? uploads.get(id) : null;
        return bytes != null && bytes.length > 0 ? bytes : null;
    }

    synchronized Reply handle(Request r) {
        r.uid = r.session != null ? sessions.get(r.session) : null;
        if (r.uid == null && USER_PATHS.contains(r.path)) {
            return fail(NOT_LOGGED_IN, "Please log in");
        }
        JsonObject b = r.body;
        switch (r.path) {
            // SearchApi
            case "/v1/search/popular":
                return ok(bookList(sorted(all(), "popular_count"), 0, intOr(b, "count", 10), r, "search_popular"));
            case "/v1/search/hotwords": {
                JsonArray words = new JsonArray();
                for (JsonObject book : limit(sorted(all(), "popular_count"), intOr(b, "count", 5))) words.add(str(book, "book_name"));
                return ok(words);
            }
            case "/v1/search/book":
            case "/v1/search/morebook":
                return search(r);
            // BookApi
            case "/v1/book/info": {
                JsonObject book = books.get(str(b, "book_id"));
                return book == null ? fail(NOT_FOUND, "Book not found") : ok(book(book, r));
            }
            case "/v1/book/list":
            case "/v1/book/foryou":
                return ok(page(filter(all(), b), b, r));
            case "/v1/book/top":
            case "/v1/book/popular":
                return ok(page(sorted(filter(all(), b), "popular_count"), b, r));
            case "/v1/book/hotbooklist":
                return ok(page(sorted(filter(all(), b), "view_count"), b, r));
            case "/v1/book/maylike":
                return ok(page(sorted(filter(all(), b), "like_count"), b, r));
            case "/v1/book/bytag":
            case "/v1/book/bychoicetag":
                return ok(page(filter(all(), b), b, r));
            case "/v1/book/related":
                return related(r);
            case "/v1/book/recommend": {
                JsonObject result = new JsonObject();
                result.add("list", bookArray(filter(all(), b), r));
                return ok(result);
            }
            case "/v1/book/weeklyranks": {
                JsonObject result = new JsonObject();
                result.add("list", bookArray(sorted(filter(all(), b), "view_count"), r));
                return ok(result);
            }
            case "/v1/book/hottestcategory": {
                JsonObject map = new JsonObject();
                for (JsonObject category : categories.values()) {
                    List<JsonObject> inCategory = sorted(filter(all(), b), "popular_count");
                    inCategory.removeIf(book -> !str(book, "category_id").equals(str(category, "id")));
                    if (!inCategory.isEmpty()) map.add(str(category, "name"), bookArray(inCategory, r));
                }
                JsonObject result = new JsonObject();
                result.add("category_book_map", map);
                return ok(result);
            }
            case "/v1/category/top": {
                JsonArray list = new JsonArray();
                for (JsonObject category : categories.values()) list.add(category(category, r));
                JsonObject result = new JsonObject();
                result.add("list", list);
                return ok(result);
            }
            case "/v1/keyword/choicekeyword":
                return choiceKeywords(b);
            case "/v1/chapter/list": {
                JsonObject book = books.get(str(b, "book_id"));
                if (book == null) return fail(NOT_FOUND, "Book not found");
                JsonArray list = new JsonArray();
                JsonArray chapters = book.getAsJsonArray("chapters");
                // only the chapters newer than the app's stored version
                for (int i = (int) Math.min(chapters.size(), longOr(b, "version", 0)); i < chapters.size(); i++) list.add(chapter(book, i, r.uid));
                return ok(list);
            }
            case "/v1/chapter/text":
                return chapterText(r.query.getOrDefault("book_id", ""), r.query.getOrDefault("chapter_id", ""), r.uid);
            case "/v1/chapter/paytext":
                return payChapter(r);
            case "/v1/chapter/checkdownload":
                return books.containsKey(r.query.getOrDefault("book_id", "")) ? ok(null) : fail(NOT_FOUND, "Book not found");
            case "/v1/user/coin":
                return ok(wallet(user(r)));
            case "/v1/user/addbookshelf":
            case "/v1/user/syncbookshelf":
            case "/v1/user/deletebookshelf":
                return bookshelf(r);
            case "/v1/book/like": {
                String id = str(b, "book_id");
                if (!books.containsKey(id)) return fail(NOT_FOUND, "Book not found");
                JsonArray liked = user(r).getAsJsonArray("liked");
                liked.remove(new JsonPrimitive(id));
                if (intOr(b, "status", 0) == 1) liked.add(id);
                return ok(null);
            }
            case "/v1/comment/list":
            case "/v1/comment/more":
                return commentList(r);
            case "/v1/comment/send":
                return sendComment(r);
            case "/v1/comment/report": {
                long id = b.has("comment_id") ? b.get("comment_id").getAsLong() : 0L;
                if (comments.stream().noneMatch(c -> c.get("comment_id").getAsLong() == id)) return fail(NOT_FOUND, "Comment not found");
                return report("comment", b, r);
            }
            case "/v1/app/reportspam":
                return books.containsKey(str(b, "book_id")) ? report("chapter", b, r) : fail(NOT_FOUND, "Book not found");
            // MessageApi
            case "/v1/messaging/unreadnum": {
                long after = longOr(b, "offset_system", 0);
                JsonObject result = new JsonObject();
                result.addProperty("total", messagesFor(r.uid, 0).stream().filter(m -> id(m) > after).count());
                return ok(result);
            }
            case "/v1/messaging/lists":
                return messageList(r);
            // PaymentApi
            case "/v1/user/subscribe/productlist": {
                JsonObject result = new JsonObject();
                result.add("product_list", app.get("products"));
                result.add("index", app.get("product_index"));
                return ok(result);
            }
            case "/v1/user/subscribe/createorder":
                return createOrder(r);
            case "/v1/user/subscribe/verifyorder":
                return verifyOrder(r);
            case "/v1/pay/list":
                return coinRecordList(r);
            // FeedbackApi
            case "/v1/app/feedback": {
                if (str(b, "text").isBlank()) return fail(BAD_REQUEST, "Feedback text is empty");
                JsonObject entry = b.deepCopy();
                entry.addProperty("uid", r.uid != null ? r.uid : 0L);
                feedback.add(entry);
                return ok(null);
            }
            case "/v1//user/cancel": {
                sessions.values().removeIf(uid -> uid.equals(r.uid));
                registered.remove(r.uid);
                paidChapters.remove(r.uid);
                for (JsonElement e : userFile.getAsJsonArray("users")) {
                    if (e.getAsJsonObject().get("uid").getAsLong() == r.uid) users.put(r.uid, e.getAsJsonObject().deepCopy());
                }
                return ok(null);
            }
            // UpdateApi, AppConfigApi
            case "/v1/app/checkupdate":
                return ok(app.get("update"));
            case "/v1/app/ipinfo":
                return ok(app.get("country"));
            case "/v1/app/localconfig":
                return ok(app.get("local_config"));
            // LoginApi
            case "/v1/login/thirdlogin":
                return login(r);
            // TokenReportService
            case "/v1/report/xgtoken":
            case "/v1/report/fcmtoken": {
                if (str(b, "token").isBlank()) return fail(BAD_REQUEST, "Token is empty");
                pushTokens.put(r.path + "|" + (r.uid != null ? r.uid : 0L), str(b, "token"));
                return ok(null);
            }
            // UserApi
            case "/v1/user/myprofile":
                return ok(userInfo(user(r), r));
            case "/v1/user/saveprofile":
                return saveProfile(r);
            case "/v1/upload/authurl": {
                JsonArray list = new JsonArray();
                for (JsonElement ignored : b.has("files") ? b.getAsJsonArray("files") : new JsonArray()) {
                    String id = "av" + (uploads.size() + 1);
                    uploads.put(id, new byte[0]);
                    JsonObject auth = new JsonObject();
                    auth.addProperty("id", id);
                    auth.addProperty("upload_url", r.base + "/upload/" + id);
                    list.add(auth);
                }
                return list.isEmpty() ? fail(BAD_REQUEST, "No files") : ok(list);
            }
            case "/v1/upload/saveavatar": {
                byte[] bytes = uploads.get(str(b, "id"));
                if (bytes == null || bytes.length == 0) return fail(NOT_FOUND, "Upload not found");
                user(r).addProperty("avatar", r.base + "/avatar/" + str(b, "id"));
                return ok(userInfo(user(r), r));
            }
            case "/v1/user/invite": {
                JsonObject invite = userFile.getAsJsonObject("invite").deepCopy();
                invite.addProperty("invite_url", r.base + "/invite/" + str(user(r), "invite_code"));
                return ok(invite);
            }
            case "/v1/user/bindinvite": {
                JsonObject me = user(r);
                String code = str(b, "invite_code");
                boolean known = users.values().stream().anyMatch(u -> u != me && str(u, "invite_code").equalsIgnoreCase(code));
                if (!known || me.has("invited_by")) return fail(INVITE_REFUSED, "Invite code cannot be used");
                me.addProperty("invited_by", code);
                return ok(null);
            }
            case "/v1/user/vip/receive": {
                JsonObject me = user(r);
                JsonObject vip = me.getAsJsonObject("vip");
                if (!vip.get("is_vip").getAsBoolean() || vip.get("receive_coin_status").getAsInt() != 2) {
                    return fail(NOTHING_TO_CLAIM, "No VIP coins to claim");
                }
                int coins = vip.get("today_coins").getAsInt();
                me.addProperty("coins", me.get("coins").getAsInt() + coins);
                me.addProperty("today_coins", me.get("today_coins").getAsInt() + coins);
                vip.addProperty("receive_coin_status", 1);
                record(r.uid, "VIP daily coins", coins, 1);
                JsonObject claimed = new JsonObject(); // the app takes a claim without data as failed
                claimed.addProperty("coins", coins);
                return ok(claimed);
            }
            default:
                return fail(404, "No such endpoint: " + r.method + " " + r.path);
        }
    }

    // ---- books ----

    private List<JsonObject> all() {
        return new ArrayList<>(books.values());
    }

    /** Gender (rec_gender, 0 in a book = both), category (cate_id, rec_categories) and tag (tag_id, rec_tags). */
    private List<JsonObject> filter(List<JsonObject> list, JsonObject b) {
        int gender = intOr(b, "rec_gender", -1);
        String cate = str(b, "cate_id");
        List<String> cates = strings(b, "rec_categories");
        List<String> wanted = strings(b, "rec_tags");
        if (!str(b, "tag_id").isEmpty()) wanted.add(str(b, "tag_id"));
        Predicate<JsonObject> keep = book -> {
            int g = book.get("gender").getAsInt();
            List<String> bookTags = strings(book, "tag_ids");
            return (gender <= 0 || g == 0 || g == gender)
                    && (cate.isEmpty() || cate.equals(str(book, "category_id")))
                    && (cates.isEmpty() || cates.contains(str(book, "category_id")))
                    && (wanted.isEmpty() || wanted.stream().anyMatch(bookTags::contains));
        };
        list.removeIf(keep.negate());
        return list;
    }

    private static List<JsonObject> sorted(List<JsonObject> list, String key) {
        list.sort(Comparator.comparingDouble((JsonObject book) -> book.get(key).getAsDouble()).reversed());
        return list;
    }

    private static <T> List<T> limit(List<T> list, int count) {
        return new ArrayList<>(list.subList(0, Math.max(0, Math.min(count, list.size()))));
    }

    /** BooksResult of one page: next_id (the next offset) when given, else page (1-based) and count. */
    private JsonObject page(List<JsonObject> list, JsonObject b, Request r) {
        int count = intOr(b, "count", 20);
        if (count <= 0) count = 20;
        String next = str(b, "next_id");
        int start = !next.isEmpty() ? Integer.parseInt(next) : Math.max(0, intOr(b, "page", 1) - 1) * count;
        int end = Math.min(list.size(), start + count);
        JsonObject result = bookList(list, start, end - start, r);
        result.addProperty("rec_id", str(b, "rec_id"));
        result.addProperty("next_id", end < list.size() ? String.valueOf(end) : "");
        result.addProperty("has_more", end < list.size());
        return result;
    }

    private JsonObject bookList(List<JsonObject> list, int start, int count, Request r) {
        return bookList(list, start, count, r, "list");
    }

    private JsonObject bookList(List<JsonObject> list, int start, int count, Request r, String key) {
        JsonObject result = new JsonObject();
        int from = Math.min(start, list.size());
        result.add(key, bookArray(list.subList(from, Math.min(list.size(), from + Math.max(0, count))), r));
        return result;
    }

    private JsonArray bookArray(List<JsonObject> list, Request r) {
        JsonArray array = new JsonArray();
        for (JsonObject book : list) array.add(book(book, r));
        return array;
    }

    /** A book as the app's TelraLio reads it. */
    private JsonObject book(JsonObject book, Request r) {
        JsonObject o = new JsonObject();
        String id = str(book, "book_id");
        for (String key : new String[]{"book_id", "book_name", "author", "intro", "language", "view_count", "share_count",
                "popular_count", "rating_count", "created_time", "updated_time", "book_status", "layout"}) {
            o.add(key, book.get(key));
        }
        o.add("publish_time", book.get("created_time")); // the home rows' "x ago"
        o.add("category", category(categories.get(str(book, "category_id")), r));
        o.addProperty("cover_url", r.base + "/covers/" + id + ".png");
        JsonArray keyword = new JsonArray();
        for (String tag : strings(book, "tag_ids")) keyword.add(tag(tags.get(tag)));
        o.add("keyword", keyword);
        long likes = users.values().stream().filter(u -> strings(u, "liked").contains(id)).count();
        o.addProperty("like_count", book.get("like_count").getAsLong() + likes);
        o.addProperty("like_status", r.uid != null && strings(users.get(r.uid), "liked").contains(id) ? 1 : 0);
        o.addProperty("comment_count", comments.stream().filter(c -> str(c, "book_id").equals(id)).count());
        JsonArray chapters = book.getAsJsonArray("chapters");
        int words = 0;
        for (int i = 0; i < chapters.size(); i++) words += words(chapters.get(i).getAsJsonObject());
        o.addProperty("total_chapter_count", chapters.size());
        o.addProperty("total_word_count", words);
        o.addProperty("latest_chapter_version", chapters.size());
        o.add("latest_chapter", chapter(book, chapters.size() - 1, r.uid));
        o.addProperty("has_update", false);
        o.addProperty("rec_id", "");
        return o;
    }

    private JsonObject category(JsonObject category, Request r) {
        JsonObject o = new JsonObject();
        o.add("id", category.get("id"));
        o.add("name", category.get("name"));
        o.addProperty("img", r.base + "/covers/" + str(category, "img") + ".png");
        return o;
    }

    private static JsonObject tag(JsonObject tag) {
        JsonObject o = tag.deepCopy();
        o.addProperty("img", "");
        o.addProperty("selected", false);
        return o;
    }

    private static int words(JsonObject chapter) {
        int n = 0;
        for (JsonElement p : chapter.getAsJsonArray("paragraphs")) n += p.getAsString().trim().split("\\s+").length;
        return n;
    }

    private boolean paid(Long uid, String chapterId) {
        return uid != null && paidChapters.getOrDefault(uid, Set.of()).contains(chapterId);
    }

    /** The chapter at index as the app's Chapter reads it; has_payed for the session's user. */
    private JsonObject chapter(JsonObject book, int index, Long uid) {
        JsonObject c = book.getAsJsonArray("chapters").get(index).getAsJsonObject();
        long time = book.get("created_time").getAsLong() + index * DAY;
        JsonObject o = new JsonObject();
        o.add("chapter_id", c.get("chapter_id"));
        o.add("book_id", book.get("book_id"));
        o.addProperty("chapter_index", index); // the chapter's place in the list, as the reader reads it
        o.addProperty("chapter_sort", index + 1);
        o.add("chapter_title", c.get("chapter_title"));
        o.add("pay_coin", c.get("pay_coin"));
        o.addProperty("has_payed", paid(uid, str(c, "chapter_id")) ? 1 : 0);
        o.addProperty("created_time", time);
        o.addProperty("updated_time", time);
        o.addProperty("chapter_word_num", words(c));
        o.addProperty("chapter_status", 1);
        o.addProperty("version", index + 1); // a book's latest_chapter_version is its last chapter's
        return o;
    }

    private int chapterIndex(JsonObject book, String chapterId) {
        JsonArray chapters = book.getAsJsonArray("chapters");
        for (int i = 0; i < chapters.size(); i++) {
            if (str(chapters.get(i).getAsJsonObject(), "chapter_id").equals(chapterId)) return i;
        }
        return -1;
    }

    /** ChapterText; a paid chapter the user has not bought comes without its text. */
    private JsonObject text(JsonObject book, int index, Long uid) {
        JsonObject o = chapter(book, index, uid);
        o.remove("version");
        JsonObject c = book.getAsJsonArray("chapters").get(index).getAsJsonObject();
        boolean open = c.get("pay_coin").getAsInt() <= 0 || paid(uid, str(c, "chapter_id"));
        List<String> paragraphs = new ArrayList<>();
        for (JsonElement p : c.getAsJsonArray("paragraphs")) paragraphs.add(p.getAsString());
        o.addProperty("chapter_text", open ? String.join("\n", paragraphs) : "");
        return o;
    }

    private Reply chapterText(String bookId, String chapterId, Long uid) {
        JsonObject book = books.get(bookId);
        int index = book == null ? -1 : chapterIndex(book, chapterId);
        return index < 0 ? fail(NOT_FOUND, "Chapter not found") : ok(text(book, index, uid));
    }

    /** Takes the chapter's coins from the wallet once, then serves its text; fails when coins are short. */
    private Reply payChapter(Request r) {
        JsonObject book = books.get(str(r.body, "book_id"));
        int index = book == null ? -1 : chapterIndex(book, str(r.body, "chapter_id"));
        if (index < 0) return fail(NOT_FOUND, "Chapter not found");
        JsonObject c = book.getAsJsonArray("chapters").get(index).getAsJsonObject();
        JsonObject me = user(r);
        int price = c.get("pay_coin").getAsInt();
        if (price > 0 && !paid(r.uid, str(c, "chapter_id"))) {
            int coins = me.get("coins").getAsInt();
            if (coins < price) return fail(COINS_SHORT, "Not enough coins: " + price + " needed, " + coins + " left");
            me.addProperty("coins", coins - price);
            paidChapters.computeIfAbsent(r.uid, k -> new HashSet<>()).add(str(c, "chapter_id"));
            record(r.uid, "Unlocked " + str(book, "book_name") + ": " + str(c, "chapter_title"), price, 2);
        }
        JsonObject result = new JsonObject();
        result.add("wallet_info", wallet(me));
        result.add("chapter_text", text(book, index, r.uid));
        return ok(result);
    }

    private Reply related(Request r) {
        JsonObject book = books.get(str(r.body, "book_id"));
        if (book == null) return fail(NOT_FOUND, "Book not found");
        List<String> cates = strings(r.body, "rec_categories");
        cates.add(str(book, "category_id"));
        JsonObject filters = new JsonObject();
        filters.add("rec_gender", r.body.get("rec_gender"));
        List<JsonObject> list = sorted(filter(all(), filters), "popular_count");
        list.removeIf(other -> other == book || !cates.contains(str(other, "category_id")));
        JsonObject result = page(list, r.body, r);
        result.addProperty("has_more", false);
        result.addProperty("next_id", "");
        return ok(result);
    }

    private Reply search(Request r) {
        String word = str(r.body, "search_word").trim().toLowerCase();
        if (word.isEmpty()) return fail(BAD_REQUEST, "Search word is empty");
        List<JsonObject> list = all();
        list.removeIf(book -> !str(book, "book_name").toLowerCase().contains(word) && !str(book, "author").toLowerCase().contains(word));
        String sort = str(r.body, "search_sort");
        if (sort.equals("popular")) sorted(list, "popular_count");
        if (sort.equals("created_time")) sorted(list, "created_time");
        String next = str(r.body, "next_id");
        int start = next.isEmpty() ? 0 : Integer.parseInt(next);
        int end = Math.min(list.size(), start + 10);
        JsonObject result = bookList(list, start, end - start, r, "search_book");
        result.addProperty("next_id", String.valueOf(end));
        result.addProperty("rec_id", "");
        result.addProperty("is_next", end < list.size() ? 1 : 0);
        return ok(result);
    }

    private Reply choiceKeywords(JsonObject b) {
        List<JsonObject> list = new ArrayList<>(tags.values());
        int count = Math.max(1, intOr(b, "count", 20));
        String next = str(b, "next_id");
        int start = Math.min(list.size(), !next.isEmpty() ? Integer.parseInt(next) : Math.max(0, intOr(b, "page", 1) - 1) * count);
        int end = Math.min(list.size(), start + count);
        JsonArray array = new JsonArray();
        for (JsonObject tag : list.subList(start, end)) array.add(tag(tag));
        JsonObject result = new JsonObject();
        result.addProperty("next_id", end < list.size() ? String.valueOf(end) : "");
        result.addProperty("has_more", end < list.size());
        result.add("list", array);
        return ok(result);
    }

    private Reply bookshelf(Request r) {
        JsonArray shelf = user(r).getAsJsonArray("bookshelf");
        List<String> ids = r.path.endsWith("addbookshelf") ? List.of(str(r.body, "book_id")) : strings(r.body, "book_id_list");
        for (String id : ids) {
            if (!books.containsKey(id)) return fail(NOT_FOUND, "Book not found: " + id);
        }
        for (String id : ids) {
            shelf.remove(new JsonPrimitive(id));
            if (!r.path.endsWith("deletebookshelf")) shelf.add(id);
        }
        return ok(null);
    }

    // ---- comments ----

    private Reply commentList(Request r) {
        String bookId = str(r.body, "book_id");
        if (!books.containsKey(bookId)) return fail(NOT_FOUND, "Book not found");
        String next = str(r.body, "next_id");
        long before = next.isEmpty() ? Long.MAX_VALUE : Long.parseLong(next);
        List<JsonObject> list = new ArrayList<>(comments);
        list.removeIf(c -> !str(c, "book_id").equals(bookId));
        int total = list.size();
        list.removeIf(c -> id(c, "comment_id") >= before);
        list.sort(Comparator.comparingLong((JsonObject c) -> id(c, "comment_id")).reversed());
        int count = Math.max(1, intOr(r.body, "count", 10));
        JsonArray array = new JsonArray();
        for (JsonObject c : limit(list, count)) {
            JsonObject o = new JsonObject();
            for (String key : new String[]{"comment_id", "content", "create_ts", "rating_score"}) o.add(key, c.get(key));
            o.add("user", userInfo(users.get(c.get("uid").getAsLong()), r));
            array.add(o);
        }
        JsonObject result = new JsonObject();
        result.addProperty("next_id", list.size() > count ? String.valueOf(id(list.get(count - 1), "comment_id")) : "");
        result.addProperty("book_comment_num", total);
        result.add("list", array);
        return ok(result);
    }

    private Reply sendComment(Request r) {
        String content = str(r.body, "content").trim();
        if (content.isEmpty()) return fail(BAD_REQUEST, "Comment is empty");
        if (!books.containsKey(str(r.body, "book_id"))) return fail(NOT_FOUND, "Book not found");
        JsonObject c = new JsonObject();
        c.addProperty("comment_id", comments.stream().mapToLong(o -> id(o, "comment_id")).max().orElse(0) + 1);
        c.addProperty("book_id", str(r.body, "book_id"));
        c.addProperty("uid", r.uid);
        c.addProperty("content", content);
        c.addProperty("rating_score", intOr(r.body, "rating_score", 100));
        c.addProperty("create_ts", now());
        comments.add(c);
        return ok(c); // the book detail's send takes a success without data as failed and sends again
    }

    private Reply report(String kind, JsonObject b, Request r) {
        JsonObject entry = b.deepCopy();
        entry.addProperty("kind", kind);
        entry.addProperty("uid", r.uid != null ? r.uid : 0L);
        reports.add(entry);
        return ok(null);
    }

    // ---- messages ----

    /** Messages for the user (to_uid 0 is everyone), newest first, of one type (0 = all). */
    private List<JsonObject> messagesFor(Long uid, int type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : messages) {
            long to = m.get("to_uid").getAsLong();
            if ((to == 0 || to == uid) && (type == 0 || m.get("type").getAsInt() == type)) list.add(m);
        }
        list.sort(Comparator.comparingLong((JsonObject o) -> id(o)).reversed());
        return list;
    }

    /** max > 0: messages newer than max; else offset > 0: older than offset; else the newest. */
    private Reply messageList(Request r) {
        long max = longOr(r.body, "max", 0);
        long offset = longOr(r.body, "offset", 0);
        List<JsonObject> list = messagesFor(r.uid, intOr(r.body, "type", 0));
        if (max > 0) list.removeIf(m -> id(m) <= max);
        else if (offset > 0) list.removeIf(m -> id(m) >= offset);
        list = limit(list, Math.max(1, intOr(r.body, "count", 10)));
        JsonArray array = new JsonArray();
        for (JsonObject m : list) {
            JsonObject o = m.deepCopy();
            JsonObject book = m.has("book_id") ? books.get(str(m, "book_id")) : null;
            if (book != null) {
                o.add("book_name", book.get("book_name"));
                o.add("author", book.get("author"));
                o.add("rating_count", book.get("rating_count"));
                o.add("category", categories.get(str(book, "category_id")).get("name"));
                o.addProperty("image", r.base + "/covers/" + str(book, "book_id") + ".png");
            }
            o.addProperty("uid", 0);
            o.add("updated_time", m.get("created_time"));
            o.addProperty("status", 0);
            array.add(o);
        }
        JsonObject result = new JsonObject();
        result.addProperty("max", list.isEmpty() ? max : Math.max(max, id(list.get(0))));
        result.addProperty("offset", list.isEmpty() ? offset : id(list.get(list.size() - 1)));
        result.add("lists", array);
        return ok(result);
    }

    // ---- orders and coins ----

    private JsonObject product(String id) {
        for (JsonElement e : app.getAsJsonArray("products")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private Reply createOrder(Request r) {
        JsonObject product = product(str(r.body, "product_id"));
        if (product == null) return fail(NOT_FOUND, "Product not found");
        if (user(r).getAsJsonObject("vip").get("is_vip").getAsBoolean()) return fail(ALREADY_SUBSCRIBED, "Already subscribed");
        long now = now();
        JsonObject order = new JsonObject();
        order.addProperty("order_id", "SO" + (orders.size() + 1));
        order.addProperty("purchase_token", "");
        order.add("product_id", product.get("id"));
        order.add("product_name", product.get("name"));
        String price = str(r.body, "real_price");
        order.addProperty("product_price", price.isEmpty() ? str(product, "showPrice") : price);
        order.addProperty("start_time", now);
        order.addProperty("expire_time", now + product.get("days").getAsLong() * DAY);
        order.addProperty("status", 0);
        order.addProperty("created_time", now);
        order.addProperty("updated_time", now);
        order.addProperty("uid", r.uid);
        orders.put(str(order, "order_id"), order);
        JsonObject result = order.deepCopy();
        result.remove("uid");
        return ok(result);
    }

    /** A verified subscription makes the user VIP, with the product's daily coins to claim. */
    private Reply verifyOrder(Request r) {
        JsonObject order = orders.get(str(r.body, "order_id"));
        if (order == null || order.get("uid").getAsLong() != r.uid || !str(order, "product_id").equals(str(r.body, "product_id"))) {
            return fail(NOT_FOUND, "Order not found");
        }
        if (str(r.body, "purchase_token").isEmpty()) return fail(BAD_REQUEST, "Purchase token is empty");
        JsonObject product = product(str(order, "product_id"));
        order.addProperty("status", 1);
        order.addProperty("purchase_token", str(r.body, "purchase_token"));
        order.addProperty("updated_time", now());
        JsonObject vip = user(r).getAsJsonObject("vip");
        vip.addProperty("is_vip", true);
        vip.addProperty("is_first_sub", false);
        vip.add("sub_duration", product.get("days"));
        vip.addProperty("today_coins", Integer.parseInt(str(product, "coins")));
        vip.addProperty("receive_coin_status", 2);
        return ok(null);
    }

    private void record(long uid, String description, int coins, int type) {
        JsonObject o = new JsonObject();
        o.addProperty("id", coinRecords.stream().mapToLong(StubBackend::id).max().orElse(0) + 1);
        o.addProperty("uid", uid);
        o.addProperty("description", description);
        o.addProperty("coins", coins);
        o.addProperty("type", type);
        o.addProperty("created_time", now());
        coinRecords.add(o);
    }

    /** The user's coin records, newest first, after the cursor next_id (a record id; 0 = from the newest). */
    private Reply coinRecordList(Request r) {
        long next = longOr(r.body, "next_id", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : coinRecords) {
            if (o.get("uid").getAsLong() == r.uid && (next <= 0 || id(o) < next)) list.add(o);
        }
        list.sort(Comparator.comparingLong((JsonObject o) -> id(o)).reversed());
        int count = Math.max(1, intOr(r.body, "count", 20));
        JsonArray array = new JsonArray();
        for (JsonObject o : limit(list, count)) {
            JsonObject order = new JsonObject();
            order.addProperty("order_id", String.valueOf(id(o)));
            for (String key : new String[]{"description", "coins", "type", "created_time"}) order.add(key, o.get(key));
            array.add(order);
        }
        JsonObject result = new JsonObject();
        result.add("list", array);
        result.addProperty("next_id", list.size() > count ? id(list.get(count - 1)) : 0L);
        return ok(result);
    }

    // ---- users ----

    private JsonObject user(Request r) {
        return users.get(r.uid);
    }

    private static JsonObject wallet(JsonObject user) {
        JsonObject o = new JsonObject();
        o.add("remain_coins", user.get("coins"));
        o.add("today_coins", user.get("today_coins"));
        return o;
    }

    /** UserInfo; wallet and VIP state only for the session's own user. */
    private JsonObject userInfo(JsonObject user, Request r) {
        JsonObject o = new JsonObject();
        o.add("uid", user.get("uid"));
        o.add("sex", user.get("sex"));
        for (String key : new String[]{"nickname", "avatar", "birthday", "invite_code"}) o.addProperty(key, str(user, key));
        o.addProperty("fans_count", 0);
        o.addProperty("follow_count", 0);
        o.addProperty("friend_count", 0);
        if (r.uid != null && r.uid == user.get("uid").getAsLong()) {
            o.add("wallet_info", wallet(user));
            o.add("vip_info", user.get("vip"));
        }
        o.addProperty("isEmpty", false);
        return o;
    }

    private Reply saveProfile(Request r) {
        JsonObject me = user(r);
        if (!str(r.body, "nickname").isBlank()) me.addProperty("nickname", str(r.body, "nickname").trim());
        if (!str(r.body, "avatar").isBlank()) me.addProperty("avatar", str(r.body, "avatar"));
        if (r.body.has("birthday")) me.addProperty("birthday", str(r.body, "birthday"));
        if (r.body.has("sex")) me.addProperty("sex", intOr(r.body, "sex", 0));
        return ok(userInfo(me, r));
    }

    /** Google or Facebook sign-in with a token logs in the data's first user and sets the session cookie. */
    private Reply login(Request r) {
        String platform = str(r.body, "platform");
        if (!(platform.equals("google") || platform.equals("facebook")) || str(r.body, "third_token").isBlank()) {
            return fail(LOGIN_FAILED, "Sign-in failed");
        }
        long uid = users.keySet().iterator().next();
        boolean isNew = registered.add(uid);
        String session = UUID.randomUUID().toString();
        sessions.put(session, uid);
        r.uid = uid;
        JsonObject result = new JsonObject();
        result.add("user_profile", userInfo(users.get(uid), r));
        result.addProperty("is_reg_complete", true);
        result.addProperty("is_reg", isNew);
        result.addProperty("reg_reward", 0);
        Reply reply = ok(result);
        reply.setSession = session;
        return reply;
    }

    // ---- helpers ----

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static Reply ok(JsonElement data) {
        return new Reply(OK, "success", data);
    }

    private static Reply fail(int code, String message) {
        return new Reply(code, message, null);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int intOr(JsonObject o, String key, int fallback) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsInt();
    }

    private static long longOr(JsonObject o, String key, long fallback) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? fallback : e.getAsLong();
    }

    private static long id(JsonObject o) {
        return o.has("message_id") ? o.get("message_id").getAsLong() : o.get("id").getAsLong();
    }

    private static long id(JsonObject o, String key) {
        return o.get(key).getAsLong();
    }

    private static List<String> strings(JsonObject o, String key) {
        List<String> list = new ArrayList<>();
        JsonElement e = o.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement s : e.getAsJsonArray()) list.add(s.getAsString());
        }
        return list;
    }
}
