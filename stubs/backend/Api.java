// Stand-in for the app's REST backend, which can't be had here: the routes of network/ApiServices.kt
// (paths relative to /api/v3/) and the work behind each one, done on the in-memory Store. Every answer
// is computed from stored data or from the read-only reference data in data.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer.Req;
import backend.Store.Comment;
import backend.Store.CommunityPost;
import backend.Store.JournalPost;
import backend.Store.Media;
import backend.Store.Notification;
import backend.Store.User;

import static backend.Store.obj;

final class Api {

    record Reply(int code, String message, Object results) {}

    /** A refused request: answered with this status_code and message. */
    static final class Refused extends RuntimeException {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Handler {
        Reply handle(Req req, User user);
    }

    private record Route(String method, boolean auth, Handler handler) {}

    private static final int PAGE = 10;
    private static final int JOURNAL_PAGE = 20;
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final Pattern MEDIA_PART = Pattern.compile("^(audio|image)(\\[(\\d+)])?$");
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Store store;
    private final Map<String, Route> routes = new HashMap<>();

    Api(Store store) {
        this.store = store;
        // accounts
        post("signup", false, this::signUp);
        post("login", false, this::logIn);
        post("socialLogin", false, this::socialLogIn);
        post("check/email", false, this::checkEmail);
        post("forgot/password", false, this::forgotPassword);
        post("forgot/pin", true, this::forgotPin);
        post("user/onboarding", true, this::onboarding);
        post("user/change/password", true, this::changePassword);
        get("user/get/edit/profile", true, (r, u) -> ok("Profile", store.loginResponse(r, u, r.token)));
        post("user/post/edit/profile", true, this::editProfile);
        post("user/usePhotoInCommunity", true, this::usePhotoInCommunity);
        post("user/downTheMemory", true, this::memoryLane);
        post("user/verify/pin", true, this::verifyPin);
        post("user/set/pinLock", true, this::setPin);
        post("user/pinLock/status", true, this::lockStatus);
        post("user/device/token", true, this::deviceToken);
        post("user/logout", true, this::logOut);
        get("user/account/delete", true, this::deleteAccount);
        // reference lists
        get("gender/list", false, (r, u) -> ok("Genders", question(r, "genders", "gender_logo")));
        get("mind/companion", false, (r, u) -> ok("Mind companions", question(r, "mind_companions", "image")));
        get("occupation/list", false, (r, u) -> ok("Occupations", question(r, "occupations", "occupation_image")));
        get("journal/list", false, (r, u) -> ok("Journal frequencies", question(r, "journal_frequencies", "journal_image")));
        get("user/journals", true, (r, u) -> ok("Journals", obj("list", store.refWithUrls(r, "journals", "journal_image"))));
        get("user/journal/prompt", true, (r, u) -> ok("Prompt of the day", ofTheDay("prompts")));
        post("user/cms", false, this::cms);
        post("app/version", false, this::appVersion);
        // journal
        post("user/add/journal/post", true, this::addPost);
        post("user/postEdit/journalPost", true, this::editPost);
        post("user/getEdit/journalPost", true, (r, u) -> ok("Entry", store.postDetail(r, ownPost(r, u, "id"))));
        post("user/delete/journalPost", true, this::deletePost);
        post("user/delete/journalPostmedia", true, this::deleteMedia);
        post("user/add/favourite", true, this::favourite);
        post("user/post/list", true, this::journalPage);
        post("user/Allfavourite/post", true, this::favourites);
        post("user/search", true, this::search);
        post("user/callender/stats_allrecord", true, this::monthly);
        post("user/callender/stats", true, this::calendar);
        get("user/weekDays/data", true, this::weekDays);
        get("user/all/media", true, this::allMedia);
        post("user/mood/stats", true, this::stats);
        post("user/show/mood_board_word", true, this::moodWords);
        post("user/add/mood_board_word", true, this::addMoodWord);
        post("user/homepage_new", true, this::home);
        post("user/export/journalpdf", true, this::exportPdf);
        // community
        get("user/community/list", true, this::communities);
        post("user/community/post", true, this::addCommunityPost);
        post("user/community/post/list", true, (r, u) -> communityPosts(r, u, p -> true, true));
        post("user/yourPost/list", true, (r, u) -> communityPosts(r, u, p -> p.userId == u.id, false));
        post("user/yourComment/list", true, (r, u) -> communityPosts(r, u, p -> store.commentedOn(p, u), false));
        post("user/community/postdetail", true, (r, u) -> ok("Post", store.communityPost(r, visiblePost(r, u, "id"), u)));
        post("user/delete/communityPost", true, this::deleteCommunityPost);
        post("user/comment/list", true, this::commentList);
        post("user/comment/post", true, this::addComment);
        post("user/reply/comment", true, this::addReply);
        post("user/delete/comment", true, this::deleteComment);
        post("user/delete/replyComment", true, this::deleteReply);
        post("user/like/post", true, (r, u) -> togglePost(r, u, "isLike"));
        post("user/hug/post", true, (r, u) -> togglePost(r, u, "isHug"));
        post("user/like/comment", true, (r, u) -> toggleComment(r, u, "isLike"));
        post("user/hug/comment", true, (r, u) -> toggleComment(r, u, "isHug"));
        post("user/huglike/userlist", true, (r, u) -> {
            CommunityPost p = visiblePost(r, u, "post_id");
            return givers(r, p.hugs, p.likes);
        });
        post("user/huglike/commentuserlist", true, (r, u) -> {
            Comment c = comment(r, "comment_id");
            return givers(r, c.hugs, c.likes);
        });
        post("user/report/communityPost", true, this::report);
        // notifications
        get("user/notification/list", true, this::notificationList);
        get("user/show/notification", true, (r, u) -> ok("Notification status", notificationWrapper(u, List.of(), 1, 1)));
        post("user/notification/remove", true, this::deleteNotification);
        get("user/total/likes/comments", true, this::notificationCounts);
        // subscription
        post("subscriptionPlan", false, this::plans);
        get("user/get/subscription", true, (r, u) -> ok("Subscription", subscription(u)));
        post("user/buy/subscription", true, this::buySubscription);
        post("user/applyPromocode", true, this::applyPromoCode);
        post("user/sentCoderequest", true, this::codeRequest);
        // feedback and reminders
        post("user/add/suggestion", true, this::suggestion);
        post("user/feedback", true, this::feedback);
        post("user/rating", true, this::rating);
        get("user/reminder/list", true, this::reminders);
        post("user/customise/reminder", true, this::customiseReminders);
    }

    private void get(String path, boolean auth, Handler h) {
        routes.put(path, new Route("GET", auth, h));
    }

    private void post(String path, boolean auth, Handler h) {
        routes.put(path, new Route("POST", auth, h));
    }

    Reply dispatch(Req req) {
        Route route = routes.get(req.route);
        if (route == null) return new Reply(404, "Unknown endpoint " + req.route, null);
        if (!route.method().equals(req.method)) return new Reply(405, req.route + " takes " + route.method(), null);
        User user = store.userByToken(req.token);
        if (route.auth() && user == null) return new Reply(401, "Your session has expired. Please log in again.", null);
        try {
            return route.handler().handle(req, user);
        } catch (Refused e) {
            return new Reply(e.code, e.getMessage(), null);
        }
    }

    // ---- helpers ----------------------------------------------------------------------------

    private static Reply ok(String message, Object results) {
        return new Reply(200, message, results);
    }

    private static Refused refuse(int code, String message) {
        return new Refused(code, message);
    }

    private static String required(Req r, String key, String message) {
        String value = r.text(key);
        if (value.isEmpty()) throw refuse(422, message);
        return value;
    }

    private static String validEmail(Req r, String key) {
        String email = required(r, key, "Please enter your email address").toLowerCase(Locale.ROOT);
        if (!EMAIL.matcher(email).matches()) throw refuse(422, "Please enter a valid email address");
        return email;
    }

    /** "1"/"0" style flag; anything else is refused. */
    private static int flag(Req r, String key) {
        String value = r.text(key);
        if (!value.equals("0") && !value.equals("1")) throw refuse(422, key + " must be 0 or 1");
        return Integer.parseInt(value);
    }

    private static String hash(String password) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String newToken(User u) {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        store.tokens.put(token, u.id);
        return token;
    }

    private User newUser(String email, String name) {
        User u = new User();
        u.id = store.nextId();
        u.email = email;
        u.name = name;
        u.createdAt = u.updatedAt = Instant.now();
        for (JsonElement e : store.ref("reminders")) {
            JsonObject rem = e.getAsJsonObject();
            u.reminders.add(obj("id", rem.get("id").getAsString(), "journal_name", rem.get("journal_name").getAsString(),
                    "reminder_status", 0, "time", rem.get("time").getAsString(), "journal_id", rem.get("journal_id").getAsString()));
        }
        u.reminderMessage = store.data.get("reminder_message").getAsString();
        store.users.put(u.id, u);
        return u;
    }

    private void record(User u, String kind, Object... keyValues) {
        Map<String, Object> item = obj(keyValues);
        item.put("kind", kind);
        item.put("user_id", u.id);
        item.put("at", Store.iso(Instant.now()));
        store.inbox.add(item);
    }

    private Object question(Req r, String key, String imageKey) {
        return obj("list", store.refWithUrls(r, key, imageKey));
    }

    /** The item of a reference list chosen by today's date. */
    private JsonElement ofTheDay(String key) {
        JsonArray list = store.ref(key);
        return list.get(LocalDate.now(Store.ZONE).getDayOfYear() % list.size());
    }

    private List<String> list(Req r, String key) {
        List<String> out = new ArrayList<>();
        if (r.json != null && r.json.has(key) && r.json.get(key).isJsonArray()) {
            for (JsonElement e : r.json.getAsJsonArray(key)) out.add(e.getAsString().trim());
        } else {
            for (String s : r.text(key).split(",")) if (!s.isBlank()) out.add(s.trim());
        }
        return out;
    }

    // ---- accounts ---------------------------------------------------------------------------

    private Reply signUp(Req r, User anon) {
        String email = validEmail(r, "email");
        String password = required(r, "password", "Please enter a password");
        String name = required(r, "name", "Please enter your name");
        if (store.userByEmail(email) != null) throw refuse(422, "This email is already registered");
        User u = newUser(email, name);
        u.passwordHash = hash(password);
        u.age = r.text("age");
        return ok("Your account has been created", store.loginResponse(r, u, newToken(u)));
    }

    private Reply logIn(Req r, User anon) {
        String email = validEmail(r, "email");
        String password = required(r, "password", "Please enter your password");
        User u = store.userByEmail(email);
        if (u != null && u.passwordHash == null) throw refuse(422, "This account signs in with Google");
        if (u == null || !u.passwordHash.equals(hash(password))) throw refuse(422, "Incorrect email or password");
        return ok("Logged in successfully", store.loginResponse(r, u, newToken(u)));
    }

    private Reply socialLogIn(Req r, User anon) {
        String email = r.text("email").toLowerCase(Locale.ROOT);
        String key = r.text("vProviderKey");
        if (email.isEmpty() && key.isEmpty()) throw refuse(422, "The sign-in gave no account to log in with");
        User u = null;
        for (User each : store.users.values()) if (!key.isEmpty() && key.equals(each.providerKey)) u = each;
        if (u == null && !email.isEmpty()) u = store.userByEmail(email);
        if (u == null) {
            if (!EMAIL.matcher(email).matches()) throw refuse(422, "The sign-in gave no valid email address");
            u = newUser(email, r.text("name"));
            u.signUpType = r.text("nSignUpType").isEmpty() ? "2" : r.text("nSignUpType");
        }
        if (!key.isEmpty()) u.providerKey = key;
        if (!r.text("name").isEmpty()) u.name = r.text("name");
        if (!r.text("age").isEmpty()) u.age = r.text("age");
        if (!r.text("user_image").isEmpty()) u.imageUrl = r.text("user_image");
        u.updatedAt = Instant.now();
        return ok("Logged in successfully", store.loginResponse(r, u, newToken(u)));
    }

    private Reply checkEmail(Req r, User anon) {
        String email = validEmail(r, "email");
        if (store.userByEmail(email) != null) throw refuse(422, "This email is already registered");
        return ok("This email is available", null);
    }

    private Reply forgotPassword(Req r, User anon) {
        String email = validEmail(r, "email");
        User u = store.userByEmail(email);
        if (u == null) throw refuse(422, "No account found with this email");
        if (u.passwordHash == null) throw refuse(422, "This account signs in with Google and has no password");
        record(u, "password_reset", "email", email);
        return ok("We have sent a password reset link to " + email, null);
    }

    private Reply forgotPin(Req r, User u) {
        if (!r.text("id").equals(String.valueOf(u.id))) throw refuse(403, "You can only recover your own PIN");
        if (u.pin == null) throw refuse(422, "You haven't set a PIN yet");
        return ok("Your PIN has been sent to your registered email", u.pin);
    }

    private Reply onboarding(Req r, User u) {
        List<String> companions = list(r, "mind_companion_id");
        String journalId = r.text("journal_id"), genderId = r.text("gender_id");
        if (companions.isEmpty() || journalId.isEmpty() || genderId.isEmpty()) throw refuse(422, "Please answer every question");
        for (String id : companions) {
            if (store.refItem("mind_companions", id) == null) throw refuse(422, "Unknown mind companion " + id);
        }
        if (store.refItem("journal_frequencies", journalId) == null) throw refuse(422, "Unknown journal answer " + journalId);
        if (store.refItem("genders", genderId) == null) throw refuse(422, "Unknown gender " + genderId);
        u.companionIds = companions;
        u.journalId = journalId;
        u.genderId = genderId;
        u.onboardingDone = 1;
        u.updatedAt = Instant.now();
        return ok("Your answers have been saved", store.loginResponse(r, u, r.token));
    }

    private Reply changePassword(Req r, User u) {
        if (u.passwordHash == null) throw refuse(422, "Your account signs in with Google and has no password");
        String old = required(r, "old_password", "Please enter your current password");
        String next = required(r, "confirm_password", "Please enter a new password");
        if (!u.passwordHash.equals(hash(old))) throw refuse(422, "Your current password is incorrect");
        if (next.equals(old)) throw refuse(422, "The new password must differ from the current one");
        u.passwordHash = hash(next);
        u.updatedAt = Instant.now();
        return ok("Your password has been changed", null);
    }

    private Reply editProfile(Req r, User u) {
        Store.Upload photo = r.files.get("user_image");
        if (photo == null && r.fields.isEmpty()) throw refuse(422, "Nothing to update");
        if (r.str("name") != null) u.name = required(r, "name", "Please enter your name");
        if (r.str("age") != null) u.age = r.text("age");
        if (r.str("vMakeyouhappy") != null) u.makeYouHappy = r.text("vMakeyouhappy");
        if (r.str("isCommunityNotification") != null) u.communityNotification = flag(r, "isCommunityNotification");
        if (photo != null) {
            if (!photo.contentType().startsWith("image/")) throw refuse(422, "The profile photo must be an image");
            if (u.imageFile != null) store.files.remove(u.imageFile);
            u.imageFile = store.keep(photo);
        }
        u.updatedAt = Instant.now();
        return ok("Your profile has been updated", store.loginResponse(r, u, r.token));
    }

    private Reply usePhotoInCommunity(Req r, User u) {
        u.photoInCommunity = flag(r, "use_photo_in_community");
        return ok(u.photoInCommunity == 1 ? "Your photo will show in the community" : "Your photo is hidden in the community",
                store.loginResponse(r, u, r.token));
    }

    private Reply memoryLane(Req r, User u) {
        u.memoryLane = flag(r, "down_the_memory_lane");
        return ok("Saved", null);
    }

    private Reply verifyPin(Req r, User u) {
        if (u.pin == null) throw refuse(422, "You haven't set a PIN yet");
        if (!u.pin.equals(r.text("pin"))) throw refuse(422, "Incorrect PIN");
        return ok("PIN verified", null);
    }

    private Reply setPin(Req r, User u) {
        String pin = r.text("pin");
        if (!pin.matches("\\d{4}")) throw refuse(422, "The PIN must be 4 digits");
        u.pin = pin;
        return ok("Your PIN has been set", null);
    }

    private Reply lockStatus(Req r, User u) {
        int pin = flag(r, "pin_lock_status"), bio = flag(r, "biometric_lock_status");
        if ((pin == 1 || bio == 1) && u.pin == null) throw refuse(422, "Please set a PIN first");
        u.pinLock = pin;
        u.biometricLock = bio;
        return ok("Lock settings saved", null);
    }

    private Reply deviceToken(Req r, User u) {
        u.deviceToken = required(r, "device_token", "No device token given");
        return ok("Device token saved", null);
    }

    private Reply logOut(Req r, User u) {
        store.tokens.remove(r.token);
        return ok("You have been logged out", null);
    }

    private Reply deleteAccount(Req r, User u) {
        store.tokens.values().removeIf(id -> id == u.id);
        for (JournalPost p : store.postsOf(u)) removePost(p);
        for (CommunityPost p : new ArrayList<>(store.community.values())) if (p.userId == u.id) removeCommunityPost(p);
        for (Comment c : new ArrayList<>(store.comments.values())) {
            if (c.userId == u.id) removeComment(c);
            else c.replies.removeIf(reply -> reply.userId == u.id);
        }
        for (CommunityPost p : store.community.values()) {
            p.likes.remove(u.id);
            p.hugs.remove(u.id);
        }
        for (Comment c : store.comments.values()) {
            c.likes.remove(u.id);
            c.hugs.remove(u.id);
        }
        store.notifications.values().removeIf(n -> n.toUser == u.id || n.fromUser == u.id);
        if (u.imageFile != null) store.files.remove(u.imageFile);
        store.users.remove(u.id);
        return ok("Your account has been deleted", null);
    }

    // ---- reference ---------------------------------------------------------------------------

    private Reply cms(Req r, User anon) {
        JsonObject page = store.refItem("cms", r.text("type"));
        if (page == null) throw refuse(404, "No such page");
        return ok("Page", page);
    }

    private Reply appVersion(Req r, User anon) {
        String device = r.text("device_type").isEmpty() ? "1" : r.text("device_type");
        for (JsonElement e : store.ref("app_versions")) {
            if (e.getAsJsonObject().get("device_type").getAsString().equals(device)) return ok("App version", e);
        }
        throw refuse(422, "Unknown device type " + device);
    }

    // ---- journal -----------------------------------------------------------------------------

    private JournalPost ownPost(Req r, User u, String key) {
        JournalPost p = store.journal.get(Store.intOr0(r.text(key)));
        if (p == null || p.userId != u.id) throw refuse(404, "This entry no longer exists");
        return p;
    }

    /** Copies the text fields the request carries onto the post, and attaches its files. */
    private void fill(Req r, JournalPost p) {
        if (r.str("journal_id") != null) {
            String journalId = r.text("journal_id");
            if (store.journalName(journalId).isEmpty()) throw refuse(422, "Please choose a journal");
            p.journalId = journalId;
        }
        if (r.str("post") != null) p.post = r.text("post");
        if (r.str("additional_post") != null) p.additionalPost = r.text("additional_post");
        if (r.str("interpretation") != null) p.interpretation = r.text("interpretation");
        if (r.str("mood_board_word_name") != null) p.moodWord = r.text("mood_board_word_name");
        if (r.str("mood_board_emotion_id") != null) {
            String emotion = r.text("mood_board_emotion_id");
            if (!emotion.isEmpty() && store.refItem("emotions", emotion) == null) throw refuse(422, "Unknown mood " + emotion);
            p.emotionId = emotion.isEmpty() ? null : emotion;
        }
        if (r.str("isFavourite") != null) p.favourite = "1".equals(r.text("isFavourite")) ? 1 : 0;
        for (Map.Entry<String, Store.Upload> part : r.files.entrySet()) {
            Matcher m = MEDIA_PART.matcher(part.getKey());
            if (!m.matches()) continue;
            Media media = new Media();
            media.id = store.nextId();
            media.kind = m.group(1);
            media.file = store.keep(part.getValue());
            media.createdAt = Instant.now();
            if (media.kind.equals("audio")) {
                media.durationMs = Store.intOr0(r.text("audio_duration" + (m.group(2) == null ? "" : m.group(2))));
            }
            p.media.add(media);
        }
    }

    private Reply addPost(Req r, User u) {
        JournalPost p = new JournalPost();
        p.userId = u.id;
        p.createdAt = Instant.now();
        if (r.str("journal_id") == null) throw refuse(422, "Please choose a journal");
        String prompt = r.text("journal_prompts");
        p.prompt = prompt.isEmpty() ? null : prompt;
        if (!r.text("created_at").isEmpty()) {
            try {
                p.createdAt = LocalDateTime.parse(r.text("created_at"), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                        .atZone(Store.ZONE).toInstant();
            } catch (DateTimeParseException e) {
                throw refuse(422, "created_at must look like 2024-03-05 10:20:30");
            }
            if (p.createdAt.isAfter(Instant.now())) throw refuse(422, "An entry can't be dated in the future");
        }
        fill(r, p);
        if (p.post.isEmpty() && isBlank(p.additionalPost) && isBlank(p.interpretation) && p.emotionId == null && p.media.isEmpty()) {
            throw refuse(422, "Please write something before saving");
        }
        p.id = store.nextId();
        p.updatedAt = Instant.now();
        store.journal.put(p.id, p);
        int showRating = store.postsOf(u).size() == 3 && u.rating == 0 ? 1 : 0;
        return ok("Your entry has been saved",
                obj("journal_type", store.journalName(p.journalId), "isShowRatingPopup", showRating));
    }

    private static boolean isBlank(String s) {
        return s == null || s.isBlank();
    }

    private Reply editPost(Req r, User u) {
        JournalPost p = ownPost(r, u, "id");
        fill(r, p);
        p.updatedAt = Instant.now();
        return ok("Your entry has been updated", store.postDetail(r, p));
    }

    private void removePost(JournalPost p) {
        for (Media m : p.media) store.files.remove(m.file);
        store.journal.remove(p.id);
    }

    private Reply deletePost(Req r, User u) {
        removePost(ownPost(r, u, "id"));
        return ok("Your entry has been deleted", null);
    }

    private Reply deleteMedia(Req r, User u) {
        int id = Store.intOr0(r.text("id"));
        for (JournalPost p : store.postsOf(u)) {
            for (Media m : p.media) {
                if (m.id == id) {
                    p.media.remove(m);
                    store.files.remove(m.file);
                    return ok(m.kind.equals("audio") ? "Recording deleted" : "Photo deleted", null);
                }
            }
        }
        throw refuse(404, "This file no longer exists");
    }

    private Reply favourite(Req r, User u) {
        JournalPost p = ownPost(r, u, "id");
        p.favourite = flag(r, "favourite");
        return ok(p.favourite == 1 ? "Added to favourites" : "Removed from favourites", null);
    }

    private List<JournalPost> inJournal(User u, String journalId, Predicate<JournalPost> also) {
        List<JournalPost> out = new ArrayList<>();
        for (JournalPost p : store.postsOf(u)) {
            if ((journalId.isEmpty() || journalId.equals("0") || journalId.equals(p.journalId)) && also.test(p)) out.add(p);
        }
        return out;
    }

    /** model/JournalPageResponse.kt: one page of posts (newest first), grouped by month. */
    private Object journalPages(Req r, List<JournalPost> all, int page, int size) {
        Map<String, List<Object>> months = new LinkedHashMap<>();
        for (JournalPost p : Store.page(all, page, size)) {
            months.computeIfAbsent(Store.local(p.createdAt, "MMMM yyyy"), k -> new ArrayList<>()).add(store.postDetail(r, p));
        }
        List<Object> list = new ArrayList<>();
        months.forEach((month, posts) -> list.add(obj("month", month, "post", posts)));
        return obj("list", list, "current_page", page, "last_page", Store.lastPage(all.size(), size));
    }

    private Reply journalPage(Req r, User u) {
        List<JournalPost> posts = inJournal(u, r.text("journal_id"), p -> true);
        return ok("Entries", journalPages(r, posts, r.page(), JOURNAL_PAGE));
    }

    private Reply favourites(Req r, User u) {
        List<JournalPost> posts = inJournal(u, r.text("journal_id"), p -> p.favourite == 1);
        return ok("Favourite entries", journalPages(r, posts, 1, Math.max(1, posts.size())));
    }

    private Reply search(Req r, User u) {
        String text = required(r, "search", "Please enter something to search for").toLowerCase(Locale.ROOT);
        List<JournalPost> posts = inJournal(u, r.text("journal_id"), p -> {
            for (String s : new String[]{p.post, p.additionalPost, p.interpretation, p.prompt, p.moodWord}) {
                if (s != null && s.toLowerCase(Locale.ROOT).contains(text)) return true;
            }
            return false;
        });
        return ok(posts.size() + " entries found", journalPages(r, posts, 1, Math.max(1, posts.size())));
    }

    private static LocalDate monthOf(Req r) {
        try {
            return LocalDate.of(Integer.parseInt(r.text("year")), Integer.parseInt(r.text("month")), 1);
        } catch (RuntimeException e) {
            throw refuse(422, "Please give a month (1-12) and a year");
        }
    }

    private List<JournalPost> inMonth(User u, LocalDate month) {
        List<JournalPost> out = new ArrayList<>();
        for (JournalPost p : store.postsOf(u)) {
            LocalDate d = Store.day(p.createdAt);
            if (d.getYear() == month.getYear() && d.getMonth() == month.getMonth()) out.add(p);
        }
        return out;
    }

    private Reply monthly(Req r, User u) {
        List<Object> list = new ArrayList<>();
        for (JournalPost p : inMonth(u, monthOf(r))) list.add(store.postDetail(r, p));
        return ok("Entries of the month", obj("list", list));
    }

    private Map<String, Object> emotion(String id) {
        JsonObject e = store.refItem("emotions", id);
        return obj("id", id, "mood_board_emotions", e == null ? "" : e.get("mood_board_emotions").getAsString());
    }

    private Reply calendar(Req r, User u) {
        List<Object> list = new ArrayList<>();
        for (JournalPost p : inMonth(u, monthOf(r))) {
            if (p.emotionId == null) continue;
            list.add(obj("created_at", Store.iso(p.createdAt), "date", Store.local(p.createdAt, "yyyy-MM-dd"),
                    "id", String.valueOf(p.id), "mood_board_emotion_id", p.emotionId,
                    "mood_board_emotion_name", emotion(p.emotionId)));
        }
        Object today = obj("id", 0, "post", "", "mood_board_emotion_id", 0);
        for (JournalPost p : store.postsOf(u)) {
            if (p.emotionId != null && Store.day(p.createdAt).equals(LocalDate.now(Store.ZONE))) {
                today = obj("id", p.id, "post", p.post, "mood_board_emotion_id", Store.intOr0(p.emotionId));
                break;
            }
        }
        return ok("Mood calendar", obj("list", list, "today_post", today));
    }

    private Reply weekDays(Req r, User u) {
        List<Object> days = new ArrayList<>();
        boolean any = false;
        LocalDate today = LocalDate.now(Store.ZONE);
        List<JournalPost> posts = store.postsOf(u);
        for (int i = 6; i >= 0; i--) {
            LocalDate day = today.minusDays(i);
            List<String> moods = new ArrayList<>();
            for (int k = posts.size() - 1; k >= 0; k--) {
                JournalPost p = posts.get(k);
                if (p.emotionId != null && Store.day(p.createdAt).equals(day)) moods.add(p.emotionId);
            }
            any |= !moods.isEmpty();
            days.add(obj("date", day.toString(), "moods", moods));
        }
        return ok("The last seven days", obj("list", days, "isProgressBarShow", any ? "1" : "0"));
    }

    private Reply allMedia(Req r, User u) {
        List<Media> all = new ArrayList<>();
        for (JournalPost p : store.postsOf(u)) all.addAll(p.media);
        all.sort(Comparator.comparing((Media m) -> m.createdAt).reversed());
        List<Object> list = new ArrayList<>();
        for (Media m : all) {
            list.add(obj("id", m.id, "nFileType", m.kind.equals("audio") ? 2 : 1, "vMediaPath", r.url(m.file),
                    "vDuration", String.valueOf(m.durationMs), "created_at", Store.iso(m.createdAt)));
        }
        return ok("Media", obj("list", list));
    }

    /** The oldest entry written before today, when the user allows memory lane. */
    private Object memoryLanePost(Req r, User u) {
        if (u.memoryLane != 1) return null;
        List<JournalPost> posts = store.postsOf(u);
        for (int i = posts.size() - 1; i >= 0; i--) {
            if (Store.day(posts.get(i).createdAt).isBefore(LocalDate.now(Store.ZONE))) return store.postDetail(r, posts.get(i));
        }
        return null;
    }

    private Reply stats(Req r, User u) {
        int type = r.integer("type", 1);
        LocalDate today = LocalDate.now(Store.ZONE);
        LocalDate from = switch (type) {
            case 1 -> today.minusDays(6);
            case 2 -> today.minusMonths(1).plusDays(1);
            case 3 -> today.minusMonths(6).plusDays(1);
            case 4 -> LocalDate.MIN;
            default -> throw refuse(422, "type must be 1 (week), 2 (month), 3 (six months) or 4 (all time)");
        };
        LocalDate weekStart = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        List<JournalPost> posts = store.postsOf(u);
        int entries = 0, media = 0, favourites = 0, good = 0, meh = 0, bad = 0, weekMoods = 0, allMedia = 0;
        JournalPost favourite = null;
        for (JournalPost p : posts) {
            allMedia += p.media.size();
            if (p.favourite == 1 && favourite == null) favourite = p;
            LocalDate day = Store.day(p.createdAt);
            if (p.emotionId != null && !day.isBefore(weekStart)) weekMoods++;
            if (day.isBefore(from)) continue;
            entries++;
            media += p.media.size();
            favourites += p.favourite;
            if (p.emotionId == null) continue;
            switch (p.emotionId) {
                case "1", "2" -> good++;
                case "3" -> meh++;
                default -> bad++;
            }
        }
        int moods = good + meh + bad;
        int awesomePct = moods == 0 ? 0 : Math.round(good * 100f / moods);
        int mehPct = moods == 0 ? 0 : Math.round(meh * 100f / moods);
        int comments = 0, communityPosts = 0;
        Instant lastCommunity = null;
        for (CommunityPost p : store.community.values()) {
            if (p.userId != u.id) continue;
            communityPosts++;
            if (lastCommunity == null || p.createdAt.isAfter(lastCommunity)) lastCommunity = p.createdAt;
        }
        for (Comment c : store.comments.values()) {
            if (c.userId == u.id) comments++;
            for (Comment reply : c.replies) if (reply.userId == u.id) comments++;
        }
        Map<String, Object> out = obj("awesome", awesomePct, "meh", mehPct, "not_great", moods == 0 ? 0 : 100 - awesomePct - mehPct,
                "total_entries", entries, "positive_vibes", good, "negative_vibes", bad, "media", media,
                "favourite_post", favourites, "isProgressBarShow", moods > 0 ? 1 : 0,
                "favourite_post_data", favourite == null ? null : store.postDetail(r, favourite),
                "down_the_memory_lane", memoryLanePost(r, u), "thisWeekMoodEntryCount", weekMoods,
                "total_entries_so_far", posts.size(), "total_comments", comments, "total_communitypost", communityPosts,
                "latest_communitypost", lastCommunity == null ? "" : Store.local(lastCommunity, "yyyy-MM-dd HH:mm:ss"),
                "latest_journalpost", posts.isEmpty() ? "" : Store.local(posts.get(0).createdAt, "yyyy-MM-dd HH:mm:ss"),
                "total_media_so_far", allMedia, "Whatmakeyouhappy", u.makeYouHappy);
        return ok("Stats", out);
    }

    private Reply moodWords(Req r, User u) {
        String emotion = r.text("mood_board_emotion_id");
        JsonObject words = store.data.getAsJsonObject("mood_words");
        if (!words.has(emotion)) throw refuse(422, "Unknown mood " + emotion);
        JsonArray list = new JsonArray();
        for (JsonElement e : words.getAsJsonArray(emotion)) {
            JsonObject word = e.getAsJsonObject().deepCopy();
            word.addProperty("mood_board_image", r.url(word.get("mood_board_image").getAsString()));
            list.add(word);
        }
        for (String[] custom : u.customWords.getOrDefault(emotion, List.of())) {
            JsonObject word = new JsonObject();
            word.addProperty("id", custom[0]);
            word.addProperty("mood_board_image", "");
            word.addProperty("mood_board_word", custom[1]);
            word.addProperty("color", "");
            word.addProperty("isSelected", false);
            list.add(word);
        }
        return ok("Mood words", obj("list", list));
    }

    private Reply addMoodWord(Req r, User u) {
        String emotion = r.text("mood_board_emotion_id");
        if (!store.data.getAsJsonObject("mood_words").has(emotion)) throw refuse(422, "Unknown mood " + emotion);
        String word = required(r, "mood_board_word", "Please enter a word");
        for (JsonElement e : store.data.getAsJsonObject("mood_words").getAsJsonArray(emotion)) {
            if (e.getAsJsonObject().get("mood_board_word").getAsString().equalsIgnoreCase(word)) {
                throw refuse(422, "This word is already on the board");
            }
        }
        List<String[]> mine = u.customWords.computeIfAbsent(emotion, k -> new ArrayList<>());
        for (String[] w : mine) if (w[1].equalsIgnoreCase(word)) throw refuse(422, "This word is already on the board");
        mine.add(new String[]{String.valueOf(store.nextId()), word});
        return ok("Word added", null);
    }

    private Reply home(Req r, User u) {
        List<JournalPost> posts = store.postsOf(u);
        Map<String, Integer> perJournal = new HashMap<>();
        for (JournalPost p : posts) perJournal.merge(p.journalId, 1, Integer::sum);
        int most = 0;
        for (String id : List.of("2", "3", "4", "5")) most = Math.max(most, perJournal.getOrDefault(id, 0));
        JsonArray journals = store.refWithUrls(r, "journals", "journal_image");
        for (JsonElement e : journals) {
            JsonObject j = e.getAsJsonObject();
            int count = perJournal.getOrDefault(j.get("id").getAsString(), 0);
            j.addProperty("isSelected", false);
            j.addProperty("MostUsed", most > 0 && count == most ? 1 : 0);
        }
        Map<String, Object> wrapper = notificationWrapper(u, List.of(), 1, 1);
        return ok("Home", obj("down_the_memory_lane", memoryLanePost(r, u), "prompts", ofTheDay("prompts"),
                "Other", obj("Inspiration", ofTheDay("quotes").getAsString(), "Affirmation", ofTheDay("affirmations").getAsString(),
                        "GoldenNuggets", ofTheDay("golden_nuggets").getAsString()),
                "isNotificationActive", wrapper.get("isNotificationActive"),
                "isCommunityPostActive", wrapper.get("isCommunityPostActive"),
                "total_User", store.users.size(), "journals", journals, "total_entries_so_far", posts.size()));
    }

    private Reply exportPdf(Req r, User u) {
        int months = r.integer("type", 0);
        LocalDate from = months <= 0 ? LocalDate.MIN : LocalDate.now(Store.ZONE).minusMonths(months);
        int count = 0;
        for (JournalPost p : store.postsOf(u)) if (!Store.day(p.createdAt).isBefore(from)) count++;
        record(u, "journal_pdf", "months", months, "entries", count);
        return ok("Your journal (" + count + " entries) will be sent to " + u.email + " as a PDF", null);
    }

    // ---- community -----------------------------------------------------------------------------

    private boolean hidden(CommunityPost p, User viewer) {
        User author = store.users.get(p.userId);
        return viewer.blocked.contains(p.userId) || (author != null && author.blocked.contains(viewer.id));
    }

    private CommunityPost visiblePost(Req r, User u, String key) {
        CommunityPost p = store.community.get(Store.intOr0(r.text(key)));
        if (p == null || hidden(p, u)) throw refuse(404, "This post is no longer available");
        return p;
    }

    private Comment comment(Req r, String key) {
        Comment c = store.comments.get(Store.intOr0(r.text(key)));
        if (c == null) throw refuse(404, "This comment is no longer available");
        return c;
    }

    private boolean unseen(User u, String communityId) {
        Instant seen = u.communitySeen.get(communityId);
        for (CommunityPost p : store.community.values()) {
            if (p.communityId.equals(communityId) && p.userId != u.id && !hidden(p, u)
                    && (seen == null || p.createdAt.isAfter(seen))) return true;
        }
        return false;
    }

    private Reply communities(Req r, User u) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : store.ref("communities")) {
            JsonObject c = e.getAsJsonObject();
            String id = c.get("id").getAsString();
            int total = 0;
            for (CommunityPost p : store.community.values()) if (p.communityId.equals(id) && !hidden(p, u)) total++;
            list.add(obj("id", id, "community_name", c.get("community_name").getAsString(), "total_post", total,
                    "isSeen", unseen(u, id) ? 0 : 1, "isFree", c.get("isFree").getAsBoolean()));
        }
        return ok("Communities", obj("list", list));
    }

    private Reply addCommunityPost(Req r, User u) {
        String communityId = r.text("community_id");
        if (store.communityName(communityId).isEmpty()) throw refuse(422, "Please choose a community");
        CommunityPost p = new CommunityPost();
        p.userId = u.id;
        p.communityId = communityId;
        p.text = r.text("post");
        Store.Upload image = r.files.get("image");
        if (image != null && !image.contentType().startsWith("image/")) throw refuse(422, "Only images can be attached");
        if (image == null && r.text("image_url").startsWith("http")) p.imageUrl = r.text("image_url");
        if (p.text.isEmpty() && image == null && p.imageUrl == null) throw refuse(422, "Please write something to share");
        if (image != null) p.imageFile = store.keep(image);
        p.triggerWarning = "1".equals(r.text("isTriggerWarning")) ? "1" : "0";
        p.whoCanReply = "1".equals(r.text("whoCanReply")) ? "1" : "0";
        p.id = store.nextId();
        p.createdAt = Instant.now();
        store.community.put(p.id, p);
        return ok("Your post has been shared with the community", store.communityPost(r, p, u));
    }

    /** model/CommunityPostResponse.kt: the community's posts matching the filter, newest first, paged. */
    private Reply communityPosts(Req r, User u, Predicate<CommunityPost> filter, boolean marksSeen) {
        String communityId = r.text("community_id");
        boolean any = communityId.isEmpty() || communityId.equals("0");
        List<CommunityPost> all = new ArrayList<>();
        for (CommunityPost p : store.community.values()) {
            if ((any || p.communityId.equals(communityId)) && !hidden(p, u) && filter.test(p)) all.add(p);
        }
        all.sort(Comparator.comparing((CommunityPost p) -> p.createdAt).reversed());
        if (marksSeen && !any) u.communitySeen.put(communityId, Instant.now());
        List<Object> data = new ArrayList<>();
        for (CommunityPost p : Store.page(all, r.page(), PAGE)) data.add(store.communityPost(r, p, u));
        return ok("Posts", obj("data", data, "current_page", r.page(), "last_page", Store.lastPage(all.size(), PAGE)));
    }

    private void removeComment(Comment c) {
        if (c.imageFile != null) store.files.remove(c.imageFile);
        for (Comment reply : c.replies) if (reply.imageFile != null) store.files.remove(reply.imageFile);
        store.comments.remove(c.id);
    }

    private void removeCommunityPost(CommunityPost p) {
        for (Comment c : new ArrayList<>(store.comments.values())) if (c.postId == p.id) removeComment(c);
        store.notifications.values().removeIf(n -> n.postId == p.id);
        if (p.imageFile != null) store.files.remove(p.imageFile);
        store.community.remove(p.id);
    }

    private Reply deleteCommunityPost(Req r, User u) {
        CommunityPost p = visiblePost(r, u, "community_post_id");
        if (p.userId != u.id) throw refuse(403, "You can only delete your own posts");
        removeCommunityPost(p);
        return ok("Your post has been deleted", null);
    }

    private Reply commentList(Req r, User u) {
        CommunityPost p = visiblePost(r, u, "post_id");
        List<Comment> all = new ArrayList<>();
        for (Comment c : store.comments.values()) if (c.postId == p.id && !u.blocked.contains(c.userId)) all.add(c);
        all.sort(Comparator.comparing((Comment c) -> c.createdAt).reversed());
        List<Object> data = new ArrayList<>();
        for (Comment c : Store.page(all, r.page(), PAGE)) data.add(store.comment(r, c, u));
        return ok("Comments", obj("data", data, "current_page", r.page(), "last_page", Store.lastPage(all.size(), PAGE)));
    }

    /** A comment or reply from a text field or an image file under the same part name. */
    private Comment newComment(Req r, User u, String key, String emptyMessage) {
        Comment c = new Comment();
        Store.Upload image = r.files.get(key);
        if (image != null) {
            if (!image.contentType().startsWith("image/")) throw refuse(422, "Only images can be attached");
            c.imageFile = store.keep(image);
        } else {
            c.text = required(r, key, emptyMessage);
        }
        c.id = store.nextId();
        c.userId = u.id;
        c.createdAt = Instant.now();
        return c;
    }

    private void notify(User from, int to, int postId, String kind, String text) {
        if (from.id == to) return;
        Notification n = new Notification();
        n.id = store.nextId();
        n.toUser = to;
        n.fromUser = from.id;
        n.postId = postId;
        n.kind = kind;
        n.text = from.name + " " + text;
        n.createdAt = Instant.now();
        store.notifications.put(n.id, n);
    }

    private Reply addComment(Req r, User u) {
        CommunityPost p = visiblePost(r, u, "post_id");
        Comment c = newComment(r, u, "comment", "Please write a comment");
        c.postId = p.id;
        store.comments.put(c.id, c);
        notify(u, p.userId, p.id, "comment", "commented on your post");
        return ok("Your comment has been posted", store.comment(r, c, u));
    }

    private Reply addReply(Req r, User u) {
        Comment parent = comment(r, "comment_id");
        CommunityPost p = store.community.get(parent.postId);
        if (p == null || hidden(p, u)) throw refuse(404, "This post is no longer available");
        Comment reply = newComment(r, u, "reply_comment", "Please write a reply");
        reply.postId = p.id;
        reply.parentId = parent.id;
        parent.replies.add(reply);
        notify(u, parent.userId, p.id, "comment", "replied to your comment");
        return ok("Your reply has been posted", store.reply(r, reply));
    }

    private Reply deleteComment(Req r, User u) {
        Comment c = comment(r, "comment_id");
        if (c.userId != u.id) throw refuse(403, "You can only delete your own comments");
        removeComment(c);
        return ok("Your comment has been deleted", null);
    }

    private Reply deleteReply(Req r, User u) {
        int id = Store.intOr0(r.text("reply_comment_id"));
        for (Comment c : store.comments.values()) {
            for (Comment reply : c.replies) {
                if (reply.id != id) continue;
                if (reply.userId != u.id) throw refuse(403, "You can only delete your own replies");
                c.replies.remove(reply);
                if (reply.imageFile != null) store.files.remove(reply.imageFile);
                return ok("Your reply has been deleted", null);
            }
        }
        throw refuse(404, "This reply is no longer available");
    }

    /** Sets or clears the viewer in a support (isLike) or hug (isHug) set; true when newly added. */
    private static boolean toggle(Req r, User u, Set<Integer> likes, Set<Integer> hugs, String key) {
        Set<Integer> set = key.equals("isLike") ? likes : hugs;
        if (flag(r, key) == 1) return set.add(u.id);
        set.remove(u.id);
        return false;
    }

    private Reply togglePost(Req r, User u, String key) {
        CommunityPost p = visiblePost(r, u, "post_id");
        boolean support = key.equals("isLike");
        if (toggle(r, u, p.likes, p.hugs, key)) {
            notify(u, p.userId, p.id, support ? "like" : "hug", support ? "supported your post" : "sent a hug on your post");
        }
        return ok(support ? "Support updated" : "Hug updated", obj("total_like", p.likes.size(), "total_hug", p.hugs.size()));
    }

    private Reply toggleComment(Req r, User u, String key) {
        Comment c = comment(r, "comment_id");
        CommunityPost p = store.community.get(c.postId);
        if (p == null || hidden(p, u)) throw refuse(404, "This post is no longer available");
        boolean support = key.equals("isLike");
        if (toggle(r, u, c.likes, c.hugs, key)) {
            notify(u, c.userId, p.id, support ? "like" : "hug", support ? "supported your comment" : "sent a hug on your comment");
        }
        return ok(support ? "Support updated" : "Hug updated", obj("total_like", c.likes.size(), "total_hug", c.hugs.size()));
    }

    /** model/SupportAndHugsUserList.kt for type 1 (hugs) or 2 (support). */
    private Reply givers(Req r, Set<Integer> hugs, Set<Integer> likes) {
        int type = r.integer("type", 0);
        if (type != 1 && type != 2) throw refuse(422, "type must be 1 (hugs) or 2 (support)");
        List<Object> data = new ArrayList<>();
        for (int id : type == 1 ? hugs : likes) {
            User giver = store.users.get(id);
            data.add(obj("name", giver.name, "image", store.userImage(r, giver), "use_photo_in_community", giver.photoInCommunity));
        }
        return ok(type == 1 ? "Hugs" : "Support", obj("data", data));
    }

    private Reply report(Req r, User u) {
        CommunityPost p = visiblePost(r, u, "post_id");
        if (p.userId == u.id) throw refuse(422, "You can't report your own post");
        switch (r.integer("nReportType", 0)) {
            case 1 -> p.reporters.add(u.id);
            case 2 -> u.reportedUsers.add(p.userId);
            case 3 -> u.blocked.add(p.userId);
            default -> throw refuse(422, "nReportType must be 1 (post), 2 (user) or 3 (block)");
        }
        record(u, "report", "post_id", p.id, "nReportType", r.integer("nReportType", 0));
        return ok(switch (r.integer("nReportType", 0)) {
            case 1 -> "Thank you, the post has been reported";
            case 2 -> "Thank you, the user has been reported";
            default -> "The user has been blocked";
        }, null);
    }

    // ---- notifications -------------------------------------------------------------------------

    private List<Notification> notificationsOf(User u) {
        List<Notification> out = new ArrayList<>();
        for (Notification n : store.notifications.values()) if (n.toUser == u.id && !hidden(store.community.get(n.postId), u)) out.add(n);
        out.sort(Comparator.comparing((Notification n) -> n.createdAt).reversed());
        return out;
    }

    /** model/NotificationResponseWrapper.kt */
    private Map<String, Object> notificationWrapper(User u, List<Object> data, int page, int lastPage) {
        boolean unread = false;
        for (Notification n : notificationsOf(u)) unread |= !n.read;
        boolean unseen = false;
        for (JsonElement e : store.ref("communities")) unseen |= unseen(u, e.getAsJsonObject().get("id").getAsString());
        return obj("isNotificationActive", unread ? 1 : 0, "current_page", page, "isCommunityPostActive", unseen ? 1 : 0,
                "data", data, "last_page", lastPage);
    }

    private Reply notificationList(Req r, User u) {
        List<Notification> all = notificationsOf(u);
        List<Object> data = new ArrayList<>();
        for (Notification n : Store.page(all, r.page(), PAGE)) {
            data.add(store.notification(r, n, u));
            n.read = true;
        }
        return ok("Notifications", notificationWrapper(u, data, r.page(), Store.lastPage(all.size(), PAGE)));
    }

    /** DeleteNotificationRequest is missing from the app's model/; its one field is read as "id" or "notification_id". */
    private Reply deleteNotification(Req r, User u) {
        String id = r.text("notification_id").isEmpty() ? r.text("id") : r.text("notification_id");
        Notification n = store.notifications.get(Store.intOr0(id));
        if (n == null || n.toUser != u.id) throw refuse(404, "This notification no longer exists");
        store.notifications.remove(n.id);
        return ok("Notification deleted", null);
    }

    private Reply notificationCounts(Req r, User u) {
        int likes = 0, comments = 0;
        for (Notification n : notificationsOf(u)) {
            if (n.read) continue;
            if (n.kind.equals("comment")) comments++;
            else likes++;
        }
        return ok("Unread counts", obj("total_likes", String.valueOf(likes), "total_comment", String.valueOf(comments)));
    }

    // ---- subscription ----------------------------------------------------------------------------

    private Reply plans(Req r, User anon) {
        String device = r.text("device_type").isEmpty() ? "1" : r.text("device_type");
        JsonArray list = new JsonArray();
        for (JsonElement e : store.ref("plans")) {
            if (e.getAsJsonObject().get("device_type").getAsString().equals(device)) list.add(e);
        }
        return ok("Subscription plans", obj("list", list));
    }

    /** model/SubscriptionResponse.kt */
    private Object subscription(User u) {
        Store.Subscription s = u.subscription;
        return obj("id", s == null ? "" : String.valueOf(s.id), "subscription_status", store.subscriptionStatus(u),
                "expired_at", s == null ? "" : s.expiredAt);
    }

    private Reply buySubscription(Req r, User u) {
        String product = required(r, "vSubscriptionId", "No subscription product given");
        boolean known = false;
        for (JsonElement e : store.ref("products")) known |= e.getAsString().equals(product);
        if (!known) throw refuse(422, "Unknown subscription product " + product);
        Store.Subscription s = new Store.Subscription();
        s.id = store.nextId();
        s.productId = product;
        s.purchaseToken = required(r, "purchase_token", "No purchase token given");
        s.transactionId = r.text("transaction_id");
        s.promoCode = r.text("vPromoCode");
        s.expiredAt = r.text("expired_at");
        s.amount = r.json != null && r.json.has("amount") ? r.json.get("amount").getAsDouble() : 0;
        s.boughtAt = Instant.now();
        u.subscription = s;
        return ok(store.subscriptionStatus(u) == 1 ? "Your subscription is active" : "Your subscription has expired", subscription(u));
    }

    private Reply applyPromoCode(Req r, User u) {
        String code = required(r, "vPromoCode", "Please enter a promo code");
        boolean enabled = false;
        for (JsonElement e : store.ref("app_versions")) enabled |= e.getAsJsonObject().get("isPromoCodeEnable").getAsString().equals("1");
        if (!enabled) throw refuse(422, "Promo codes are not available right now");
        for (JsonElement e : store.ref("promo_codes")) {
            JsonObject promo = e.getAsJsonObject();
            if (promo.get("code").getAsString().equalsIgnoreCase(code)) {
                return ok("Promo code applied", obj("annual_subscriptionid", promo.get("annual_subscriptionid").getAsInt(),
                        "monthly_subscriptionid", promo.get("monthly_subscriptionid").getAsInt(),
                        "coupon_type", promo.get("coupon_type").getAsInt(), "dDiscountRate", promo.get("dDiscountRate").getAsDouble()));
            }
        }
        throw refuse(422, "This promo code is not valid");
    }

    private Reply codeRequest(Req r, User u) {
        String organisation = required(r, "vOrganizationName", "Please enter your organisation's name");
        String email = validEmail(r, "vEmail");
        record(u, "organisation_code", "vOrganizationName", organisation, "vEmail", email, "vMobileNo", r.text("vMobileNo"));
        return ok("Your request has been sent. We will get back to you soon", null);
    }

    // ---- feedback and reminders -----------------------------------------------------------------

    private Reply suggestion(Req r, User u) {
        record(u, "suggestion", "vMessage", required(r, "vMessage", "Please write your suggestion"));
        return ok("Thank you for your suggestion", null);
    }

    private Reply feedback(Req r, User u) {
        int type = r.integer("type", 0);
        if (type == 1) {
            record(u, "feedback", "feedback", required(r, "feedback", "Please write your feedback"));
            return ok("Thank you for your feedback", null);
        }
        if (type == 2) {
            record(u, "feature", "suggestFeature", required(r, "suggestFeature", "Please describe the feature"));
            return ok("Thank you for your suggestion", null);
        }
        throw refuse(422, "type must be 1 (feedback) or 2 (feature)");
    }

    private Reply rating(Req r, User u) {
        int rating = r.integer("rating", 0);
        if (rating < 1 || rating > 5) throw refuse(422, "Please rate from 1 to 5");
        u.rating = rating;
        record(u, "rating", "rating", rating);
        return ok("Thank you for rating us", null);
    }

    private Reply reminders(Req r, User u) {
        return ok("Reminders", obj("reminder_list", u.reminders,
                "reminder_message", obj("id", u.id, "reminder_message", u.reminderMessage)));
    }

    private Reply customiseReminders(Req r, User u) {
        if (r.json == null || !r.json.has("reminders") || !r.json.get("reminders").isJsonArray()) {
            throw refuse(422, "No reminders given");
        }
        Map<String, Map<String, Object>> byId = new HashMap<>();
        for (Map<String, Object> rem : u.reminders) byId.put((String) rem.get("id"), rem);
        for (JsonElement e : r.json.getAsJsonArray("reminders")) {
            JsonObject change = e.getAsJsonObject();
            Map<String, Object> rem = byId.get(change.get("id").getAsString());
            if (rem == null) throw refuse(422, "Unknown reminder " + change.get("id").getAsString());
            rem.put("reminder_status", change.get("reminder_status").getAsInt() == 1 ? 1 : 0);
            rem.put("time", change.get("time").getAsString());
        }
        if (!r.text("reminder_message").isEmpty()) u.reminderMessage = r.text("reminder_message");
        return ok("Your reminders have been saved", null);
    }
}
