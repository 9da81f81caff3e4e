package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in routes for the parent calls of the signed-in user: pass code set / verify / reset,
 * parent details, and the course views (calendar, completion, analysis, time spent, recent
 * concepts and tests), worked out from the course's contents and the user's progress records,
 * narrowed by course_id, subject_id and the date (yyyy-MM-dd or epoch millis) or offset window.
 */
class ParentRoutes {
    private static final String PARENT = "/service/api/parent/v1";

    private final Backend backend;
    private final JsonObject parent;
    /** User id to pass code. */
    private final Map<String, String> passcodes = new HashMap<>();

    /** The answer for one course, from its contents and the user's progress in the request's window. */
    private interface CourseView {
        JsonObject answer(JsonObject course, List<JsonObject> contents, List<JsonObject> progress, Backend.Request request);
    }

    private ParentRoutes(Backend backend) {
        this.backend = backend;
        this.parent = backend.data.getAsJsonObject("parent");
    }

    static void register(Backend backend) {
        ParentRoutes routes = new ParentRoutes(backend);
        routes.registerAccount();
        routes.registerViews();
    }

    private void registerAccount() {
        backend.on("POST", PARENT + "/add/parent", backend.signedIn(request -> {
            JsonObject details = new JsonObject();
            details.addProperty("name", request.field("name"));
            details.addProperty("email", request.field("email"));
            details.addProperty("mobileNumber", request.field("mobile"));
            backend.sessionUser(request).add("parentDetails", details);
            return Backend.message("Parent details added");
        }));
        backend.on("POST", PARENT + "/setup/passcode", backend.signedIn(request -> {
            String passcode = request.field("passcode");
            if (passcode == null || passcode.isEmpty()) {
                return Backend.error(400, "Pass code is required");
            }
            passcodes.put(userId(request), passcode);
            return Backend.message("Pass code set");
        }));
        backend.on("POST", PARENT + "/verify/passcode", backend.signedIn(request -> {
            String passcode = passcodes.get(userId(request));
            if (passcode == null) {
                return Backend.error(404, "No pass code set");
            }
            return passcode.equals(request.field("passcode")) ? Backend.message("Pass code verified")
                    : Backend.error(400, "Invalid pass code");
        }));
        backend.on("POST", PARENT + "/reset/passcode", backend.signedIn(request -> {
            JsonObject user = backend.sessionUser(request);
            String target = backend.accounts.otpTarget(request.field("otpReferenceId"));
            boolean mine = target != null && (target.equals(text(user, "email")) || target.equals(text(user, "mobile")));
            if (!mine || !backend.data.get("otp").getAsString().equals(request.field("otp"))) {
                return Backend.error(400, "Invalid OTP");
            }
            passcodes.put(userId(request), request.field("passcode"));
            return Backend.message("Pass code reset");
        }));
    }

    private void registerViews() {
        view("/course/calendar", (course, contents, progress, request) -> {
            long from = Long.parseLong(request.query("start_time"));
            long to = Long.parseLong(request.query("end_time"));
            JsonArray events = new JsonArray();
            for (JsonElement event : course.getAsJsonArray("events")) {
                long start = event.getAsJsonObject().get("scheduledStartTime").getAsLong();
                if (start >= from && start <= to) {
                    events.add(event);
                }
            }
            JsonArray tests = new JsonArray();
            for (JsonObject content : contents) {
                JsonObject info = content.getAsJsonObject("info");
                if ("test".equals(text(content, "type")) && info.get("activeFrom").getAsLong() <= to && info.get("dueDate").getAsLong() >= from) {
                    JsonObject test = new JsonObject();
                    test.add("content", content);
                    test.add("subject", Backend.find(course.getAsJsonArray("subjects"), "id", text(content, "subjectId")));
                    test.add("activeFrom", info.get("activeFrom"));
                    test.add("dueDate", info.get("dueDate"));
                    tests.add(test);
                }
            }
            JsonObject calendar = new JsonObject();
            for (String key : Arrays.asList("courseId", "code", "name")) {
                calendar.add(key, course.get(key));
            }
            calendar.addProperty("startTime", from);
            calendar.addProperty("endTime", to);
            calendar.add("events", window(events, request));
            calendar.add("practiceTests", tests);
            calendar.add("contentsProgress", array(progress));
            return calendar;
        });
        view("/content/completion", (course, contents, progress, request) -> {
            Map<String, int[]> byType = new LinkedHashMap<>();
            for (JsonObject content : contents) {
                int[] counts = byType.computeIfAbsent(text(content, "type"), type -> new int[2]);
                counts[0] += completed(progress, content) ? 1 : 0;
                counts[1]++;
            }
            JsonObject completion = new JsonObject();
            completion.add("contents", counts(byType));
            completion.addProperty("type", request.query("subject_id") == null ? "course" : "subject");
            return completion;
        });
        view("/content/analysis", (course, contents, progress, request) -> {
            Map<String, Long> byType = new LinkedHashMap<>();
            for (JsonObject record : progress) {
                byType.merge(text(record, "contentType"), spent(record), Long::sum);
            }
            JsonArray times = new JsonArray();
            for (Map.Entry<String, Long> entry : byType.entrySet()) {
                JsonObject time = new JsonObject();
                time.addProperty("contentType", entry.getKey());
                time.addProperty("timespentInMillis", entry.getValue());
                times.add(time);
            }
            Map<String, int[]> byChapter = new LinkedHashMap<>();
            for (JsonObject content : contents) {
                int[] counts = byChapter.computeIfAbsent(text(content, "chapterName"), chapter -> new int[2]);
                counts[0] += completed(progress, content) ? 1 : 0;
                counts[1]++;
            }
            JsonObject analysis = new JsonObject();
            analysis.add("contents", times);
            analysis.add("chapters", counts(byChapter));
            return analysis;
        });
        view("/subject/analysis", (course, contents, progress, request) -> {
            JsonArray subjects = new JsonArray();
            for (JsonElement element : course.getAsJsonArray("subjects")) {
                JsonObject subject = element.getAsJsonObject();
                long spent = 0;
                for (JsonObject record : progress) {
                    spent += text(record, "subjectId").equals(text(subject, "id")) ? spent(record) : 0;
                }
                JsonObject time = new JsonObject();
                time.add("subjectId", subject.get("id"));
                time.add("subjectName", subject.get("name"));
                time.addProperty("timespentInMillis", spent);
                subjects.add(time);
            }
            JsonObject analysis = new JsonObject();
            analysis.add("subjects", subjects);
            return analysis;
        });
        view("/time/spent/data", (course, contents, progress, request) -> {
            Map<String, Long> byDate = new TreeMap<>();
            for (JsonObject record : progress) {
                byDate.merge(date(record.get("lastActivityDate").getAsString()), spent(record), Long::sum);
            }
            JsonArray result = new JsonArray();
            for (Map.Entry<String, Long> entry : byDate.entrySet()) {
                JsonObject day = new JsonObject();
                day.addProperty("date", entry.getKey());
                day.addProperty("timespentInMillis", entry.getValue());
                result.add(day);
            }
            JsonObject timeSpent = new JsonObject();
            timeSpent.add("result", result);
            return timeSpent;
        });
        view("/recent/concepts", (course, contents, progress, request) -> recent(contents, progress, request, false));
        view("/recent/tests/taken", (course, contents, progress, request) -> recent(contents, progress, request, true));
    }

    /** A GET route that answers for the signed-in user's course of course_id, or 404. */
    private void view(String path, CourseView view) {
        backend.on("GET", PARENT + path, backend.signedIn(request -> {
            JsonObject course = Backend.find(parent.getAsJsonArray("courses"), "courseId", request.query("course_id"));
            if (course == null) {
                return Backend.error(404, "Unknown course " + request.query("course_id"));
            }
            List<JsonObject> contents = new ArrayList<>();
            for (JsonElement content : course.getAsJsonArray("contents")) {
                if (inSubject(content.getAsJsonObject(), request)) {
                    contents.add(content.getAsJsonObject());
                }
            }
            List<JsonObject> progress = new ArrayList<>();
            for (JsonElement element : Backend.filter(parent.getAsJsonArray("progress"), "userId", userId(request))) {
                JsonObject record = element.getAsJsonObject();
                if (text(record, "courseId").equals(text(course, "courseId")) && inSubject(record, request) && inDates(record, request)) {
                    progress.add(record);
                }
            }
            return Backend.ok(view.answer(course, contents, progress, request));
        }));
    }

    /** The recent concepts (or tests) the user worked on, latest first, paged by offset and count. */
    private JsonObject recent(List<JsonObject> contents, List<JsonObject> progress, Backend.Request request, boolean tests) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject record : progress) {
            if ("test".equals(text(record, "contentType")) == tests) {
                records.add(record);
            }
        }
        records.sort((a, b) -> Long.compare(b.get("lastActivityDate").getAsLong(), a.get("lastActivityDate").getAsLong()));
        JsonArray page = window(array(records), request);
        JsonArray pageContents = new JsonArray();
        for (JsonElement record : page) {
            for (JsonObject content : contents) {
                if (text(content, "id").equals(text(record.getAsJsonObject(), "contentId"))) {
                    pageContents.add(content);
                }
            }
        }
        JsonObject recent = new JsonObject();
        recent.add("contents", pageContents);
        recent.add("progress", page);
        recent.addProperty("lastIndex", offset(request) + page.size());
        return recent;
    }

    /** The items from offset, at most count of them (all without a count). */
    private static JsonArray window(JsonArray items, Backend.Request request) {
        String count = request.query("count");
        JsonArray result = new JsonArray();
        for (int i = offset(request); i < items.size() && (count == null || result.size() < Integer.parseInt(count)); i++) {
            result.add(items.get(i));
        }
        return result;
    }

    private static int offset(Backend.Request request) {
        String offset = request.query("offset");
        return offset == null ? 0 : Integer.parseInt(offset);
    }

    /** subject_id (one id) or subject_ids (comma-separated) holds the item's subject, or neither is given. */
    private static boolean inSubject(JsonObject item, Backend.Request request) {
        String subject = request.query("subject_id") != null ? request.query("subject_id") : request.query("subject_ids");
        return subject == null || Arrays.asList(subject.split(",")).contains(text(item, "subjectId"));
    }

    /** The record's last activity falls within start..end (date or time, whole days, inclusive), if given. */
    private static boolean inDates(JsonObject record, Backend.Request request) {
        String day = date(record.get("lastActivityDate").getAsString());
        String from = request.query("start_date") != null ? request.query("start_date") : request.query("start_time");
        String to = request.query("end_date") != null ? request.query("end_date") : request.query("end_time");
        return (from == null || day.compareTo(date(from)) >= 0) && (to == null || day.compareTo(date(to)) <= 0);
    }

    /** A day as yyyy-MM-dd: given so, or from epoch millis (UTC). */
    private static String date(String value) {
        return value.matches("\\d+") ? Instant.ofEpochMilli(Long.parseLong(value)).atZone(ZoneOffset.UTC).toLocalDate().toString() : value;
    }

    private static boolean completed(List<JsonObject> progress, JsonObject content) {
        for (JsonObject record : progress) {
            if (text(record, "contentId").equals(text(content, "id"))) {
                return record.getAsJsonObject("contentData").get("isCompleted").getAsBoolean();
            }
        }
        return false;
    }

    private static long spent(JsonObject record) {
        return record.getAsJsonObject("contentData").get("timeWatchedInSec").getAsLong() * 1000;
    }

    private static JsonArray counts(Map<String, int[]> counts) {
        JsonArray result = new JsonArray();
        for (Map.Entry<String, int[]> entry : counts.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("name", entry.getKey());
            item.addProperty("completed", entry.getValue()[0]);
            item.addProperty("total", entry.getValue()[1]);
            result.add(item);
        }
        return result;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray result = new JsonArray();
        items.forEach(result::add);
        return result;
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private String userId(Backend.Request request) {
        return backend.sessionUser(request).get("userId").getAsString();
    }
}
