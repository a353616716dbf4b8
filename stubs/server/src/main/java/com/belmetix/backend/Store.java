// Storage of the Dr Bill backend stand-in (see BackendServer): users, sessions, patients, billing
// records, groups, invitations, logs. Kept in memory; saved to a JSON file when one is given.
package com.belmetix.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps users, sessions, patients, billing records, groups, invitations and log entries in plain
 * lists and maps, hands out ids from the single counter behind newId, and finds entries by linear
 * scan, returning null when nothing matches. load rebuilds the whole object from Gson JSON, giving
 * an empty store when the path is null, missing or empty or the JSON parses to null, and save
 * writes every field back, nulls included.
 */
final class Store {

    static final class User {
        long id;
        String email, firstName, lastName, phoneNumber, category;
        String passwordSalt, passwordHash;
        List<Long> acceptedAgreementIds = new ArrayList<>();
        String defaultProvince;
        long createdAt;
        int signInCount;
        List<JsonObject> profiles = new ArrayList<>();
        GoSecure goSecure = new GoSecure();
        Map<String, LinkedHashSet<Long>> favourites = new LinkedHashMap<>();
        List<JsonObject> devices = new ArrayList<>();
    }

    static final class GoSecure {
        boolean accountCompleted, drBillSetUp, selfSetUp;
        String username;
        long updatedAt;
    }

    static final class Patient {
        long id, ownerId, createdAt, updatedAt;
        String guid;
        boolean deleted;
        /** The fields the app sends (names, dates, insurance, address, ref_physician...). */
        JsonObject data = new JsonObject();
        Set<Long> groupIds = new LinkedHashSet<>();
        List<JsonObject> issues = new ArrayList<>();
        String labelPhoto;
    }

    static final class Record {
        long id, userId, createdAt, updatedAt;
        String guid;
        int status;
        String cancellationNote;
        /** The billing_record fields the app sends. */
        JsonObject data = new JsonObject();
    }

    static final class Group {
        long id, ownerId, updatedAt;
        String guid, name;
        boolean removed;
        Set<Long> members = new LinkedHashSet<>();
        /** Members who left; they still get the group once more, marked removed. */
        Set<Long> leftBy = new LinkedHashSet<>();
    }

    static final class Invite {
        long id, groupId, inviterId, updatedAt;
        String email, code, message, status;
    }

    static final class LogEntry {
        long id, receivedAt;
        Long userId;
        String email, message, file;
        long size;
    }

    long nextId = 1;
    List<User> users = new ArrayList<>();
    Map<String, Long> sessions = new LinkedHashMap<>();
    List<Patient> patients = new ArrayList<>();
    List<Record> records = new ArrayList<>();
    List<Group> groups = new ArrayList<>();
    List<Invite> invites = new ArrayList<>();
    List<LogEntry> logs = new ArrayList<>();

    long newId() {
        return nextId++;
    }

    User userById(long id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    User userByEmail(String email) {
        for (User u : users) if (u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    Patient patientById(long id) {
        for (Patient p : patients) if (p.id == id) return p;
        return null;
    }

    Patient patientByGuid(String guid) {
        for (Patient p : patients) if (p.guid.equals(guid)) return p;
        return null;
    }

    Record recordById(long id) {
        for (Record r : records) if (r.id == id) return r;
        return null;
    }

    Record recordByGuid(String guid) {
        for (Record r : records) if (r.guid.equals(guid)) return r;
        return null;
    }

    Group groupById(long id) {
        for (Group g : groups) if (g.id == id) return g;
        return null;
    }

    Group groupByGuid(String guid) {
        for (Group g : groups) if (g.guid.equals(guid)) return g;
        return null;
    }

    Invite inviteById(long id) {
        for (Invite i : invites) if (i.id == id) return i;
        return null;
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().setPrettyPrinting().create();

    static Store load(Path file) throws IOException {
        if (file == null || !Files.exists(file) || Files.size(file) == 0) return new Store();
        Store store = GSON.fromJson(Files.readString(file, StandardCharsets.UTF_8), Store.class);
        return store == null ? new Store() : store;
    }

    /** Writes to a temporary file first, so a crash never leaves half a file. */
    void save(Path file) throws IOException {
        if (file == null) return;
        Path tmp = file.resolveSibling(file.getFileName() + ".tmp");
        Files.writeString(tmp, GSON.toJson(this), StandardCharsets.UTF_8);
        Files.move(tmp, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }
}
