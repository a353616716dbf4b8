// Stand-in for Dr Bill's backend REST server (the server behind the app's Retrofit ApiService),
// which cannot be had. It serves exactly the 47 endpoints of ApiService.kt on 127.0.0.1 only, in the
// JSON shapes the app's request/response classes, models and mappers write and read: sign-up and
// sign-in with salted password hashes, session tokens (X-Auth-Token), settings, profiles, patients,
// billing records, groups and invitations, favourites, devices, logs and GO Secure status, with
// "since" filters and x-page / x-total-pages paging. Reference data comes from seed.json beside it.
// Data lives in memory, and in a JSON file when one is given on the command line.
//
//   java -cp "target/backend-stub-1.0.jar:target/lib/*" com.belmetix.backend.BackendServer <port> [data.json]
//        [--page-size N] [--app-token TOKEN] [--seed seed.json]
//   In tests: BackendServer server = BackendServer.start(0); server.baseUrl(); server.stop();
package com.belmetix.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.spec.KeySpec;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public final class BackendServer {

    public static final int DEFAULT_PAGE_SIZE = 50;
    static final List<String> PROVINCES = List.of("BC", "ON", "AB");
    /**
     * A user's profiles may be in any Canadian province or territory (the backend serves the web app too); billing data
     * (items, facilities, records) exists for PROVINCES only, the ones the app supports.
     */
    static final List<String> PROFILE_PROVINCES = List.of("BC", "ON", "AB", "SK", "MB", "QC", "NB", "NS", "PE", "NL", "YT", "NT", "NU");
    static final List<String> FAVOURITE_TYPES = List.of(
            "Diagnosis", "BcBillingItem", "OnBillingItem", "AbBillingItem", "BcFacility", "OnFacility", "AbFacility");
    static final List<String> SIGN_UP_CATEGORIES = List.of(
            "student", "resident", "new_physician", "practicing_physician", "billing_agent", "moa");
    static final Map<String, String> KIND_TO_PROVINCE = Map.of(
            "BcBillingRecord", "BC", "OnBillingRecord", "ON", "AbBillingRecord", "AB");
    static final Map<String, String> RAILS_TIMEZONE = Map.ofEntries(
            Map.entry("BC", "Pacific Time (US & Canada)"), Map.entry("AB", "Mountain Time (US & Canada)"),
            Map.entry("ON", "Eastern Time (US & Canada)"), Map.entry("SK", "Saskatchewan"),
            Map.entry("MB", "Central Time (US & Canada)"), Map.entry("QC", "Eastern Time (US & Canada)"),
            Map.entry("NB", "Atlantic Time (Canada)"), Map.entry("NS", "Atlantic Time (Canada)"),
            Map.entry("PE", "Atlantic Time (Canada)"), Map.entry("NL", "Newfoundland"),
            Map.entry("YT", "Pacific Time (US & Canada)"), Map.entry("NT", "Mountain Time (US & Canada)"),
            Map.entry("NU", "Eastern Time (US & Canada)"));
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final Path dataFile;
    private final Path filesDir;
    private final JsonObject seed;
    private final Store store;
    private final SecureRandom random = new SecureRandom();
    private volatile int pageSize = DEFAULT_PAGE_SIZE;
    private volatile String appToken;

    private BackendServer(int port, Path dataFile, JsonObject seed) throws IOException {
        this.dataFile = dataFile;
        this.seed = seed;
        this.store = Store.load(dataFile);
        this.filesDir = dataFile != null
                ? dataFile.toAbsolutePath().resolveSibling(dataFile.getFileName() + ".files")
                : Files.createTempDirectory("backend-stub-files");
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        this.executor = Executors.newFixedThreadPool(8);
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts on 127.0.0.1:port (0 picks a free port), in memory, with the bundled seed data. */
    public static BackendServer start(int port) throws IOException {
        return start(port, null);
    }

    /** As start(port), persisting to dataFile (loaded first when it exists). */
    public static BackendServer start(int port, Path dataFile) throws IOException {
        return new BackendServer(port, dataFile, loadSeed(null));
    }

    public static BackendServer start(int port, Path dataFile, Path seedFile) throws IOException {
        return new BackendServer(port, dataFile, loadSeed(seedFile));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public int getPort() {
        return port();
    }

    /** The base URL to give the app (Retrofit needs the trailing slash). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Rows per page of the paged lists (x-page / x-total-pages). */
    public BackendServer pageSize(int size) {
        this.pageSize = Math.max(1, size);
        return this;
    }

    /** When set, every request must carry this X-App-Token; otherwise any non-blank one passes. */
    public BackendServer appToken(String token) {
        this.appToken = token;
        return this;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        synchronized (store) {
            try {
                store.save(dataFile);
            } catch (IOException e) {
                System.err.println("backend-stub: could not save " + dataFile + ": " + e);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        Integer port = null;
        Path data = null, seedFile = null;
        Integer size = null;
        String token = null;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--page-size": size = Integer.parseInt(args[++i]); break;
                case "--app-token": token = args[++i]; break;
                case "--seed": seedFile = Paths.get(args[++i]); break;
                default:
                    if (port == null) port = Integer.parseInt(args[i]);
                    else data = Paths.get(args[i]);
            }
        }
        if (port == null) {
            System.err.println("usage: BackendServer <port> [data.json] [--page-size N] [--app-token TOKEN] [--seed seed.json]");
            System.exit(2);
        }
        BackendServer server = start(port, data, seedFile);
        if (size != null) server.pageSize(size);
        server.appToken(token);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Dr Bill backend stand-in listening on " + server.baseUrl()
                + (data != null ? " (data: " + data.toAbsolutePath() + ")" : " (in memory)"));
    }

    private static JsonObject loadSeed(Path seedFile) throws IOException {
        if (seedFile != null) return JsonParser.parseString(Files.readString(seedFile)).getAsJsonObject();
        try (InputStream in = BackendServer.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IOException("seed.json missing from the class path");
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    // ---------------------------------------------------------------------------------------------
    // HTTP plumbing

    static final class HttpError extends RuntimeException {
        final int status;
        final JsonObject body;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
            this.body = new JsonObject();
            body.addProperty("error", message);
        }

        /** A 422 naming the fields in error: {"errors": {"email": ["has already been taken"]}}. */
        static HttpError invalid(Map<String, String> errors) {
            HttpError e = new HttpError(422, "Validation failed");
            JsonObject fields = new JsonObject();
            errors.forEach((k, v) -> {
                JsonArray a = new JsonArray();
                a.add(v);
                fields.add(k, a);
            });
            e.body.add("errors", fields);
            return e;
        }
    }

    static final class Req {
        String method;
        String[] segs;
        Map<String, String> query = new HashMap<>();
        HttpExchange ex;
        byte[] body;
        Store.User user;
        String token;

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        int page() {
            try {
                String p = header("x-page");
                return p == null ? 1 : Math.max(1, Integer.parseInt(p.trim()));
            } catch (NumberFormatException e) {
                return 1;
            }
        }

        String q(String name) {
            return query.get(name);
        }

        JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (!e.isJsonObject()) throw new HttpError(400, "A JSON object was expected");
                return e.getAsJsonObject();
            } catch (RuntimeException e) {
                if (e instanceof HttpError) throw e;
                throw new HttpError(400, "Malformed JSON: " + e.getMessage());
            }
        }

        Map<String, String> form() {
            return parseQuery(new String(body, StandardCharsets.UTF_8));
        }

        Map<String, List<Part>> multipart() {
            return parseMultipart(body, header("Content-Type"));
        }

        boolean isMultipart() {
            String ct = header("Content-Type");
            return ct != null && ct.toLowerCase(Locale.ROOT).startsWith("multipart/");
        }

        /** Matches "groups/{*}/invite" style patterns; returns the wildcard values or null. */
        String[] match(String m, String pattern) {
            if (!method.equals(m)) return null;
            String[] p = pattern.split("/");
            if (p.length != segs.length) return null;
            List<String> out = new ArrayList<>();
            for (int i = 0; i < p.length; i++) {
                if (p[i].equals("*")) out.add(segs[i]);
                else if (!p[i].equals(segs[i])) return null;
            }
            return out.toArray(new String[0]);
        }
    }

    static final class Resp {
        int status;
        String body;
        Map<String, String> headers = new LinkedHashMap<>();

        Resp(int status, JsonElement body) {
            this.status = status;
            this.body = body == null ? null : GSON.toJson(body);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            Req r = new Req();
            r.ex = ex;
            r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String path = ex.getRequestURI().getRawPath();
            r.segs = Arrays.stream(path.split("/")).filter(s -> !s.isEmpty())
                    .map(s -> URLDecoder.decode(s, StandardCharsets.UTF_8)).toArray(String[]::new);
            r.query = parseQuery(ex.getRequestURI().getRawQuery());
            try (InputStream in = ex.getRequestBody()) {
                r.body = in.readAllBytes();
            }
            resp = handle(r);
        } catch (HttpError e) {
            resp = new Resp(e.status, e.body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject b = new JsonObject();
            b.addProperty("error", "Internal error: " + e);
            resp = new Resp(500, b);
        }
        byte[] bytes = resp.body == null ? new byte[0] : resp.body.getBytes(StandardCharsets.UTF_8);
        resp.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        if (resp.body != null) ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        boolean empty = resp.status == 204 || bytes.length == 0;
        ex.sendResponseHeaders(resp.status, empty ? -1 : bytes.length);
        if (!empty) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }

    private Resp handle(Req r) {
        String app = r.header("X-App-Token");
        if (app == null || app.isBlank() || (appToken != null && !appToken.equals(app))) {
            throw new HttpError(403, "Missing or unknown X-App-Token");
        }
        synchronized (store) {
            Resp resp = route(r);
            if (!r.method.equals("GET")) {
                try {
                    store.save(dataFile);
                } catch (IOException e) {
                    throw new HttpError(500, "Could not save data: " + e.getMessage());
                }
            }
            return resp;
        }
    }

    private void authenticate(Req r) {
        String token = r.header("X-Auth-Token");
        Long userId = token == null ? null : store.sessions.get(token);
        Store.User user = userId == null ? null : store.userById(userId);
        if (user == null) throw new HttpError(401, "You need to sign in before continuing.");
        r.user = user;
        r.token = token;
    }

    private Resp route(Req r) {
        String[] a;
        // Open to anyone holding the app token
        if (r.match("POST", "users/sign_in") != null) return signIn(r);
        if (r.match("POST", "users") != null) return register(r);
        if (r.match("GET", "specialities") != null) return specialities(r);
        if (r.match("GET", "agreements") != null) return new Resp(200, seedArray("agreements"));
        if (r.match("DELETE", "users/sign_out") != null) return signOut(r);

        if (!knownRoute(r)) throw new HttpError(404, "No route for " + r.method + " /" + String.join("/", r.segs));
        authenticate(r);

        if (r.match("POST", "logs") != null) return createLog(r);
        if (r.match("POST", "devices") != null) return device(r);
        if (r.match("GET", "settings/defaults") != null) return new Resp(200, settingsJson(r.user));
        if (r.match("PUT", "settings/defaults") != null) return setProvince(r);
        if (r.match("GET", "settings/rules") != null) return paged(r, since(seedArray("rules"), r));
        if (r.match("GET", "profiles") != null) return profiles(r);
        if (r.match("GET", "help_content") != null) return new Resp(200, seed.get("help_content"));

        if (r.match("GET", "go_secure/account_status") != null) return new Resp(200, goSecureJson(r.user));
        if (r.match("POST", "go_secure") != null) return submitGoSecure(r);
        if (r.match("PUT", "go_secure/skip") != null) return skipGoSecure(r);

        if ((a = r.match("GET", "*/billing_items")) != null && PROVINCES.contains(a[0].toUpperCase(Locale.ROOT)))
            return paged(r, since(seedArray(a[0] + "_billing_items"), r));
        if ((a = r.match("GET", "*/facilities")) != null && PROVINCES.contains(a[0].toUpperCase(Locale.ROOT)))
            return paged(r, since(seedArray(a[0] + "_facilities"), r));
        if (r.match("GET", "ab/fee_modifiers") != null) return paged(r, since(seedArray("ab_fee_modifiers"), r));
        if (r.match("GET", "ab/fee_modifier_descriptions") != null)
            return paged(r, since(seedArray("ab_fee_modifier_descriptions"), r));
        if (r.match("GET", "item_categories") != null) return paged(r, seedArray("item_categories"));
        if (r.match("GET", "diagnosis_categories") != null) return paged(r, seedArray("diagnosis_categories"));
        if (r.match("GET", "diagnoses") != null) return paged(r, since(byProvince(seedArray("diagnoses"), r.q("province")), r));
        if (r.match("GET", "physicians") != null) return paged(r, since(byProvince(seedArray("physicians"), r.q("province")), r));

        if (r.match("GET", "favorites") != null) return favourites(r);
        if (r.match("POST", "favorites") != null) return star(r);
        if ((a = r.match("POST", "favorites/*/unfavorite")) != null) return unstar(r, a[0]);

        if (r.match("GET", "patients") != null) return r.query.containsKey("query") ? searchPatients(r) : listPatients(r);
        if (r.match("POST", "patients") != null) return r.isMultipart() ? createLabelPatient(r) : savePatient(r, null);
        if ((a = r.match("PUT", "patients/*")) != null) return savePatient(r, visiblePatient(r, id(a[0])));
        if ((a = r.match("DELETE", "patients/*")) != null) return deletePatient(r, visiblePatient(r, id(a[0])));

        if (r.match("GET", "billing_records") != null) return listRecords(r);
        if (r.match("POST", "billing_records") != null) return saveRecord(r, null);
        if ((a = r.match("PUT", "billing_records/*")) != null) return saveRecord(r, ownRecord(r, id(a[0])));
        if ((a = r.match("DELETE", "billing_records/*")) != null) return cancelRecord(r, ownRecord(r, id(a[0])));

        if (r.match("GET", "groups") != null) return listGroups(r);
        if (r.match("POST", "groups") != null) return saveGroup(r, null);
        if ((a = r.match("PUT", "groups/*")) != null) return saveGroup(r, memberGroup(r, id(a[0])));
        if ((a = r.match("DELETE", "groups/*")) != null) return deleteGroup(r, memberGroup(r, id(a[0])));
        if ((a = r.match("POST", "groups/*/invite")) != null) return invite(r, memberGroup(r, id(a[0])));
        if ((a = r.match("PUT", "groups/*/remove_patient/*")) != null) return removePatient(r, memberGroup(r, id(a[0])), a[1]);
        if (r.match("GET", "group_invitations") != null) return listInvites(r);
        if ((a = r.match("PUT", "group_invitations/*")) != null) return acceptInvite(r, ownInvite(r, id(a[0])));
        if ((a = r.match("DELETE", "group_invitations/*")) != null) return rejectInvite(r, ownInvite(r, id(a[0])));
        throw new HttpError(404, "No route for " + r.method + " /" + String.join("/", r.segs));
    }

    /** The signed-in endpoints of ApiService, so unknown paths give 404 before 401. */
    private static boolean knownRoute(Req r) {
        String[][] routes = {
                {"POST", "logs"}, {"POST", "devices"}, {"GET", "settings/defaults"},
                {"PUT", "settings/defaults"}, {"GET", "settings/rules"}, {"GET", "profiles"}, {"GET", "help_content"},
                {"GET", "go_secure/account_status"}, {"POST", "go_secure"}, {"PUT", "go_secure/skip"},
                {"GET", "*/billing_items"}, {"GET", "*/facilities"}, {"GET", "ab/fee_modifiers"},
                {"GET", "ab/fee_modifier_descriptions"}, {"GET", "item_categories"}, {"GET", "diagnosis_categories"},
                {"GET", "diagnoses"}, {"GET", "physicians"}, {"GET", "favorites"}, {"POST", "favorites"},
                {"POST", "favorites/*/unfavorite"}, {"GET", "patients"}, {"POST", "patients"}, {"PUT", "patients/*"},
                {"DELETE", "patients/*"}, {"GET", "billing_records"}, {"POST", "billing_records"},
                {"PUT", "billing_records/*"}, {"DELETE", "billing_records/*"}, {"GET", "groups"}, {"POST", "groups"},
                {"PUT", "groups/*"}, {"DELETE", "groups/*"}, {"POST", "groups/*/invite"},
                {"PUT", "groups/*/remove_patient/*"}, {"GET", "group_invitations"}, {"PUT", "group_invitations/*"},
                {"DELETE", "group_invitations/*"}};
        for (String[] route : routes) {
            String[] m = r.match(route[0], route[1]);
            if (m == null) continue;
            if (route[1].startsWith("*/") && !PROVINCES.contains(m[0].toUpperCase(Locale.ROOT))) continue;
            return true;
        }
        return false;
    }

    // ---------------------------------------------------------------------------------------------
    // Users and sessions

    private Resp register(Req r) {
        JsonObject body = r.json();
        JsonObject u = body.has("user") && body.get("user").isJsonObject() ? body.getAsJsonObject("user") : body;
        Map<String, String> errors = new LinkedHashMap<>();
        String first = str(u, "first_name"), last = str(u, "last_name"), email = str(u, "email");
        String phone = str(u, "phone_number"), category = str(u, "sign_up_category");
        String password = str(u, "password"), confirmation = str(u, "password_confirmation");
        if (blank(first)) errors.put("first_name", "can't be blank");
        if (blank(last)) errors.put("last_name", "can't be blank");
        if (blank(email)) errors.put("email", "can't be blank");
        else if (!EMAIL.matcher(email.trim()).matches()) errors.put("email", "is invalid");
        else if (store.userByEmail(email) != null) errors.put("email", "has already been taken");
        if (!blank(category) && !SIGN_UP_CATEGORIES.contains(category)) errors.put("sign_up_category", "is not included in the list");
        if (blank(password)) errors.put("password", "can't be blank");
        else if (password.length() < 8) errors.put("password", "is too short (minimum is 8 characters)");
        if (password != null && !password.equals(confirmation)) errors.put("password_confirmation", "doesn't match Password");

        List<JsonObject> attributes = objects(u.get("profiles_attributes"));
        if (attributes.isEmpty()) errors.put("profiles", "can't be blank");
        for (JsonObject attr : attributes) {
            String province = str(attr, "province");
            if (province == null || !PROFILE_PROVINCES.contains(province)) errors.put("profiles.province", "is not supported");
            long specialityId = num(attr, "speciality_id", -1);
            if (specialityId != -1 && seedRow("specialities", specialityId) == null) errors.put("profiles.speciality", "does not exist");
        }
        List<Long> agreements = new ArrayList<>();
        JsonElement ids = u.get("accepted_agreements_ids");
        if (ids != null && ids.isJsonArray()) for (JsonElement id : ids.getAsJsonArray()) {
            if (!id.isJsonPrimitive() || seedRow("agreements", id.getAsLong()) == null) errors.put("accepted_agreements", "unknown agreement");
            else agreements.add(id.getAsLong());
        }
        if (!errors.isEmpty()) throw HttpError.invalid(errors);

        Store.User user = new Store.User();
        user.id = store.newId();
        user.email = email.trim();
        user.firstName = first.trim();
        user.lastName = last.trim();
        user.phoneNumber = phone;
        user.category = category;
        user.passwordSalt = base64(randomBytes(16));
        user.passwordHash = hash(password, user.passwordSalt);
        user.acceptedAgreementIds = agreements;
        user.createdAt = System.currentTimeMillis();
        for (JsonObject attr : attributes) user.profiles.add(profile(user, attr));
        user.defaultProvince = str(attributes.get(0), "province");
        store.users.add(user);
        return new Resp(201, userJson(user));
    }

    private JsonObject profile(Store.User user, JsonObject attr) {
        String province = str(attr, "province");
        JsonObject speciality = seedRow("specialities", num(attr, "speciality_id", -1));
        JsonObject p = new JsonObject();
        p.addProperty("id", store.newId());
        p.addProperty("user_id", user.id);
        p.addProperty("province", province);
        p.addProperty("timezone", RAILS_TIMEZONE.get(province));
        p.addProperty("practitioner_number", blank(str(attr, "practitioner_num")) ? null : str(attr, "practitioner_num"));
        p.addProperty("speciality_id", speciality == null ? 0 : speciality.get("id").getAsLong());
        p.addProperty("speciality_name", speciality == null ? null : str(speciality, "title"));
        p.addProperty("speciality_code", speciality == null ? null : str(speciality, "code"));
        p.add("payee_number", JsonNull.INSTANCE);
        p.add("payee_number_2", JsonNull.INSTANCE);
        p.add("payee_number_3", JsonNull.INSTANCE);
        p.add("claims_office", JsonNull.INSTANCE);
        p.add("master_number", JsonNull.INSTANCE);
        p.add("default_facility_number", JsonNull.INSTANCE);
        p.add("default_service_location", JsonNull.INSTANCE);
        p.add("default_functional_centre", JsonNull.INSTANCE);
        p.add("default_rural", JsonNull.INSTANCE);
        p.addProperty("is_bcp_enrolled", false);
        p.addProperty("gim_extended_training", false);
        JsonObject current = null;
        JsonArray available = new JsonArray();
        if (speciality != null) {
            current = new JsonObject();
            current.addProperty("name", str(speciality, "title"));
            current.addProperty("code", str(speciality, "code"));
            available.add(current);
        }
        p.add("specialities", multiOption(current, available));
        p.add("business_arrangements", multiOption(null, new JsonArray()));
        p.add("group_numbers", multiOption(null, new JsonArray()));
        return p;
    }

    private static JsonObject multiOption(JsonObject current, JsonArray available) {
        JsonObject o = new JsonObject();
        o.add("current", current == null ? JsonNull.INSTANCE : current);
        o.add("available", available);
        return o;
    }

    private JsonObject userJson(Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("email", u.email);
        o.addProperty("first_name", u.firstName);
        o.addProperty("last_name", u.lastName);
        o.addProperty("phone_number", u.phoneNumber);
        o.addProperty("sign_up_category", u.category);
        return o;
    }

    private Resp signIn(Req r) {
        Map<String, String> form = r.form();
        String email = form.get("email"), password = form.get("password");
        Store.User user = email == null ? null : store.userByEmail(email);
        if (user == null || password == null || !MessageDigest.isEqual(
                hash(password, user.passwordSalt).getBytes(StandardCharsets.UTF_8),
                user.passwordHash.getBytes(StandardCharsets.UTF_8))) {
            throw new HttpError(401, "Invalid email or password.");
        }
        String token = hex(randomBytes(32));
        store.sessions.put(token, user.id);
        JsonObject o = new JsonObject();
        o.addProperty("auth_token", token);
        // Onboarding is offered on the first sign-in from the mobile app only.
        o.addProperty("needs_mobile_onboarding", user.signInCount == 0);
        user.signInCount++;
        return new Resp(200, o);
    }

    /**
     * Ends the session of the X-Auth-Token. Signing out of a session that has already ended
     * succeeds too (nothing is left to end), so a logout after a lost session never answers 401.
     */
    private Resp signOut(Req r) {
        String token = r.header("X-Auth-Token");
        Long userId = token == null ? null : store.sessions.get(token);
        Store.User user = userId == null ? null : store.userById(userId);
        String email = r.q("email");
        if (user != null && email != null && !email.trim().equalsIgnoreCase(user.email)) {
            throw new HttpError(422, "The email does not belong to this session");
        }
        if (token != null) store.sessions.remove(token);
        return new Resp(204, null);
    }

    // ---------------------------------------------------------------------------------------------
    // Settings, profiles, GO Secure, devices, logs, favourites

    private JsonObject settingsJson(Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", String.valueOf(u.id));
        o.addProperty("email", u.email);
        // The speciality of the profile in the default province, else of the first profile.
        String speciality = u.profiles.isEmpty() ? null : str(u.profiles.get(0), "speciality_name");
        for (JsonObject p : u.profiles) {
            if (u.defaultProvince != null && u.defaultProvince.equals(str(p, "province"))) speciality = str(p, "speciality_name");
        }
        o.addProperty("speciality", speciality);
        o.addProperty("default_province", u.defaultProvince);
        JsonObject sub = new JsonObject();
        sub.addProperty("id", u.id);
        sub.addProperty("started_at", iso(u.createdAt));
        sub.add("ended_at", JsonNull.INSTANCE);
        Instant start = Instant.ofEpochMilli(u.createdAt);
        long months = ChronoUnit.MONTHS.between(start.atOffset(ZoneOffset.UTC), OffsetDateTime.now(ZoneOffset.UTC));
        OffsetDateTime cycle = start.atOffset(ZoneOffset.UTC).plusMonths(months);
        sub.addProperty("current_cycle_start", iso(cycle.toInstant().toEpochMilli()));
        sub.addProperty("current_cycle_end", iso(cycle.plusMonths(1).toInstant().toEpochMilli()));
        sub.addProperty("active", true);
        JsonElement plan = seed.get("service_plan");
        sub.add("plan", plan == null ? JsonNull.INSTANCE : plan);
        o.add("subscription", plan == null ? JsonNull.INSTANCE : sub);
        return o;
    }

    private Resp setProvince(Req r) {
        String province = str(r.json(), "default_province");
        if (province == null || !PROVINCES.contains(province)) throw HttpError.invalid(Map.of("default_province", "is not supported"));
        r.user.defaultProvince = province;
        return new Resp(200, settingsJson(r.user));
    }

    private Resp profiles(Req r) {
        JsonArray a = new JsonArray();
        r.user.profiles.forEach(a::add);
        return new Resp(200, a);
    }

    private JsonObject goSecureJson(Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("payment_account_setup_completed", u.goSecure.accountCompleted);
        o.addProperty("designee_dr_bill_setup", u.goSecure.drBillSetUp);
        o.addProperty("designee_self_setup", u.goSecure.selfSetUp);
        return o;
    }

    private Resp submitGoSecure(Req r) {
        JsonObject body = r.json();
        JsonObject c = body.has("credentials") && body.get("credentials").isJsonObject() ? body.getAsJsonObject("credentials") : new JsonObject();
        Map<String, String> errors = new LinkedHashMap<>();
        if (blank(str(c, "username"))) errors.put("username", "can't be blank");
        if (blank(str(c, "password"))) errors.put("password", "can't be blank");
        if (!errors.isEmpty()) throw HttpError.invalid(errors);
        // The GO Secure password itself is passed on, never kept.
        r.user.goSecure.username = str(c, "username").trim();
        r.user.goSecure.selfSetUp = true;
        r.user.goSecure.accountCompleted = true;
        r.user.goSecure.updatedAt = System.currentTimeMillis();
        return new Resp(201, goSecureJson(r.user));
    }

    private Resp skipGoSecure(Req r) {
        // Skipping hands the set-up to the Dr Bill team.
        r.user.goSecure.drBillSetUp = true;
        r.user.goSecure.updatedAt = System.currentTimeMillis();
        return new Resp(200, goSecureJson(r.user));
    }

    private Resp device(Req r) {
        JsonObject body = r.json();
        JsonObject device = body.has("device") && body.get("device").isJsonObject() ? body.getAsJsonObject("device") : body;
        String token = null;
        for (String key : List.of("token", "push_token", "device_token", "registration_id")) {
            if (!blank(str(device, key))) token = str(device, key);
        }
        if (token == null) throw HttpError.invalid(Map.of("token", "can't be blank"));
        final String t = token;
        r.user.devices.removeIf(d -> t.equals(str(d, "token")));
        JsonObject stored = device.deepCopy();
        stored.addProperty("token", token);
        stored.addProperty("registered_at", iso(System.currentTimeMillis()));
        r.user.devices.add(stored);
        return new Resp(201, stored);
    }

    private Resp createLog(Req r) {
        Store.LogEntry log = new Store.LogEntry();
        log.id = store.newId();
        log.userId = r.user.id;
        log.receivedAt = System.currentTimeMillis();
        if (r.isMultipart()) {
            Map<String, List<Part>> parts = r.multipart();
            Part email = first(parts, "log[user_email]");
            Part file = first(parts, "log[log_file]");
            if (file == null || file.data.length == 0) throw HttpError.invalid(Map.of("log_file", "can't be blank"));
            log.email = email == null ? r.user.email : email.text();
            log.file = saveFile("logs", log.id + "-" + safeName(file.filename == null ? "log.zip" : file.filename), file.data);
            log.size = file.data.length;
        } else {
            JsonObject body = r.json();
            JsonObject l = body.has("log") && body.get("log").isJsonObject() ? body.getAsJsonObject("log") : body;
            log.email = blank(str(l, "user_email")) ? r.user.email : str(l, "user_email");
            log.message = str(l, "message");
            if (blank(log.message)) throw HttpError.invalid(Map.of("message", "can't be blank"));
        }
        store.logs.add(log);
        return new Resp(201, null);
    }

    private Resp favourites(Req r) {
        JsonArray a = new JsonArray();
        for (String type : FAVOURITE_TYPES) {
            JsonObject set = new JsonObject();
            set.addProperty("type", type);
            JsonArray ids = new JsonArray();
            r.user.favourites.getOrDefault(type, new LinkedHashSet<>()).forEach(ids::add);
            set.add("favorited_ids", ids);
            a.add(set);
        }
        return new Resp(200, a);
    }

    private Resp star(Req r) {
        Map<String, String> form = r.form();
        String type = favouriteType(form.get("type"));
        r.user.favourites.computeIfAbsent(type, k -> new LinkedHashSet<>()).add(id(form.get("id")));
        return new Resp(201, null);
    }

    /** Unstarring an item that is not starred succeeds too, so a repeated request does no harm. */
    private Resp unstar(Req r, String id) {
        String type = favouriteType(r.form().get("type"));
        long itemId = id(id);
        LinkedHashSet<Long> ids = r.user.favourites.get(type);
        if (ids != null) ids.remove(itemId);
        return new Resp(204, null);
    }

    private static String favouriteType(String type) {
        if (type == null || !FAVOURITE_TYPES.contains(type)) throw HttpError.invalid(Map.of("type", "is not included in the list"));
        return type;
    }

    // ---------------------------------------------------------------------------------------------
    // Patients

    private boolean canSee(Store.User u, Store.Patient p) {
        if (p.ownerId == u.id) return true;
        for (long gid : p.groupIds) {
            Store.Group g = store.groupById(gid);
            if (g != null && !g.removed && g.members.contains(u.id)) return true;
        }
        return false;
    }

    private Store.Patient visiblePatient(Req r, long id) {
        Store.Patient p = store.patientById(id);
        if (p == null || !canSee(r.user, p)) throw new HttpError(404, "Patient not found");
        return p;
    }

    private JsonObject patientJson(Store.Patient p, Store.User viewer) {
        JsonObject d = p.data;
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("guid", p.guid);
        o.addProperty("status_name", complete(p) ? "completed" : "new");
        o.addProperty("created_at", iso(p.createdAt));
        o.addProperty("updated_at", iso(p.updatedAt));
        o.addProperty("deleted", p.deleted);
        o.add("merge_id", JsonNull.INSTANCE);
        o.addProperty("first_name", strOr(d, "first_name", ""));
        o.addProperty("last_name", strOr(d, "last_name", ""));
        o.add("gender", orNull(d.get("gender")));
        o.add("date_of_birth", orNull(d.get("date_of_birth")));
        o.add("admission_date", orNull(d.get("admission_date")));
        // A null or missing flag counts as resolved, as in the app's PatientMapper.
        o.addProperty("issues_resolved", str(d, "issues_resolved") == null || bool(d, "issues_resolved"));
        JsonArray issues = new JsonArray();
        p.issues.forEach(issues::add);
        o.add("issues", issues);
        o.add("ref_physician", physicianJson(d.get("ref_physician")));
        o.addProperty("insurance_policy_number", strOr(d, "insurance_policy_number", ""));
        o.addProperty("insurance_province_code", strOr(d, "insurance_province_code", "BC"));
        o.addProperty("insurance_type", strOr(d, "insurance_type", "Public"));
        o.add("insurance_version_code", orNull(d.get("insurance_version_code")));
        JsonObject pi = d.has("private_insurance") && d.get("private_insurance").isJsonObject() ? d.getAsJsonObject("private_insurance") : new JsonObject();
        JsonObject privateInsurance = new JsonObject();
        // Text fields without a value are left out, as the app leaves them out (it reads them with
        // optString, which would turn a JSON null into the text "null").
        privateInsurance.addProperty("bill_insurer", bool(pi, "bill_insurer"));
        privateInsurance.addProperty("opted_into_private_billing", bool(pi, "opted_into_private_billing"));
        for (String k : List.of("company", "notes", "phone_number", "email")) copyText(pi, privateInsurance, k);
        o.add("private_insurance", privateInsurance);
        JsonObject ad = d.has("address") && d.get("address").isJsonObject() ? d.getAsJsonObject("address") : new JsonObject();
        JsonObject address = new JsonObject();
        for (String k : List.of("address_line", "city", "postal_code", "province", "country")) copyText(ad, address, k);
        o.add("address", address);
        JsonArray groups = new JsonArray();
        for (long gid : p.groupIds) {
            Store.Group g = store.groupById(gid);
            if (g != null && g.members.contains(viewer.id)) {
                JsonObject go = new JsonObject();
                go.addProperty("id", gid);
                groups.add(go);
            }
        }
        o.add("groups", groups);
        o.addProperty("has_label_photo", p.labelPhoto != null);
        return o;
    }

    /** A referring physician as the app's Physician model reads it; null when none is set. */
    private static JsonElement physicianJson(JsonElement e) {
        if (e == null || !e.isJsonObject() || blank(str(e.getAsJsonObject(), "guid"))) return JsonNull.INSTANCE;
        JsonObject in = e.getAsJsonObject();
        String number = str(in, "practitioner_number") != null ? str(in, "practitioner_number") : str(in, "number");
        JsonObject o = new JsonObject();
        o.addProperty("guid", str(in, "guid"));
        o.addProperty("first_name", str(in, "first_name"));
        o.addProperty("last_name", str(in, "last_name"));
        o.addProperty("number", number);
        o.addProperty("practitioner_number", number);
        o.addProperty("province", str(in, "province"));
        o.addProperty("active", true);
        o.addProperty("deleted", false);
        return o;
    }

    private static boolean complete(Store.Patient p) {
        return !blank(str(p.data, "first_name")) && !blank(str(p.data, "last_name")) && !blank(str(p.data, "date_of_birth"));
    }

    private Resp listPatients(Req r) {
        long since = sinceParam(r);
        List<JsonObject> rows = new ArrayList<>();
        store.patients.stream()
                .filter(p -> canSee(r.user, p) && p.updatedAt / 1000 >= since / 1000)
                .sorted(Comparator.comparingLong((Store.Patient p) -> p.updatedAt).thenComparingLong(p -> p.id))
                .forEach(p -> rows.add(patientJson(p, r.user)));
        return paged(r, rows);
    }

    private Resp searchPatients(Req r) {
        String[] terms = r.q("query").toLowerCase(Locale.ROOT).trim().split("\\s+");
        Long groupId = r.q("group_id") == null || r.q("group_id").isEmpty() ? null : id(r.q("group_id"));
        boolean byName = !"updated_at".equals(r.q("sort_key"));
        boolean desc = "desc".equalsIgnoreCase(r.q("sort_order"));
        int limit = 50;
        try {
            if (r.q("limit") != null) limit = Math.max(1, Math.min(500, Integer.parseInt(r.q("limit"))));
        } catch (NumberFormatException ignored) {
        }
        Comparator<Store.Patient> order = byName
                ? Comparator.comparing((Store.Patient p) -> strOr(p.data, "last_name", "").toLowerCase(Locale.ROOT))
                        .thenComparing(p -> strOr(p.data, "first_name", "").toLowerCase(Locale.ROOT))
                : Comparator.comparingLong((Store.Patient p) -> p.updatedAt);
        if (desc) order = order.reversed();
        JsonArray a = new JsonArray();
        store.patients.stream()
                .filter(p -> !p.deleted && canSee(r.user, p))
                .filter(p -> groupId == null || p.groupIds.contains(groupId))
                .filter(p -> {
                    String text = (strOr(p.data, "first_name", "") + " " + strOr(p.data, "last_name", "") + " "
                            + strOr(p.data, "insurance_policy_number", "")).toLowerCase(Locale.ROOT);
                    return Arrays.stream(terms).allMatch(text::contains);
                })
                .sorted(order).limit(limit)
                .forEach(p -> a.add(patientJson(p, r.user)));
        return new Resp(200, a);
    }

    private static final List<String> PATIENT_FIELDS = List.of(
            "first_name", "last_name", "gender", "date_of_birth", "admission_date", "issues_resolved", "ref_physician",
            "insurance_policy_number", "insurance_province_code", "insurance_version_code", "insurance_type",
            "private_insurance", "address");

    /** POST patients (p == null) or PUT patients/{id}: fields the app leaves out keep their values. */
    private Resp savePatient(Req r, Store.Patient p) {
        JsonObject body = r.json();
        JsonObject in = body.has("patient") && body.get("patient").isJsonObject() ? body.getAsJsonObject("patient") : body;
        String guid = str(in, "guid");
        if (p == null) {
            if (blank(guid)) throw HttpError.invalid(Map.of("guid", "can't be blank"));
            Store.Patient existing = store.patientByGuid(guid);
            if (existing != null) {
                // A retried create (the first answer was lost) updates the same patient.
                if (!canSee(r.user, existing)) throw HttpError.invalid(Map.of("guid", "has already been taken"));
                p = existing;
            }
        } else if (!blank(guid) && !guid.equals(p.guid)) {
            throw HttpError.invalid(Map.of("guid", "can't be changed"));
        }
        Map<String, String> errors = new LinkedHashMap<>();
        for (String k : List.of("date_of_birth", "admission_date")) {
            if (in.has(k) && !in.get(k).isJsonNull()) {
                try {
                    parseTime(in.get(k).getAsString());
                } catch (HttpError e) {
                    errors.put(k, "is not a date");
                }
            }
        }
        if (in.has("ref_physician") && in.get("ref_physician").isJsonObject()) {
            JsonObject ph = in.getAsJsonObject("ref_physician");
            if (ph.size() > 0 && (blank(str(ph, "guid")) || blank(str(ph, "practitioner_number"))))
                errors.put("ref_physician", "needs a guid and a practitioner number");
        }
        if (!errors.isEmpty()) throw HttpError.invalid(errors);

        boolean created = p == null;
        if (created) {
            p = new Store.Patient();
            p.id = store.newId();
            p.ownerId = r.user.id;
            p.guid = guid;
            p.createdAt = System.currentTimeMillis();
            p.data.addProperty("insurance_province_code", r.user.defaultProvince);
            store.patients.add(p);
        }
        for (String k : PATIENT_FIELDS) if (in.has(k)) p.data.add(k, in.get(k).deepCopy());
        if (in.has("groups") && in.get("groups").isJsonArray()) {
            Set<Long> links = new LinkedHashSet<>();
            // Links to groups this user is not in are kept; links to the user's groups follow the request.
            for (long gid : p.groupIds) {
                Store.Group g = store.groupById(gid);
                if (g != null && !g.members.contains(r.user.id)) links.add(gid);
            }
            for (JsonObject go : objects(in.get("groups"))) {
                Store.Group g = store.groupById(num(go, "id", -1));
                if (g != null && !g.removed && g.members.contains(r.user.id)) links.add(g.id);
            }
            p.groupIds = links;
        }
        refreshIssues(p, created);
        p.updatedAt = System.currentTimeMillis();
        return new Resp(created ? 201 : 200, patientJson(p, r.user));
    }

    /** Label snap: a multipart POST with the label photo, filled in later from the photo. */
    private Resp createLabelPatient(Req r) {
        Map<String, List<Part>> parts = r.multipart();
        Part guid = first(parts, "patient[guid]");
        Part photo = first(parts, "patient[tag_picture]");
        Map<String, String> errors = new LinkedHashMap<>();
        if (guid == null || guid.text().isBlank()) errors.put("guid", "can't be blank");
        else if (store.patientByGuid(guid.text().trim()) != null) errors.put("guid", "has already been taken");
        if (photo == null || photo.data.length == 0) errors.put("tag_picture", "can't be blank");
        if (!errors.isEmpty()) throw HttpError.invalid(errors);
        Store.Patient p = new Store.Patient();
        p.id = store.newId();
        p.ownerId = r.user.id;
        p.guid = guid.text().trim();
        p.createdAt = System.currentTimeMillis();
        p.labelPhoto = saveFile("labels", safeName(p.guid) + ".jpg", photo.data);
        p.data.addProperty("insurance_province_code", r.user.defaultProvince);
        Part phGuid = first(parts, "patient[ref_physician][guid]");
        if (phGuid != null) {
            JsonObject ph = new JsonObject();
            ph.addProperty("guid", phGuid.text());
            ph.addProperty("first_name", text(first(parts, "patient[ref_physician][first_name]")));
            ph.addProperty("last_name", text(first(parts, "patient[ref_physician][last_name]")));
            ph.addProperty("practitioner_number", text(first(parts, "patient[ref_physician][practitioner_number]")));
            ph.addProperty("province", r.user.defaultProvince);
            p.data.add("ref_physician", ph);
        }
        for (Part g : parts.getOrDefault("patient[groups][][id]", List.of())) {
            Store.Group group = store.groupById(id(g.text()));
            if (group != null && !group.removed && group.members.contains(r.user.id)) p.groupIds.add(group.id);
        }
        refreshIssues(p, true);
        p.updatedAt = System.currentTimeMillis();
        store.patients.add(p);
        return new Resp(201, patientJson(p, r.user));
    }

    /** Server-side checks of a patient; a new issue marks the patient's issues unresolved. */
    private static void refreshIssues(Store.Patient p, boolean created) {
        Set<Long> before = new LinkedHashSet<>();
        p.issues.forEach(i -> before.add(i.get("id").getAsLong()));
        List<JsonObject> issues = new ArrayList<>();
        JsonObject d = p.data;
        JsonObject pi = d.has("private_insurance") && d.get("private_insurance").isJsonObject() ? d.getAsJsonObject("private_insurance") : new JsonObject();
        boolean needsNumber = "Public".equals(strOr(d, "insurance_type", "Public")) || bool(pi, "bill_insurer");
        if (complete(p) && needsNumber && blank(str(d, "insurance_policy_number"))) {
            issues.add(issue(p, 1, "The health insurance number is missing."));
        }
        if (complete(p)) {
            try {
                if (parseTime(str(d, "date_of_birth")) > System.currentTimeMillis())
                    issues.add(issue(p, 2, "The date of birth is in the future."));
            } catch (HttpError ignored) {
            }
        }
        boolean grew = issues.stream().anyMatch(i -> !before.contains(i.get("id").getAsLong()));
        p.issues = issues;
        if (issues.isEmpty()) d.addProperty("issues_resolved", true);
        else if (created || grew) d.addProperty("issues_resolved", false);
    }

    private static JsonObject issue(Store.Patient p, int kind, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id * 10 + kind);
        o.addProperty("message", message);
        return o;
    }

    private Resp deletePatient(Req r, Store.Patient p) {
        if (p.ownerId != r.user.id) throw new HttpError(403, "Only the patient's owner can delete it");
        p.deleted = true;
        p.updatedAt = System.currentTimeMillis();
        return new Resp(204, null);
    }

    // ---------------------------------------------------------------------------------------------
    // Billing records

    private Store.Record ownRecord(Req r, long id) {
        Store.Record rec = store.recordById(id);
        if (rec == null || rec.userId != r.user.id) throw new HttpError(404, "Billing record not found");
        return rec;
    }

    private JsonObject recordJson(Store.Record rec) {
        JsonObject o = rec.data.deepCopy();
        o.addProperty("id", rec.id);
        o.addProperty("guid", rec.guid);
        o.addProperty("user_id", rec.userId);
        o.addProperty("status", rec.status);
        o.addProperty("created_at", iso(rec.createdAt));
        o.addProperty("updated_at", iso(rec.updatedAt));
        o.add("cancellation_note", rec.cancellationNote == null ? JsonNull.INSTANCE : new JsonPrimitive(rec.cancellationNote));
        String amount = amountBilled(rec.data);
        if (amount != null) o.addProperty("amount_billed", amount);
        return o;
    }

    /** The custom amount when one is given, else the seed item's fee times the units. */
    private String amountBilled(JsonObject d) {
        if (d.has("custom_amount_billed") && !d.get("custom_amount_billed").isJsonNull()) {
            return new BigDecimal(d.get("custom_amount_billed").getAsString()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        }
        String province = KIND_TO_PROVINCE.get(str(d, "kind"));
        if (province == null) return null;
        String p = province.toLowerCase(Locale.ROOT);
        JsonObject item = seedRow(p + "_billing_items", num(d, p + "_billing_item_id", -1));
        if (item == null) return null;
        String fee = str(item, province.equals("ON") ? "fee" : "billing_amount");
        long units = Math.max(1, num(d, "units", 1));
        return new BigDecimal(fee).multiply(BigDecimal.valueOf(units)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private Resp listRecords(Req r) {
        String status = r.q("status");
        String patientGuid = r.q("patient_guid");
        long since = sinceParam(r);
        List<JsonObject> rows = new ArrayList<>();
        store.records.stream()
                .filter(rec -> rec.userId == r.user.id)
                .filter(rec -> status == null || status.equalsIgnoreCase("ALL") || String.valueOf(rec.status).equals(status))
                .filter(rec -> patientGuid == null || patientGuid.equals(str(rec.data, "patient_guid")))
                .filter(rec -> rec.updatedAt / 1000 >= since / 1000)
                .sorted(Comparator.comparingLong((Store.Record rec) -> rec.updatedAt).thenComparingLong(rec -> rec.id))
                .forEach(rec -> rows.add(recordJson(rec)));
        return paged(r, rows);
    }

    /** POST billing_records (rec == null) or PUT billing_records/{id}. */
    private Resp saveRecord(Req r, Store.Record rec) {
        JsonObject body = r.json();
        JsonObject in = body.has("billing_record") && body.get("billing_record").isJsonObject() ? body.getAsJsonObject("billing_record") : body;
        String guid = str(in, "guid");
        Map<String, String> errors = new LinkedHashMap<>();
        if (rec == null) {
            if (blank(guid)) errors.put("guid", "can't be blank");
            else if (store.recordByGuid(guid) != null) {
                Store.Record existing = store.recordByGuid(guid);
                // A retried create (the first answer was lost) updates the same record.
                if (existing.userId != r.user.id) errors.put("guid", "has already been taken");
                else rec = existing;
            }
        } else if (!blank(guid) && !guid.equals(rec.guid)) {
            errors.put("guid", "can't be changed");
        }
        if (rec != null && rec.status == 8) errors.put("status", "a cancelled claim can't be changed");
        String province = KIND_TO_PROVINCE.get(str(in, "kind"));
        if (province == null) errors.put("kind", "is not included in the list");
        else {
            String key = province.toLowerCase(Locale.ROOT) + "_billing_item_id";
            if (num(in, key, -1) <= 0) errors.put(key, "can't be blank");
        }
        String patientGuid = str(in, "patient_guid");
        Store.Patient patient = blank(patientGuid) ? null : store.patientByGuid(patientGuid);
        if (patient == null || !canSee(r.user, patient)) errors.put("patient_guid", "does not match a patient");
        if (blank(str(in, "date_of_service"))) errors.put("date_of_service", "can't be blank");
        else {
            try {
                parseTime(str(in, "date_of_service"));
            } catch (HttpError e) {
                errors.put("date_of_service", "is not a date");
            }
        }
        try {
            if (in.has("custom_amount_billed") && !in.get("custom_amount_billed").isJsonNull())
                new BigDecimal(in.get("custom_amount_billed").getAsString());
        } catch (NumberFormatException e) {
            errors.put("custom_amount_billed", "is not a number");
        }
        if (!errors.isEmpty()) throw HttpError.invalid(errors);

        boolean created = rec == null;
        if (created) {
            rec = new Store.Record();
            rec.id = store.newId();
            rec.userId = r.user.id;
            rec.guid = guid;
            rec.createdAt = System.currentTimeMillis();
            store.records.add(rec);
        }
        JsonObject data = in.deepCopy();
        for (String k : List.of("id", "guid", "user_id", "status", "amount_billed", "created_at", "updated_at")) data.remove(k);
        rec.data = data;
        int status = (int) num(in, "status", created ? 0 : rec.status);
        rec.status = status >= 0 && status <= 11 && status != 8 ? status : rec.status;
        rec.updatedAt = System.currentTimeMillis();
        return new Resp(created ? 201 : 200, recordJson(rec));
    }

    private Resp cancelRecord(Req r, Store.Record rec) {
        String note = null;
        if (r.body.length > 0) note = str(r.json(), "note");
        rec.status = 8;
        rec.cancellationNote = note;
        rec.updatedAt = System.currentTimeMillis();
        return new Resp(204, null);
    }

    // ---------------------------------------------------------------------------------------------
    // Groups and invitations

    private Store.Group memberGroup(Req r, long id) {
        Store.Group g = store.groupById(id);
        if (g == null || !g.members.contains(r.user.id)) throw new HttpError(404, "Group not found");
        return g;
    }

    private JsonObject groupJson(Store.Group g, Store.User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", g.id);
        o.addProperty("guid", g.guid);
        o.addProperty("name", g.name);
        o.addProperty("removed", g.removed || !g.members.contains(viewer.id));
        Store.User owner = store.userById(g.ownerId);
        o.addProperty("invited_by", g.ownerId == viewer.id || owner == null ? null : owner.firstName + " " + owner.lastName);
        o.addProperty("updated_at", iso(g.updatedAt));
        return o;
    }

    private Resp listGroups(Req r) {
        long since = sinceParam(r);
        List<JsonObject> rows = new ArrayList<>();
        store.groups.stream()
                .filter(g -> g.members.contains(r.user.id) || g.leftBy.contains(r.user.id))
                .filter(g -> g.updatedAt / 1000 >= since / 1000)
                .sorted(Comparator.comparingLong((Store.Group g) -> g.updatedAt).thenComparingLong(g -> g.id))
                .forEach(g -> rows.add(groupJson(g, r.user)));
        return paged(r, rows);
    }

    private Resp saveGroup(Req r, Store.Group g) {
        JsonObject body = r.json();
        JsonObject in = body.has("group") && body.get("group").isJsonObject() ? body.getAsJsonObject("group") : body;
        String guid = str(in, "guid"), name = str(in, "name");
        boolean created = g == null;
        if (created && !blank(guid) && store.groupByGuid(guid) != null) {
            Store.Group existing = store.groupByGuid(guid);
            if (!existing.members.contains(r.user.id)) throw HttpError.invalid(Map.of("guid", "has already been taken"));
            g = existing;
            created = false;
        }
        if (blank(name) && (created || in.has("name"))) throw HttpError.invalid(Map.of("name", "can't be blank"));
        if (created) {
            g = new Store.Group();
            g.id = store.newId();
            g.ownerId = r.user.id;
            g.guid = blank(guid) ? java.util.UUID.randomUUID().toString() : guid;
            g.members.add(r.user.id);
            store.groups.add(g);
        }
        if (!blank(name)) g.name = name.trim();
        if (bool(in, "removed")) removeGroupFor(g, r.user);
        g.updatedAt = System.currentTimeMillis();
        return new Resp(created ? 201 : 200, groupJson(g, r.user));
    }

    private Resp deleteGroup(Req r, Store.Group g) {
        removeGroupFor(g, r.user);
        g.updatedAt = System.currentTimeMillis();
        return new Resp(204, null);
    }

    /** The owner removes the group for everyone; another member leaves it. */
    private void removeGroupFor(Store.Group g, Store.User u) {
        if (g.ownerId == u.id) g.removed = true;
        else {
            g.members.remove(u.id);
            g.leftBy.add(u.id);
        }
    }

    private Resp invite(Req r, Store.Group g) {
        JsonObject body = r.json();
        JsonObject in = body.has("group_invitation") && body.get("group_invitation").isJsonObject() ? body.getAsJsonObject("group_invitation") : body;
        String email = str(in, "email"), code = str(in, "code");
        Map<String, String> errors = new LinkedHashMap<>();
        if (g.removed) errors.put("group", "has been removed");
        if (blank(email) || !EMAIL.matcher(email.trim()).matches()) errors.put("email", "is invalid");
        else if (email.trim().equalsIgnoreCase(r.user.email)) errors.put("email", "is your own address");
        if (code == null || code.trim().length() != 4) errors.put("code", "must be 4 characters");
        if (!errors.isEmpty()) throw HttpError.invalid(errors);
        Store.Invite i = new Store.Invite();
        i.id = store.newId();
        i.groupId = g.id;
        i.inviterId = r.user.id;
        i.email = email.trim();
        i.code = code.trim();
        i.message = strOr(in, "message", "");
        i.status = "pending";
        i.updatedAt = System.currentTimeMillis();
        store.invites.add(i);
        return new Resp(201, null);
    }

    private Store.Invite ownInvite(Req r, long id) {
        Store.Invite i = store.inviteById(id);
        if (i == null || !i.email.equalsIgnoreCase(r.user.email) || !"pending".equals(i.status)) {
            throw new HttpError(404, "Invitation not found");
        }
        return i;
    }

    private Resp listInvites(Req r) {
        long since = sinceParam(r);
        List<JsonObject> rows = new ArrayList<>();
        store.invites.stream()
                .filter(i -> "pending".equals(i.status) && i.email.equalsIgnoreCase(r.user.email))
                .filter(i -> i.updatedAt / 1000 >= since / 1000)
                .sorted(Comparator.comparingLong((Store.Invite i) -> i.updatedAt).thenComparingLong(i -> i.id))
                .forEach(i -> {
                    Store.Group g = store.groupById(i.groupId);
                    Store.User from = store.userById(i.inviterId);
                    if (g == null || g.removed) return;
                    JsonObject o = new JsonObject();
                    o.addProperty("id", i.id);
                    o.addProperty("email", i.email);
                    o.addProperty("message", i.message);
                    o.addProperty("group_name", g.name);
                    o.addProperty("first_name", from == null ? null : from.firstName);
                    o.addProperty("last_name", from == null ? null : from.lastName);
                    o.addProperty("updated_at", iso(i.updatedAt));
                    rows.add(o);
                });
        return paged(r, rows);
    }

    private Resp acceptInvite(Req r, Store.Invite i) {
        JsonObject body = r.json();
        JsonObject in = body.has("group_invitation") && body.get("group_invitation").isJsonObject() ? body.getAsJsonObject("group_invitation") : body;
        String code = str(in, "code");
        if (code == null || !code.trim().equalsIgnoreCase(i.code)) throw HttpError.invalid(Map.of("code", "is not the invitation's code"));
        Store.Group g = store.groupById(i.groupId);
        if (g == null || g.removed) throw new HttpError(404, "The group no longer exists");
        long now = System.currentTimeMillis();
        i.status = "accepted";
        i.updatedAt = now;
        g.members.add(r.user.id);
        g.leftBy.remove(r.user.id);
        g.updatedAt = now;
        // The group's patients become visible to the new member, so they count as changed.
        for (Store.Patient p : store.patients) if (p.groupIds.contains(g.id)) p.updatedAt = now;
        return new Resp(200, groupJson(g, r.user));
    }

    private Resp rejectInvite(Req r, Store.Invite i) {
        i.status = "rejected";
        i.updatedAt = System.currentTimeMillis();
        return new Resp(204, null);
    }

    private Resp removePatient(Req r, Store.Group g, String patientGuid) {
        Store.Patient p = store.patientByGuid(patientGuid);
        if (p == null || !canSee(r.user, p)) throw new HttpError(404, "Patient not found");
        if (p.groupIds.remove(g.id)) p.updatedAt = System.currentTimeMillis();
        return new Resp(204, null);
    }

    // ---------------------------------------------------------------------------------------------
    // Reference data, paging, since

    private Resp specialities(Req r) {
        String province = r.q("province");
        JsonArray a = new JsonArray();
        for (JsonObject s : objects(seed.get("specialities"))) {
            // Inactive ones are listed too, flagged; the app drops them.
            if (province == null || province.equalsIgnoreCase(str(s, "province"))) a.add(s);
        }
        return new Resp(200, a);
    }

    private JsonArray seedArray(String key) {
        JsonElement e = seed.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private JsonObject seedRow(String key, long id) {
        for (JsonObject o : objects(seedArray(key))) if (o.has("id") && o.get("id").getAsLong() == id) return o;
        return null;
    }

    private static JsonArray byProvince(JsonArray rows, String province) {
        if (province == null || province.equalsIgnoreCase("ALL")) return rows;
        JsonArray a = new JsonArray();
        for (JsonObject o : objects(rows)) if (province.equalsIgnoreCase(str(o, "province"))) a.add(o);
        return a;
    }

    /** Rows changed at or after ?since= (to the second); rows without updated_at always pass. */
    private static List<JsonObject> since(JsonArray rows, Req r) {
        long since = sinceParam(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : objects(rows)) {
            if (blank(str(o, "updated_at")) || parseTime(str(o, "updated_at")) / 1000 >= since / 1000) out.add(o);
        }
        return out;
    }

    private static long sinceParam(Req r) {
        String s = r.q("since");
        return blank(s) ? Long.MIN_VALUE : parseTime(s);
    }

    private Resp paged(Req r, JsonArray rows) {
        return paged(r, objects(rows));
    }

    /** One page (x-page, from 1) of pageSize rows, with the page count in x-total-pages. */
    private Resp paged(Req r, List<JsonObject> rows) {
        int size = pageSize;
        int total = (rows.size() + size - 1) / size;
        int page = r.page();
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) a.add(rows.get(i));
        Resp resp = new Resp(200, a);
        resp.headers.put("x-total-pages", String.valueOf(total));
        resp.headers.put("x-page", String.valueOf(page));
        return resp;
    }

    // ---------------------------------------------------------------------------------------------
    // Small helpers

    static long parseTime(String s) {
        String t = s.trim();
        try {
            return OffsetDateTime.parse(t).toInstant().toEpochMilli();
        } catch (DateTimeParseException ignored) {
        }
        try {
            return LocalDateTime.parse(t).toInstant(ZoneOffset.UTC).toEpochMilli();
        } catch (DateTimeParseException ignored) {
        }
        try {
            return LocalDate.parse(t).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli();
        } catch (DateTimeParseException ignored) {
        }
        if (t.matches("-?\\d{1,18}")) return Long.parseLong(t);
        throw new HttpError(400, "Not a time: " + s + " (expected yyyy-MM-dd'T'HH:mm:ss'Z')");
    }

    static String iso(long millis) {
        return Instant.ofEpochMilli(millis).truncatedTo(ChronoUnit.SECONDS).toString();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    static String strOr(JsonObject o, String key, String fallback) {
        String s = str(o, key);
        return s == null ? fallback : s;
    }

    static long num(JsonObject o, String key, long fallback) {
        try {
            String s = str(o, key);
            return s == null || s.isBlank() ? fallback : new BigDecimal(s.trim()).longValueExact();
        } catch (ArithmeticException | NumberFormatException e) {
            return fallback;
        }
    }

    static boolean bool(JsonObject o, String key) {
        String s = str(o, key);
        return s != null && s.equalsIgnoreCase("true");
    }

    static void copyText(JsonObject from, JsonObject to, String key) {
        if (str(from, key) != null) to.addProperty(key, str(from, key));
    }

    static JsonElement orNull(JsonElement e) {
        return e == null ? JsonNull.INSTANCE : e.deepCopy();
    }

    static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    static List<JsonObject> objects(JsonElement e) {
        List<JsonObject> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (x.isJsonObject()) out.add(x.getAsJsonObject());
        return out;
    }

    static long id(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            throw new HttpError(404, "Not found: " + s);
        }
    }

    private byte[] randomBytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    static String base64(byte[] b) {
        return Base64.getEncoder().encodeToString(b);
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** PBKDF2-HMAC-SHA256 of the password with the user's salt. */
    static String hash(String password, String salt) {
        try {
            KeySpec spec = new PBEKeySpec(password.toCharArray(), Base64.getDecoder().decode(salt), 20000, 256);
            return base64(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String saveFile(String folder, String name, byte[] data) {
        try {
            Path dir = filesDir.resolve(folder);
            Files.createDirectories(dir);
            Path file = dir.resolve(name);
            Files.write(file, data);
            return file.toString();
        } catch (IOException e) {
            throw new HttpError(500, "Could not store the file: " + e.getMessage());
        }
    }

    static String safeName(String s) {
        return s.replaceAll("[^A-Za-z0-9._-]", "_");
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.put(k, v);
        }
        return out;
    }

    static final class Part {
        String name, filename, contentType;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    static Part first(Map<String, List<Part>> parts, String name) {
        List<Part> l = parts.get(name);
        return l == null || l.isEmpty() ? null : l.get(0);
    }

    static String text(Part p) {
        return p == null ? null : p.text();
    }

    /** multipart/form-data as OkHttp's MultipartBody writes it. */
    static Map<String, List<Part>> parseMultipart(byte[] body, String contentType) {
        String boundary = null;
        if (contentType != null) for (String param : contentType.split(";")) {
            String p = param.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) throw new HttpError(400, "multipart body without a boundary");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, List<Part>> parts = new LinkedHashMap<>();
        int pos = indexOf(body, delimiter, 0);
        if (pos < 0) throw new HttpError(400, "Malformed multipart body");
        pos += delimiter.length;
        while (pos + 1 < body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {
            pos += 2; // CRLF after the delimiter
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
            int end = headerEnd < 0 ? -1 : indexOf(body, next, headerEnd + 4);
            if (end < 0) throw new HttpError(400, "Malformed multipart body");
            Part part = new Part();
            for (String line : new String(body, pos, headerEnd - pos, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    part.name = dispositionParam(line, "name");
                    part.filename = dispositionParam(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring(13).trim();
                }
            }
            part.data = Arrays.copyOfRange(body, headerEnd + 4, end);
            if (part.name != null) parts.computeIfAbsent(part.name, k -> new ArrayList<>()).add(part);
            pos = end + next.length;
        }
        return parts;
    }

    private static String dispositionParam(String line, String name) {
        java.util.regex.Matcher m = Pattern.compile(";\\s*" + name + "=\"([^\"]*)\"").matcher(line);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
