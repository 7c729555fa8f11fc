// Stand-in for the app's REST backend, which can't be had here: the in-memory state of the stand-in
// (accounts, tokens, journal posts and their media, community posts, comments, notifications, uploaded
// files), the read-only reference data loaded from data.json, and the JSON views of that state in the
// shapes of the app's models (JSON keys = the Kotlin property names of model/*.kt).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Store {

    static final ZoneId ZONE = ZoneId.systemDefault();
    private static final DateTimeFormatter ISO =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'").withZone(ZoneOffset.UTC);

    record Upload(String filename, String contentType, byte[] data) {}

    static final class User {
        int id;
        String email, passwordHash, name, age = "", signUpType = "1", providerKey;
        String imageFile, imageUrl; // an uploaded photo, or a picture URL given at social log-in
        String pin, genderId = "", journalId = "", deviceToken = "", makeYouHappy = "";
        List<String> companionIds = new ArrayList<>();
        int pinLock, biometricLock, onboardingDone, memoryLane = 1, photoInCommunity, communityNotification = 1, rating;
        Instant createdAt, updatedAt;
        Set<Integer> blocked = new HashSet<>(), reportedUsers = new HashSet<>();
        Map<String, Instant> communitySeen = new HashMap<>();
        Map<String, List<String[]>> customWords = new HashMap<>(); // emotion id -> [id, word]
        List<Map<String, Object>> reminders = new ArrayList<>();
        String reminderMessage = "";
        Subscription subscription;
    }

    static final class Subscription {
        int id;
        String productId, transactionId, purchaseToken, promoCode, expiredAt;
        double amount;
        Instant boughtAt;
    }

    static final class Media {
        int id;
        String kind; // "image" or "audio"
        String file;
        int durationMs;
        Instant createdAt;
    }

    static final class JournalPost {
        int id, userId, favourite;
        String journalId = "", post = "", additionalPost, interpretation, prompt, emotionId, moodWord;
        Instant createdAt, updatedAt;
        List<Media> media = new ArrayList<>();
    }

    static final class CommunityPost {
        int id, userId;
        String communityId, text = "", imageFile, imageUrl, triggerWarning = "0", whoCanReply = "0";
        Instant createdAt;
        Set<Integer> likes = new LinkedHashSet<>(), hugs = new LinkedHashSet<>(), reporters = new HashSet<>();
    }

    static final class Comment {
        int id, postId, userId;
        String text, imageFile;
        Instant createdAt;
        Set<Integer> likes = new LinkedHashSet<>(), hugs = new LinkedHashSet<>();
        List<Comment> replies = new ArrayList<>(); // replies use the same shape, postId = their comment's post
        int parentId; // for a reply: the comment it answers
    }

    static final class Notification {
        int id, toUser, fromUser, postId;
        String kind, text; // kind: "comment" (comments and replies), "like" or "hug"
        Instant createdAt;
        boolean read;
    }

    final JsonObject data;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<Integer, JournalPost> journal = new LinkedHashMap<>();
    final Map<Integer, CommunityPost> community = new LinkedHashMap<>();
    final Map<Integer, Comment> comments = new LinkedHashMap<>();
    final Map<Integer, Notification> notifications = new LinkedHashMap<>();
    final Map<String, Upload> files = new HashMap<>();
    final List<Map<String, Object>> inbox = new ArrayList<>(); // feedback, suggestions, code requests, exports
    private int lastId;

    private Store(JsonObject data) {
        this.data = data;
    }

    static Store load() {
        try (InputStream in = Store.class.getResourceAsStream("/backend/data.json")) {
            if (in == null) throw new IllegalStateException("resource /backend/data.json is not on the classpath");
            return new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    int nextId() {
        return ++lastId;
    }

    /** Keeps an upload under a fresh name and returns that name. */
    String keep(Upload upload) {
        String name = upload.filename() == null ? "" : upload.filename().replaceAll("[^A-Za-z0-9._-]", "_");
        int dot = name.lastIndexOf('.');
        String stored = nextId() + (dot >= 0 ? name.substring(dot) : "");
        files.put(stored, upload);
        return stored;
    }

    User userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    User userByEmail(String email) {
        for (User u : users.values()) {
            if (u.email.equalsIgnoreCase(email)) return u;
        }
        return null;
    }

    JsonArray ref(String key) {
        return data.getAsJsonArray(key);
    }

    /** The item of a reference list whose "id" equals id, or null. */
    JsonObject refItem(String key, String id) {
        for (JsonElement e : ref(key)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** A copy of a reference list with its image names made absolute URLs. */
    JsonArray refWithUrls(BackendServer.Req req, String key, String imageKey) {
        JsonArray out = new JsonArray();
        for (JsonElement e : ref(key)) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            if (item.has(imageKey)) item.addProperty(imageKey, req.url(item.get(imageKey).getAsString()));
            out.add(item);
        }
        return out;
    }

    // ---- time -------------------------------------------------------------------------------

    static String iso(Instant t) {
        return ISO.format(t);
    }

    static String local(Instant t, String pattern) {
        return DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH).withZone(ZONE).format(t);
    }

    static LocalDate day(Instant t) {
        return t.atZone(ZONE).toLocalDate();
    }

    // ---- JSON views -------------------------------------------------------------------------

    static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) m.put((String) keyValues[i], keyValues[i + 1]);
        return m;
    }

    static int intOr0(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    String userImage(BackendServer.Req req, User u) {
        if (u.imageFile != null) return req.url(u.imageFile);
        return u.imageUrl == null ? "" : u.imageUrl;
    }

    /** model/LoginResponse.kt */
    Map<String, Object> loginResponse(BackendServer.Req req, User u, String token) {
        return obj("created_at", iso(u.createdAt), "dob", u.age, "email", u.email, "email_verified_at", null,
                "id", String.valueOf(u.id), "name", u.name, "token", token, "token_type", "Bearer",
                "updated_at", iso(u.updatedAt), "pin_lock_status", u.pinLock, "biometric_lock_status", u.biometricLock,
                "isOnboardingDone", u.onboardingDone, "user_image", userImage(req, u),
                "down_the_memory_lane", u.memoryLane, "isPinLock", u.pin == null ? 0 : 1,
                "use_photo_in_community", u.photoInCommunity, "nSignUpType", u.signUpType,
                "isCommunityNotification", u.communityNotification, "vMakeyouhappy", u.makeYouHappy,
                "nOnboardingStep", u.onboardingDone == 1 ? "4" : "0", "gender_id", u.genderId,
                "mind_companion_id", String.join(",", u.companionIds), "journal_id", u.journalId);
    }

    /** model/UserProfileResponse.kt, as other users see it (no e-mail, no PIN). */
    Map<String, Object> userDetail(BackendServer.Req req, User u) {
        String image = userImage(req, u);
        return obj("created_at", iso(u.createdAt), "dob", u.age, "email", "", "gender_id", intOr0(u.genderId),
                "id", String.valueOf(u.id), "journal_id", intOr0(u.journalId),
                "mind_companion_id", String.join(",", u.companionIds), "name", u.name, "occupation_id", 0,
                "subscription_status", subscriptionStatus(u), "updated_at", iso(u.updatedAt),
                "use_photo_in_community", u.photoInCommunity, "user_image", image, "image", image,
                "user_status", 1, "down_the_memory_lane", u.memoryLane, "isPinLock", u.pin == null ? 0 : 1);
    }

    /** 0 none, 1 active, 2 expired (expired_at in the past). */
    int subscriptionStatus(User u) {
        Subscription s = u.subscription;
        if (s == null) return 0;
        try {
            Instant end = java.time.LocalDateTime.parse(s.expiredAt.replace(' ', 'T')).atZone(ZONE).toInstant();
            return end.isBefore(Instant.now()) ? 2 : 1;
        } catch (RuntimeException e) {
            return 1; // no readable expiry: the store renews it
        }
    }

    Map<String, Object> media(BackendServer.Req req, Media m) {
        boolean audio = m.kind.equals("audio");
        return obj("id", m.id, "audio", audio ? req.url(m.file) : "", "image", audio ? "" : req.url(m.file),
                "duration", m.durationMs, "created_at", iso(m.createdAt));
    }

    String journalName(String journalId) {
        JsonObject j = refItem("journals", "7".equals(journalId) ? "1" : journalId);
        return j == null ? "" : j.get("journal_name").getAsString();
    }

    /** model/PostDetail.kt */
    Map<String, Object> postDetail(BackendServer.Req req, JournalPost p) {
        List<Object> audio = new ArrayList<>(), image = new ArrayList<>();
        for (Media m : p.media) (m.kind.equals("audio") ? audio : image).add(media(req, m));
        return obj("audio", audio, "created_at", iso(p.createdAt), "id", String.valueOf(p.id), "image", image,
                "additional_post", p.additionalPost, "interpretation", p.interpretation, "post", p.post,
                "isFavourite", p.favourite, "time", local(p.createdAt, "hh:mm a"), "video", List.of(),
                "mood_board_emotion_id", p.emotionId, "mood_board_word_name", p.moodWord,
                "journal_id", p.journalId, "journal_name", obj("id", intOr0(p.journalId), "journal_name", journalName(p.journalId)),
                "journal_prompts", p.prompt);
    }

    List<JournalPost> postsOf(User u) {
        List<JournalPost> out = new ArrayList<>();
        for (JournalPost p : journal.values()) if (p.userId == u.id) out.add(p);
        out.sort(Comparator.comparing((JournalPost p) -> p.createdAt).reversed());
        return out;
    }

    String communityName(String id) {
        JsonObject c = refItem("communities", id);
        return c == null ? "" : c.get("community_name").getAsString();
    }

    int commentCount(CommunityPost p) {
        int n = 0;
        for (Comment c : comments.values()) if (c.postId == p.id) n++;
        return n;
    }

    boolean commentedOn(CommunityPost p, User viewer) {
        for (Comment c : comments.values()) {
            if (c.postId != p.id) continue;
            if (c.userId == viewer.id) return true;
            for (Comment r : c.replies) if (r.userId == viewer.id) return true;
        }
        return false;
    }

    /** model/CommunityPost.kt, as seen by viewer. */
    Map<String, Object> communityPost(BackendServer.Req req, CommunityPost p, User viewer) {
        String image = p.imageFile != null ? req.url(p.imageFile) : p.imageUrl;
        return obj("id", String.valueOf(p.id), "user_id", String.valueOf(p.userId), "community_id", p.communityId,
                "post", p.text, "image", image, "isLike", p.likes.contains(viewer.id) ? "1" : "0",
                "isHug", p.hugs.contains(viewer.id) ? "1" : "0", "isComment", commentedOn(p, viewer) ? "1" : "0",
                "isTriggerWarning", p.triggerWarning, "whoCanReply", p.whoCanReply, "created_at", iso(p.createdAt),
                "date", local(p.createdAt, "yyyy-MM-dd"), "user_detail", userDetail(req, users.get(p.userId)),
                "total_like", p.likes.size(), "total_comment", commentCount(p), "total_hug", p.hugs.size(),
                "isReport", p.reporters.contains(viewer.id) ? 1 : 0, "delete", false);
    }

    /** model/Comment.kt (with its replies, hiding those of users the viewer blocked). */
    Map<String, Object> comment(BackendServer.Req req, Comment c, User viewer) {
        List<Object> replies = new ArrayList<>();
        for (Comment r : c.replies) if (!viewer.blocked.contains(r.userId)) replies.add(reply(req, r));
        return obj("comment", c.imageFile != null ? req.url(c.imageFile) : c.text, "file_type", c.imageFile != null ? 2 : 1,
                "id", String.valueOf(c.id), "created_at", iso(c.createdAt), "reply_comment_detail", replies,
                "user_detail", userDetail(req, users.get(c.userId)), "user_id", c.userId,
                "total_like", c.likes.size(), "isLike", c.likes.contains(viewer.id) ? 1 : 0,
                "total_hug", c.hugs.size(), "isHug", c.hugs.contains(viewer.id) ? 1 : 0);
    }

    /** model/ReplyCommentDetail.kt */
    Map<String, Object> reply(BackendServer.Req req, Comment r) {
        return obj("comment_id", r.parentId, "file_type", r.imageFile != null ? 2 : 1, "id", String.valueOf(r.id),
                "reply_comment", r.imageFile != null ? req.url(r.imageFile) : r.text,
                "user_detail", userDetail(req, users.get(r.userId)), "user_id", r.userId, "created_at", iso(r.createdAt));
    }

    /** model/NotificationResponse.kt */
    Map<String, Object> notification(BackendServer.Req req, Notification n, User viewer) {
        CommunityPost p = community.get(n.postId);
        User from = users.get(n.fromUser);
        String image = from == null ? "" : userImage(req, from);
        return obj("id", String.valueOf(n.id), "community_id", intOr0(p.communityId), "post_id", p.id,
                "notification", n.text, "like_comment_user_image", image, "created_at", iso(n.createdAt),
                "profile_image", image, "post_detail", communityPost(req, p, viewer),
                "community_name", communityName(p.communityId));
    }

    /** A page of size per page, numbered from 1. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    static int lastPage(int count, int size) {
        return Math.max(1, (count + size - 1) / size);
    }
}
