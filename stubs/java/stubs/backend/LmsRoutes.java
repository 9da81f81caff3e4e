package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;

/**
 * Stand-in routes for the LMS (data key "lms"): the forum API (bare arrays and objects), the Moodle
 * web service (routed on wsfunction), the quiz and board services (JSON bodies; a captured answer
 * and an inserted lecture are kept), and the genre and my-questions calls of the API host. Ids are
 * Moodle ids; a Moodle user id equals the app's userId. LmsManagerImpl reports a bare body that
 * parses as failure only by its HTTP status, so an unknown id there gets HTTP 404.
 */
class LmsRoutes {
    private static final String FORUM = "/api/forum";
    private static final String QUIZ = "/Yupp_BYC";

    private final Backend backend;
    private final JsonObject lms;
    /** Captured quiz answers, in the order captured. */
    private final JsonArray answers = new JsonArray();

    private LmsRoutes(Backend backend) {
        this.backend = backend;
        this.lms = backend.data.getAsJsonObject("lms");
    }

    static void register(Backend backend) {
        LmsRoutes routes = new LmsRoutes(backend);
        routes.registerForum();
        routes.registerMoodle();
        routes.registerQuizAndBoard();
        routes.registerApi();
    }

    private void registerForum() {
        backend.on("GET", FORUM + "/GetCourses", request -> Backend.raw(lms.get("courses")));
        backend.on("GET", FORUM + "/GetForumsByCourse/{id}", request -> ofCourse("forums", request.pathParam("id")));
        backend.on("GET", FORUM + "/GetCourseContents/{id}", request -> ofCourse("sections", request.pathParam("id")));
        backend.on("GET", FORUM + "/GetForumsByForum/{id}",
                request -> listed("discussions", "forum", find("forums", "id", request.pathParam("id"))));
        backend.on("GET", FORUM + "/GetPostsByDiscussion/{id}",
                request -> listed("posts", "discussionid", find("discussions", "id", request.pathParam("id"))));
        backend.on("GET", FORUM + "/GetUserForumDiscussionsByCourseId/{course}/{user}", request -> user(request) == null
                ? notFound("User") : listed("discussions", "course", find("courses", "id", request.pathParam("course"))));
        backend.on("GET", FORUM + "/GetUserForumDiscussionsByCourseIds/{courses}/{user}", request -> {
            JsonArray result = new JsonArray();
            for (String id : request.pathParam("courses").split(",")) {
                JsonObject course = find("courses", "id", id.trim());
                if (course == null || user(request) == null) {
                    return notFound("Course or user");
                }
                result.add(discussions(course));
            }
            return Backend.raw(result);
        });
        backend.on("GET", FORUM + "/GetUserDetails/{user}", request -> {
            JsonObject user = user(request);
            if (user == null) {
                return notFound("User");
            }
            JsonArray result = new JsonArray();
            result.add(user);
            return Backend.raw(result);
        });
        backend.on("GET", FORUM + "/GetUserCourses/{user}",
                request -> user(request) == null ? notFound("User") : Backend.raw(userCourses(request)));
        backend.on("GET", FORUM + "/GetUserSubjectsByCategory/{user}", request -> {
            if (user(request) == null) {
                return notFound("User");
            }
            JsonArray categories = new JsonArray();
            for (JsonElement element : lms.getAsJsonArray("categories")) {
                JsonObject category = element.getAsJsonObject().deepCopy();
                category.add("courses", Backend.filter(userCourses(request), "category", category.get("id").getAsString()));
                if (category.getAsJsonArray("courses").size() > 0) {
                    categories.add(category);
                }
            }
            JsonObject result = new JsonObject();
            result.add("categorywise_courses", categories);
            return Backend.raw(result);
        });
    }

    private void registerMoodle() {
        // The wstoken and moodlewsrestformat parameters are never read here, so every call gets
        // JSON whatever token it carries; Moodle's own REST server refuses a call without a valid
        // wstoken and answers in XML unless moodlewsrestformat is json.
        backend.on("GET", "/webservice/rest/server.php", request -> {
            String function = String.valueOf(request.query("wsfunction"));
            String exam = request.query("examid");
            JsonObject performance = lms.getAsJsonObject("performance").getAsJsonObject(function);
            if (performance != null) {
                JsonElement details = performance.get(String.valueOf(request.query("courseid")));
                return details == null ? notFound("Course") : Backend.raw(details);
            }
            JsonObject byAttempt = find("reports", "attemptid", request.query("attemptid"));
            switch (function) {
                case "local_quizanalytics_get_toprankers_list":
                    return find("exams", "id", exam) == null ? notFound("Exam")
                            : moodle("top50rankers", Backend.page(rows("rankers", "examid", exam), 1, 50));
                case "local_quizanalytics_get_moodle_user_report":
                    JsonObject user = backend.sessionUser(request);
                    return report(exam, user == null ? null : user.get("userId").getAsString());
                case "local_quizanalytics_get_moodle_user_report_by_attempt_id":
                    return report(exam, request.query("userid"));
                case "local_quizanalytics_get_moodle_subjects_topics":
                case "local_quizanalytics_get_moodle_subjects_topics_by_attempt_id":
                    if (byAttempt == null) {
                        return notFound("Attempt");
                    }
                    JsonObject topics = byAttempt.deepCopy();
                    topics.remove("quizresponsedata");
                    return moodle(topics);
                case "local_quizanalytics_get_moodle_test_results":
                    return find("exams", "id", exam) == null || find("users", "id", request.query("userid")) == null
                            ? notFound("Exam or user")
                            : moodle("list", Backend.filter(rows("rankers", "examid", exam), "userid", request.query("userid")));
                case "local_quizanalytics_get_moodle_user_attempts":
                    return find("users", "id", request.query("userid")) == null ? notFound("User")
                            : moodle("attempts", rows("attempts", "userid", request.query("userid")));
                case "local_quizanalytics_get_moodle_exam_info":
                    JsonObject info = find("exams", "id", exam);
                    return info == null ? notFound("Exam") : moodle(info);
                default:
                    return notFound("Function " + function);
            }
        });
    }

    private void registerQuizAndBoard() {
        backend.on("POST", QUIZ + "/getsessiondetails",
                request -> results(rows("quizSessions", "quizid", request.field("quizid")), "Quiz"));
        backend.on("POST", QUIZ + "/quiz/questions/list",
                request -> results(rows("questions", "quizid", request.field("quizid")), "Quiz"));
        backend.on("POST", "/master/getsessiondetails",
                request -> results(rows("quizSessions", "sessionid", request.field("id")), "Session"));
        backend.on("POST", "/master/insertanswerqueue", request -> results(answerSession(request), "Session or question"));
        backend.on("POST", QUIZ + "/captureanswer", request -> {
            JsonArray session = answerSession(request);
            if (session.size() > 0) {
                JsonObject answer = request.body().deepCopy();
                answer.addProperty("studentanswerid", backend.nextId());
                answers.add(answer);
            }
            return results(session, "Session or question");
        });
        backend.on("POST", QUIZ + "/question_scoreboard", request -> {
            JsonObject session = find("quizSessions", "sessionid", request.field("quizsessionid"));
            if (session == null) {
                return notFound("Quiz session");
            }
            JsonObject student = find("users", "id", session.get("userid").getAsString());
            List<JsonObject> board = new ArrayList<>();
            for (JsonElement element : Backend.filter(answers, "sessionid", request.field("quizsessionid"))) {
                JsonObject answer = element.getAsJsonObject();
                String question = answer.get("questionid").getAsString();
                double marks = find("questions", "questionid", question).get("marks").getAsDouble();
                JsonObject row = new JsonObject();
                row.add("questionid", answer.get("questionid"));
                row.add("studentanswerid", answer.get("studentanswerid"));
                row.add("studentname", student.get("fullname"));
                row.add("answer_in_seconds", answer.get("timespent"));
                row.addProperty("marks", marks);
                boolean right = lms.getAsJsonObject("answerKey").get(question).equals(answer.get("answercode"));
                row.addProperty("marks_scored", right ? marks : 0);
                board.add(row);
            }
            board.sort(Comparator.comparingDouble(row -> -row.get("marks_scored").getAsDouble()));
            JsonArray top = new JsonArray();
            for (int i = 0; i < board.size() && i < Integer.parseInt(request.field("top")); i++) {
                top.add(board.get(i));
            }
            return result(top);
        });
        backend.on("POST", QUIZ + "/leaderboard", request -> result(Backend.page(lms.getAsJsonArray("leaderboard"),
                Integer.parseInt(request.field("page")), Integer.parseInt(request.field("limit")))));
        backend.on("POST", QUIZ + "/v2/overallscore", request -> result(Backend.page(lms.getAsJsonArray("overallScores"),
                Integer.parseInt(request.field("page")), lms.get("overallPageSize").getAsInt())));
        backend.on("POST", QUIZ + "/student/totalscore", request -> studentScore(request.field("courseid")));
        backend.on("POST", QUIZ + "/studentscorev2", request -> studentScore(request.field("courseid")));
        backend.on("POST", "/livechat/getlecture",
                request -> results(rows("lectures", "courseitemid", request.field("courseitemid")), "Course item"));
        backend.on("POST", "/livechat/insertlecture", request -> {
            int id = backend.nextId();
            JsonObject lecture = new JsonObject();
            lecture.addProperty("courseitemid", id);
            lecture.addProperty("isblocked", false);
            lecture.addProperty("lecture_code", "LEC-" + id);
            lecture.addProperty("livechatlid", "LC-" + id);
            lecture.add("starttime", request.body().get("starttime"));
            lecture.add("endtime", request.body().get("endtime"));
            lms.getAsJsonArray("lectures").add(lecture);
            return result(lecture.get("courseitemid"));
        });
    }

    private void registerApi() {
        backend.on("GET", "/service/api/v1/genres", backend.session(request -> Backend.ok(lms.get("genres"))));
        backend.on("GET", "/service/api/v1/genres/content", backend.session(request -> {
            String genre = request.query("genre");
            JsonArray contents = Backend.filter(rows("genreContents", "genre", genre), "content_type", request.query("content_type"));
            return find("genres", "id", genre) == null ? Backend.error(404, "Unknown genre " + genre) : Backend.ok(contents);
        }));
        backend.on("GET", "/service/api/v1/my/questions", backend.signedIn(request -> {
            JsonArray mine = rows("myQuestions", "userId", backend.sessionUser(request).get("userId").getAsString());
            for (String name : new String[]{"content_type", "content_id", "genre"}) {
                mine = Backend.filter(mine, name, request.query(name));
            }
            return Backend.ok(mine);
        }));
    }

    // ---- helpers ----

    private JsonObject find(String section, String field, String value) {
        return Backend.find(lms.getAsJsonArray(section), field, value);
    }

    /** The items of section whose field, as text, equals value. */
    private JsonArray rows(String section, String field, String value) {
        return Backend.filter(lms.getAsJsonArray(section), field, value);
    }

    /** The Moodle user named by the request's user path slot, or null. */
    private JsonObject user(Backend.Request request) {
        return find("users", "id", request.pathParam("user"));
    }

    private JsonArray userCourses(Backend.Request request) {
        return rows("userCourses", "userid", request.pathParam("user"));
    }

    /** The items of section that belong to a known course, as a bare array. */
    private MockResponse ofCourse(String section, String courseId) {
        return find("courses", "id", courseId) == null ? notFound("Course")
                : Backend.raw(rows(section, "course", courseId));
    }

    /** {section: the items of section whose key is the owner's id}, or 404 for no owner. */
    private MockResponse listed(String section, String key, JsonObject owner) {
        if (owner == null) {
            return notFound("Id");
        }
        JsonObject result = new JsonObject();
        result.add(section, rows(section, key, owner.get("id").getAsString()));
        return Backend.raw(result);
    }

    private JsonObject discussions(JsonObject course) {
        JsonObject result = new JsonObject();
        result.add("discussions", rows("discussions", "course", course.get("id").getAsString()));
        return result;
    }

    /** The report of the user's latest attempt at the exam. */
    private MockResponse report(String exam, String userId) {
        JsonArray attempts = Backend.filter(rows("attempts", "quiz", exam), "userid", userId);
        if (attempts.size() == 0) {
            return notFound("Attempt");
        }
        String attemptId = attempts.get(attempts.size() - 1).getAsJsonObject().get("id").getAsString();
        return moodle("quizresponsedata", find("reports", "attemptid", attemptId).get("quizresponsedata"));
    }

    /** [the answer's session] when the session is known and the question is of its quiz, else []. */
    private JsonArray answerSession(Backend.Request request) {
        JsonObject session = find("quizSessions", "sessionid", request.field("sessionid"));
        JsonObject question = find("questions", "questionid", request.field("questionid"));
        JsonArray result = new JsonArray();
        if (session != null && question != null && session.get("quizid").equals(question.get("quizid"))) {
            result.add(session);
        }
        return result;
    }

    private MockResponse studentScore(String courseId) {
        JsonObject score = find("studentScores", "courseid", courseId);
        return score == null ? notFound("Course") : Backend.raw(score);
    }

    /** The local_quizanalytics answer: {"apistatus": true, key: value}. */
    private static MockResponse moodle(String key, JsonElement value) {
        JsonObject body = new JsonObject();
        body.add(key, value);
        return moodle(body);
    }

    private static MockResponse moodle(JsonObject body) {
        JsonObject copy = body.deepCopy();
        copy.addProperty("apistatus", true);
        return Backend.raw(copy);
    }

    /** The quiz and board services' answer: {statuscode, result, statusmesg}. */
    private static MockResponse result(JsonElement result) {
        JsonObject body = new JsonObject();
        body.addProperty("statuscode", 200);
        body.add("result", result);
        body.addProperty("statusmesg", "Success");
        return Backend.raw(body);
    }

    /** result(items), or 404 when there are none. */
    private static MockResponse results(JsonArray items, String what) {
        return items.size() == 0 ? notFound(what) : result(items);
    }

    private static MockResponse notFound(String what) {
        return Backend.error(404, what + " not found").setResponseCode(404);
    }
}
