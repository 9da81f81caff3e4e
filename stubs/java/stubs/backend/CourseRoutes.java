/*
 * Registers the course, test, progress, promo-event and default-course handlers, which read and
 * write the arrays of backend.data directly, so bookmarks, promo enrolments and default-course
 * enrolments last as long as the Backend and show up in later answers, while stream poll keys live
 * only in this instance's map. Most handlers need a signed-in session and scope records to that
 * user through mine, and an unknown id gets a 404 through unknown.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import okhttp3.mockwebserver.MockResponse;

/**
 * Stand-in routes for the course calls: the course tree (user courses, subjects, chapters, contents
 * and each type's details, document pages), calendar, course and diagnostic tests, resumable
 * contents, bookmarks, promo events, address by zip, banners, stream checks, default courses and
 * zoom classes. Bookmarks, enrolments and stream poll keys change in memory.
 */
class CourseRoutes {
    private static final String COURSE = "/service/api/education/course/v1";
    private static final String COMMON = "/service/api/education/common/v1";
    private static final Gson GSON = new Gson();

    private final Backend backend;
    private final JsonObject data;
    /** Stream poll key to the content id it was issued for. */
    private final Map<String, String> pollKeys = new HashMap<>();

    private CourseRoutes(Backend backend) {
        this.backend = backend;
        this.data = backend.data;
    }

    static void register(Backend backend) {
        CourseRoutes routes = new CourseRoutes(backend);
        routes.registerCourseTree();
        routes.registerTestsAndProgress();
        routes.registerEvents();
        routes.registerDefaultCourses();
    }

    private void registerCourseTree() {
        backend.on("GET", "/service/api/education/auth/v1/user/courses", backend.signedIn(request -> {
            JsonArray courses = new JsonArray();
            for (JsonElement element : mine(request, "courseEnrollments")) {
                JsonObject enrollment = element.getAsJsonObject();
                String courseId = enrollment.get("courseId").getAsString();
                JsonObject course = object("enrollmentMode", enrollment.get("enrollmentMode"), "enrollment", enrollment,
                        "courseInfo", find("courses", "id", courseId));
                JsonObject user = backend.sessionUser(request);
                JsonObject bought = user.has("packages") ? Backend.find(user.getAsJsonArray("packages"), "courseId", courseId) : null;
                if ("package".equals(text(enrollment, "enrollmentMode")) && bought != null) {
                    course.add("package", object("id", bought.get("id"), "userId", user.get("userId"),
                            "expiryDate", bought.get("expiryDate")));
                }
                courses.add(course);
            }
            return Backend.ok(courses);
        }));
        backend.on("GET", COURSE + "/get/course/subjects", backend.signedIn(request -> {
            String id = request.query("course_id");
            JsonObject course = find("courses", "id", id);
            return course == null ? unknown("course", id)
                    : Backend.ok(object("course", course, "subjects", Backend.filter(array("subjects"), "courseId", id)));
        }));
        backend.on("GET", COURSE + "/get/subject/chapters", backend.signedIn(request -> {
            String id = request.query("subject_id");
            JsonObject subject = find("subjects", "id", id);
            return subject == null ? unknown("subject", id) : Backend.ok(object("subject", subject,
                    "course", find("courses", "id", subject.get("courseId").getAsString()),
                    "chapters", Backend.filter(array("chapters"), "subjectId", id)));
        }));
        backend.on("GET", COURSE + "/chapter/contents", backend.signedIn(request -> {
            String id = request.query("chapter_id");
            JsonObject chapter = find("chapters", "id", id);
            if (chapter == null) {
                return unknown("chapter", id);
            }
            JsonObject response = chapter.deepCopy();
            response.add("contents", page(request, Backend.filter(array("contents"), "chapterId", id)));
            return Backend.ok(response);
        }));
        details("lecture", "/lecture/content/details", content -> object("lectureStreamInfo", object(
                "content", content, "event", content.get("event"), "lectureStatus", content.get("lectureStatus"),
                "videoStream", object("streams", content.get("streams")))));
        details("video", "/video/content/details", content -> object("videoContent", content, "streamInfo", content.get("streams")));
        details("document", "/document/content/details", content -> object("documentContent", content,
                "documentPage", content.getAsJsonArray("pages").get(0)));
        details("test", "/test/content/details", content -> object("testContent", content, "event", content.get("event")));
        details("interactive", "/interactive/session/content/details", content -> object("interactiveSessionContent", content,
                "event", content.get("event")));
        backend.on("GET", COURSE + "/document/content/pages", backend.signedIn(request -> {
            JsonObject document = content(request.query("content_id"), "document");
            JsonObject page = document == null ? null : Backend.find(document.getAsJsonArray("pages"), "pageNo", request.query("page_no"));
            return page == null ? unknown("document page", request.query("content_id") + "/" + request.query("page_no"))
                    : Backend.ok(object("type", "document", "documentContent", document, "documentPage", page));
        }));
        backend.on("GET", COURSE + "/interactive/session/zoom/details", backend.signedIn(request -> {
            JsonObject session = content(request.query("content_id"), "interactive");
            JsonObject zoom = session == null ? null : session.getAsJsonObject("zoom");
            if (zoom == null || !zoom.get("meetingCode").getAsString().equals(request.query("meeting_code"))) {
                return unknown("meeting", request.query("content_id") + "/" + request.query("meeting_code"));
            }
            return Backend.ok(object("type", "zoom", "meetingInfo", zoom.get("meetingInfo"), "videoStream", zoom.get("videoStream")));
        }));
        backend.on("POST", COURSE + "/stream/check/init", backend.signedIn(request -> {
            String id = request.field("contentId");
            if (content(id, request.field("contentType")) == null) {
                return unknown("content", id);
            }
            String key = "poll-" + backend.nextId();
            pollKeys.put(key, id);
            return Backend.ok(object("streamPollKey", key, "pollIntervalInMillis", data.get("streamPollIntervalInMillis")));
        }));
        backend.on("POST", COURSE + "/stream/check/poll", backend.signedIn(request -> {
            String id = request.field("contentId");
            if (id == null || !id.equals(pollKeys.get(request.field("streamPollKey")))) {
                return unknown("stream poll key", request.field("streamPollKey"));
            }
            return Backend.message("Stream check of " + content(id, null).get("name").getAsString() + " at "
                    + request.field("cursorPositionInSec") + " s");
        }));
    }

    /** A content's details: the part shape makes of it, with its type and the user's progress. */
    private void details(String type, String path, Function<JsonObject, JsonObject> shape) {
        backend.on("GET", COURSE + path, backend.signedIn(request -> {
            String id = request.query("content_id");
            JsonObject content = content(id, type);
            if (content == null) {
                return unknown(type + " content", id);
            }
            JsonObject response = shape.apply(content);
            response.addProperty("type", type);
            response.add("userProgress", progress(request, id));
            return Backend.ok(response);
        }));
    }

    private void registerTestsAndProgress() {
        backend.on("GET", COURSE + "/course/calendar", backend.signedIn(request -> {
            String id = request.query("course_id");
            JsonObject course = find("courses", "id", id);
            if (course == null) {
                return unknown("course", id);
            }
            long from = request.query("start_time") == null ? Long.MIN_VALUE : Long.parseLong(request.query("start_time"));
            long to = request.query("end_time") == null ? Long.MAX_VALUE : Long.parseLong(request.query("end_time"));
            JsonArray events = new JsonArray();
            for (JsonElement element : Backend.filter(array("contents"), "courseId", id)) {
                JsonObject content = element.getAsJsonObject();
                JsonObject event = content.getAsJsonObject("event");
                long start = event == null ? Long.MIN_VALUE : event.get("scheduledStartTime").getAsLong();
                if (event != null && start >= from && start <= to) {
                    JsonObject item = event.deepCopy();
                    item.add("content", content);
                    item.add("subject", find("subjects", "id", content.get("subjectId").getAsString()));
                    item.add("chapter", find("chapters", "id", content.get("chapterId").getAsString()));
                    events.add(item);
                }
            }
            JsonObject response = course.deepCopy();
            response.add("courseId", course.get("id"));
            response.add("events", page(request, events));
            return Backend.ok(response);
        }));
        backend.on("GET", COURSE + "/course/tests", backend.signedIn(request -> courseTests(request, request.query("course_id"), new JsonObject())));
        backend.on("POST", COURSE + "/filter/course/tests", backend.signedIn(request -> courseTests(request, request.field("courseId"), request.body())));
        backend.on("GET", COURSE + "/course/user/diagnostic/tests", backend.signedIn(request -> {
            String id = request.query("course_id");
            if (find("courses", "id", id) == null) {
                return unknown("course", id);
            }
            JsonArray tests = new JsonArray();
            JsonArray progress = new JsonArray();
            for (JsonElement element : Backend.filter(array("diagnosticTests"), "courseId", id)) {
                JsonObject test = element.getAsJsonObject().deepCopy();
                test.add("test", content(test.get("contentId").getAsString(), "test"));
                tests.add(test);
                progress.add(object("status", progress(request, test.get("contentId").getAsString())));
            }
            return Backend.ok(object("tests", tests, "progress", progress));
        }));
        backend.on("GET", COURSE + "/course/user/diagnostic/test/status", backend.signedIn(request -> {
            String id = request.query("course_id");
            if (find("courses", "id", id) == null) {
                return unknown("course", id);
            }
            String status = "completed";
            for (JsonElement element : Backend.filter(array("diagnosticTests"), "courseId", id)) {
                JsonObject progress = progress(request, element.getAsJsonObject().get("contentId").getAsString());
                if (element.getAsJsonObject().get("isMandatory").getAsBoolean()
                        && (progress == null || !"completed".equals(text(progress, "status")))) {
                    status = "pending";
                }
            }
            return Backend.ok(object("preCourseStatus", status));
        }));

        backend.on("GET", COURSE + "/user/resumable/classes", backend.signedIn(request -> resumable(request, "classes")));
        backend.on("GET", COURSE + "/user/resumable/materials", backend.signedIn(request -> resumable(request, "materials")));

        for (String method : new String[]{"GET", "POST"}) {
            backend.on(method, COURSE + "/content/bookmark", backend.signedIn(request -> bookmark(request, true)));
            backend.on(method, COURSE + "/content/unbookmark", backend.signedIn(request -> bookmark(request, false)));
        }
        backend.on("GET", COURSE + "/user/bookmarked/contents", backend.signedIn(request -> {
            JsonArray bookmarked = new JsonArray();
            for (JsonElement element : mine(request, "contentProgress")) {
                if ("true".equals(text(element.getAsJsonObject(), "isBookmarked"))) {
                    bookmarked.add(element);
                }
            }
            return progressList(request, bookmarked);
        }));
    }

    /** The course's tests, each with the user's progress, cut by the filter body's lists and page. */
    private MockResponse courseTests(Backend.Request request, String courseId, JsonObject filters) {
        JsonObject course = find("courses", "id", courseId);
        if (course == null) {
            return unknown("course", courseId);
        }
        JsonArray tests = new JsonArray();
        for (JsonElement element : Backend.filter(array("contents"), "courseId", courseId)) {
            JsonObject test = element.getAsJsonObject();
            JsonObject progress = progress(request, test.get("contentId").getAsString());
            String status = progress == null || text(progress, "status") == null ? "not_started" : text(progress, "status");
            if ("test".equals(text(test, "type")) && allows(filters, "testStatus", status)
                    && allows(filters, "testType", text(test, "testType")) && allows(filters, "subjects", text(test, "subjectId"))) {
                tests.add(object("test", test, "event", test.get("event"), "progress", object("status", status),
                        "isBookmarked", progress == null ? null : progress.get("isBookmarked")));
            }
        }
        if (filters.has("pageNo")) {
            tests = Backend.page(tests, filters.get("pageNo").getAsInt(), filters.get("pageSize").getAsInt());
        }
        return Backend.ok(object("course", course, "eventTests", tests));
    }

    private static boolean allows(JsonObject filters, String key, String value) {
        return !filters.has(key) || filters.getAsJsonArray(key).contains(new JsonPrimitive(value));
    }

    /** The user's contents in progress of the group's types (classes or materials). */
    private MockResponse resumable(Backend.Request request, String group) {
        String userId = request.query("user_id");
        if (userId != null && !userId.equals(userId(request))) {
            return Backend.error(403, "Not your progress");
        }
        String courseId = request.query("course_id");
        if (courseId != null && find("courses", "id", courseId) == null) {
            return unknown("course", courseId);
        }
        JsonArray types = data.getAsJsonObject("resumableTypes").getAsJsonArray(group);
        String wanted = request.query("content_types");
        JsonArray found = new JsonArray();
        for (JsonElement element : mine(request, "contentProgress")) {
            JsonObject progress = element.getAsJsonObject();
            String type = text(progress, "contentType");
            if ("in_progress".equals(text(progress, "status")) && types.contains(new JsonPrimitive(type))
                    && (wanted == null || Arrays.asList(wanted.split(",")).contains(type))
                    && (courseId == null || courseId.equals(text(progress, "courseId")))) {
                found.add(progress);
            }
        }
        return progressList(request, found);
    }

    /** A page of progress records with their contents, as the bookmark and resumable lists answer. */
    private MockResponse progressList(Backend.Request request, JsonArray progress) {
        JsonArray page = page(request, progress);
        JsonArray contents = new JsonArray();
        for (JsonElement element : page) {
            contents.add(content(text(element.getAsJsonObject(), "contentId"), null));
        }
        return Backend.ok(object("contents", contents, "progress", page));
    }

    /** Both forms: the POST body's content_id, or the query's ids, which must all name the content. */
    private MockResponse bookmark(Backend.Request request, boolean on) {
        String id = request.query("content_id") != null ? request.query("content_id") : request.field("content_id");
        JsonObject content = content(id, request.query("content_type"));
        if (content == null) {
            return unknown("content", id);
        }
        for (String part : new String[]{"course", "subject", "chapter"}) {
            String partId = request.query(part + "_id");
            if (partId != null && !partId.equals(text(content, part + "Id"))) {
                return unknown(part, partId);
            }
        }
        JsonObject progress = progress(request, id);
        if (progress == null) {
            progress = object("userId", backend.sessionUser(request).get("userId"), "contentId", content.get("contentId"),
                    "courseId", content.get("courseId"), "subjectId", content.get("subjectId"),
                    "chapterId", content.get("chapterId"), "contentType", content.get("type"));
            array("contentProgress").add(progress);
        }
        progress.addProperty("isBookmarked", on);
        progress.addProperty("bookmarkTimeInMillis", System.currentTimeMillis());
        return Backend.message((on ? "Bookmarked " : "Bookmark removed: ") + text(content, "name"));
    }

    private void registerEvents() {
        backend.on("GET", COURSE + "/promo/events/list", backend.signedIn(request -> {
            JsonArray events = new JsonArray();
            for (JsonElement element : array("events")) {
                JsonObject event = element.getAsJsonObject();
                String status = request.query("status");
                if (status == null || status.equals(text(event.getAsJsonObject("event"), "status"))) {
                    events.add(summary(request, event));
                }
            }
            return Backend.ok(object("events", page(request, events)));
        }));
        backend.on("GET", COURSE + "/promo/event/details", backend.signedIn(request -> {
            String id = request.query("promo_event_id");
            JsonObject event = byId("events", "event", id);
            if (event == null) {
                return unknown("promo event", id);
            }
            JsonObject details = event.deepCopy();
            details.add("enrollment", enrollment(request, id));
            return Backend.ok(details);
        }));
        backend.on("GET", COURSE + "/user/recent/promo/event", backend.signedIn(request -> {
            JsonObject recent = null;
            for (JsonElement element : array("events")) {
                JsonObject event = element.getAsJsonObject().getAsJsonObject("event");
                if (text(event, "eventType").equals(request.query("promo_event_type")) && (recent == null
                        || event.get("startDate").getAsLong() > recent.getAsJsonObject("event").get("startDate").getAsLong())) {
                    recent = element.getAsJsonObject();
                }
            }
            return recent == null ? unknown("promo event type", request.query("promo_event_type")) : Backend.ok(summary(request, recent));
        }));
        backend.on("POST", COURSE + "/user/promo/event/enrollment", backend.signedIn(request -> {
            String id = request.field("promoEventId");
            JsonObject event = byId("events", "event", id);
            if (event == null) {
                return unknown("promo event", id);
            }
            if (enrollment(request, id) != null) {
                return Backend.error(409, "Already enrolled in promo event " + id);
            }
            array("eventEnrollments").add(object("userId", backend.sessionUser(request).get("userId"),
                    "promoEventId", event.getAsJsonObject("event").get("id"), "isEnrolled", true,
                    "enrollmentDate", System.currentTimeMillis(), "attributes", request.body().get("attributes")));
            return Backend.message("Enrolled in promo event " + id);
        }));
        backend.on("GET", COURSE + "/promo/event/results", backend.signedIn(request -> {
            JsonObject results = byId("eventResults", "result", request.query("result_id"));
            if (results == null) {
                return unknown("result", request.query("result_id"));
            }
            // EventsResultsResponse has its own status and response fields, so the SDK reads it
            // from the whole body: the results sit beside status.
            JsonArray students = results.getAsJsonArray("studentResults");
            return Backend.raw(object("status", true, "result", results.get("result"), "studentResults", page(request, students),
                    "currentStudentResult", Backend.find(students, "studentId", userId(request))));
        }));
        backend.on("GET", COURSE + "/address/by/zip", backend.session(request -> {
            // One "zip" parameter: the code alone, or "code,country".
            String[] zip = String.valueOf(request.query("zip")).split(",", 2);
            JsonArray addresses = zip.length > 1 ? Backend.filter(array("addresses"), "country", zip[1]) : array("addresses");
            JsonObject address = Backend.find(addresses, "zip", zip[0]);
            return address == null ? unknown("zip code", request.query("zip")) : Backend.ok(address);
        }));
        backend.on("GET", COMMON + "/banner/list", backend.session(request -> {
            JsonArray banners = new JsonArray();
            for (JsonElement banner : array("banners")) {
                if (banner.getAsJsonObject().getAsJsonArray("sourcePaths").contains(new JsonPrimitive(String.valueOf(request.query("path"))))) {
                    banners.add(banner);
                }
            }
            return Backend.ok(object("list", banners));
        }));
    }

    private JsonObject summary(Backend.Request request, JsonObject event) {
        return object("channel", event.get("channel"), "event", event.get("event"),
                "enrollment", enrollment(request, text(event.getAsJsonObject("event"), "id")));
    }

    private JsonObject enrollment(Backend.Request request, String eventId) {
        return Backend.find(mine(request, "eventEnrollments"), "promoEventId", eventId);
    }

    private void registerDefaultCourses() {
        backend.on("GET", COMMON + "/default/course/grades", backend.session(request -> Backend.ok(object("list", array("defaultGrades")))));
        backend.on("GET", COMMON + "/default/course/streams", backend.session(request -> {
            String grade = request.query("grade_code");
            if (find("defaultGrades", "code", grade) == null) {
                return unknown("grade", grade);
            }
            JsonArray streams = new JsonArray();
            for (JsonElement stream : array("defaultStreams")) {
                if (stream.getAsJsonObject().getAsJsonArray("gradeCodes").contains(new JsonPrimitive(grade))) {
                    streams.add(stream);
                }
            }
            return Backend.ok(streams);
        }));
        backend.on("GET", COMMON + "/default/course/list", backend.session(request -> {
            String stream = request.query("master_stream_code");
            String grade = request.query("grade_code");
            JsonArray courses = new JsonArray();
            for (JsonElement element : array("defaultCourses")) {
                JsonObject master = element.getAsJsonObject().getAsJsonObject("masterCourse");
                if ((stream == null || stream.equals(text(master, "masterStreamCode")))
                        && (grade == null || Arrays.asList(text(master, "gradeCodes").split(",")).contains(grade))) {
                    courses.add(object("course", find("courses", "id", text(element.getAsJsonObject(), "courseId")), "masterCourse", master));
                }
            }
            return Backend.ok(object("courses", courses));
        }));
        backend.on("POST", COMMON + "/enroll/user/to/default/course", backend.signedIn(request -> {
            String id = request.field("courseId");
            if (find("defaultCourses", "courseId", id) == null) {
                return unknown("default course", id);
            }
            if ("false".equals(request.field("enroll"))) {
                array("courseEnrollments").remove(Backend.find(mine(request, "courseEnrollments"), "courseId", id));
                return Backend.message("Unenrolled from " + text(find("courses", "id", id), "name"));
            }
            if (Backend.find(mine(request, "courseEnrollments"), "courseId", id) != null) {
                return Backend.error(409, "Already enrolled in course " + id);
            }
            array("courseEnrollments").add(object("id", backend.nextId(), "userId", backend.sessionUser(request).get("userId"),
                    "courseId", Integer.parseInt(id), "status", "active", "enrollmentMode", "default",
                    "startDate", System.currentTimeMillis()));
            return Backend.message("Enrolled in " + text(find("courses", "id", id), "name"));
        }));
    }

    // ---- data helpers ----

    private JsonArray array(String key) {
        return data.getAsJsonArray(key);
    }

    private JsonObject find(String key, String field, String value) {
        return Backend.find(array(key), field, value);
    }

    /** The record of array key whose part object has the given id. */
    private JsonObject byId(String key, String part, String id) {
        for (JsonElement element : array(key)) {
            if (text(element.getAsJsonObject().getAsJsonObject(part), "id").equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The content with this id, and of this type when a type is given. */
    private JsonObject content(String id, String type) {
        JsonObject content = find("contents", "contentId", id);
        return content == null || type != null && !type.equals(text(content, "type")) ? null : content;
    }

    private String userId(Backend.Request request) {
        return backend.sessionUser(request).get("userId").getAsString();
    }

    /** The records of array key that belong to the signed-in user. */
    private JsonArray mine(Backend.Request request, String key) {
        return Backend.filter(array(key), "userId", userId(request));
    }

    private JsonObject progress(Backend.Request request, String contentId) {
        return Backend.find(mine(request, "contentProgress"), "contentId", contentId);
    }

    /** The SDK sends its page number as offset and its page size as count. */
    private static JsonArray page(Backend.Request request, JsonArray array) {
        return Backend.page(array, Integer.parseInt(request.query("offset")), Integer.parseInt(request.query("count")));
    }

    private static MockResponse unknown(String what, String id) {
        return Backend.error(404, "Unknown " + what + " " + id);
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** An object of key, value pairs; a value that is no JsonElement goes in as Gson writes it. */
    private static JsonObject object(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            object.add((String) pairs[i], value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
        }
        return object;
    }
}
