/*
 * Registers GET handlers on the Backend that answer from the packages, payment and preLogin
 * sections of backend.data, read once when the routes are built; lookups go through Backend.find
 * and Backend.filter, and an unknown master, stream or country gives a 404. Only the
 * active-packages route reads the signed-in user's record, and no handler here changes the data.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

/**
 * Stand-in routes for packages, payment and pre-login: master packages and their package lists,
 * related master packages, active packages, the payment package list and details (always unpaid:
 * no purchase is ever made here), streams, boards and grades. The managers parse whole bodies.
 */
class CatalogRoutes {
    private static final String PACKAGE = "/service/api/education/package/v1";
    private static final String PAYMENT = "/service/api/education/payment/v1";
    private static final String COMMON = "/service/api/education/common/v1";

    private final Backend backend;
    private final JsonArray masters;
    private final JsonArray packages;
    private final JsonObject preLogin;

    private CatalogRoutes(Backend backend) {
        this.backend = backend;
        this.masters = backend.data.getAsJsonObject("packages").getAsJsonArray("masters");
        this.packages = backend.data.getAsJsonObject("packages").getAsJsonArray("packages");
        this.preLogin = backend.data.getAsJsonObject("preLogin");
    }

    static void register(Backend backend) {
        CatalogRoutes routes = new CatalogRoutes(backend);
        routes.registerPackages();
        routes.registerPayment();
        routes.registerPreLogin();
    }

    private void registerPackages() {
        backend.on("GET", PACKAGE + "/master/package/list", backend.session(request -> {
            JsonArray list = Backend.filter(masters, "primaryStreamCode", request.query("master_stream_code"));
            return list.size() == 0 ? Backend.error(404, "Unknown stream " + request.query("master_stream_code")) : Backend.ok(list);
        }));
        backend.on("GET", PACKAGE + "/master/package/details", backend.session(request -> {
            JsonObject master = Backend.find(masters, "code", request.query("master_package_code"));
            return master == null ? unknownMaster(request.query("master_package_code")) : Backend.ok(master);
        }));
        Backend.Handler packageList = backend.session(request -> {
            JsonObject master = Backend.find(masters, "code", request.query("master_package_code"));
            if (master == null) {
                return unknownMaster(request.query("master_package_code"));
            }
            JsonObject list = new JsonObject();
            list.add("clientMasterPackage", master);
            list.add("clientPackageDetails", Backend.filter(packages, "packageMasterId", master.get("id").getAsString()));
            return Backend.ok(list);
        });
        backend.on("GET", PACKAGE + "/package/list", packageList);
        backend.on("GET", "/education/api/v1/package/list", packageList);
        backend.on("GET", PACKAGE + "/related/master/package", backend.session(request -> {
            JsonObject master = Backend.find(masters, "code", request.query("master_package_code"));
            if (master == null) {
                return unknownMaster(request.query("master_package_code"));
            }
            JsonArray related = new JsonArray();
            for (JsonElement code : master.getAsJsonArray("relatedCodes")) {
                related.add(Backend.find(masters, "code", code.getAsString()));
            }
            return Backend.ok(related);
        }));
        backend.on("GET", "/service/api/education/auth/v1/user/activepackages", backend.signedIn(request -> {
            JsonElement mine = backend.sessionUser(request).get("packages");
            return Backend.ok(mine == null ? new JsonArray() : mine);
        }));
    }

    private void registerPayment() {
        backend.on("GET", PAYMENT + "/packages/list", backend.session(request -> {
            JsonArray packageInfo = new JsonArray();
            for (JsonElement master : masters) {
                packageInfo.add(unpaidInfo(master.getAsJsonObject()));
            }
            JsonObject item = new JsonObject();
            item.add("gateway", backend.data.getAsJsonObject("payment").get("gateway"));
            item.add("packageInfo", packageInfo);
            JsonArray response = new JsonArray();
            response.add(item);
            return Backend.ok(response);
        }));
        backend.on("GET", PAYMENT + "/packages/details", backend.session(request -> {
            JsonObject master = Backend.find(masters, "id", request.query("master_package_id"));
            if (master == null) {
                return unknownMaster(request.query("master_package_id"));
            }
            JsonArray packageInfo = new JsonArray();
            packageInfo.add(unpaidInfo(master));
            JsonObject item = new JsonObject();
            item.add("packageInfo", packageInfo);
            JsonArray response = new JsonArray();
            response.add(item);
            return Backend.ok(response);
        }));
    }

    /** A master package with its packages, none of them subscribed: the stand-in sells nothing. */
    private JsonObject unpaidInfo(JsonObject master) {
        JsonArray list = new JsonArray();
        for (JsonElement element : Backend.filter(packages, "packageMasterId", master.get("id").getAsString())) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            item.addProperty("isSubscribed", false);
            list.add(item);
        }
        JsonObject info = new JsonObject();
        info.add("master", master);
        info.add("packages", list);
        return info;
    }

    private void registerPreLogin() {
        backend.on("GET", COMMON + "/stream/list", backend.session(request -> Backend.ok(preLogin.get("streams"))));
        backend.on("GET", COMMON + "/grade/list", backend.session(request -> Backend.ok(listOf(preLogin.getAsJsonArray("grades")))));
        backend.on("GET", COMMON + "/board/list", backend.session(request -> {
            JsonArray boards = Backend.filter(preLogin.getAsJsonArray("boards"), "countryCode", request.query("countryCode"));
            return boards.size() == 0 ? Backend.error(404, "No boards for " + request.query("countryCode")) : Backend.ok(listOf(boards));
        }));
    }

    private static JsonObject listOf(JsonArray items) {
        JsonObject list = new JsonObject();
        list.add("list", items);
        return list;
    }

    private static MockResponse unknownMaster(String code) {
        return Backend.error(404, "Unknown master package " + code);
    }
}
