/*
 * Part of the stand-in dealer server (see DealerServer): the dealers' own content. The dealer list
 * (GetPreferredDealer, from data/dealers.json), the golf banner (feedTextBanner, the unexpired
 * items of data/banners.json), the content update: the release files of data/release, one by
 * one or all in update.zip, and its version.json with the version and the file list
 * (release/dynamic/<package>/<file>), and the inbox (GetInbox, data/inbox.json).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import server.DealerServer.Request;

import static server.DealerServer.text;

class Content {

    private static final Path RELEASE = DealerServer.DATA.resolve("release");

    final JsonObject dealers;
    private final JsonArray banners;
    private final JsonObject version;
    private final JsonArray inbox;
    boolean packageOnly;

    Content() throws IOException {
        dealers = DealerServer.load("dealers.json").getAsJsonObject();
        banners = DealerServer.load("banners.json").getAsJsonArray();
        version = DealerServer.load("release/version.json").getAsJsonObject();
        inbox = DealerServer.load("inbox.json").getAsJsonArray();
    }

    /** InboxResponse: the dealers under "Items" and their popups under "Popups". */
    Object dealers(Request request) {
        return dealers;
    }

    /**
     * DFLID, u (the device): InboxResponse with the messages for every dealer's customers (no
     * DFLID), for this dealer's, and for this device (their "u"), under "Items".
     */
    Object inbox(Request request) {
        JsonArray items = new JsonArray();
        for (JsonElement message : inbox) {
            String dealer = text(message.getAsJsonObject(), "DFLID");
            String device = text(message.getAsJsonObject(), "u");
            if ((dealer.isEmpty() || dealer.equals(request.get("DFLID"))) && (device.isEmpty() || device.equals(request.get("u")))) {
                items.add(message);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("Items", items);
        return answer;
    }

    /** The banner items whose ExpirationDate ("yyyy-MM-dd HH:mm:ss") is empty or still to come. */
    Object banners(Request request) {
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        JsonArray items = new JsonArray();
        for (JsonElement banner : banners) {
            String expires = text(banner.getAsJsonObject(), "ExpirationDate");
            if (expires.isEmpty() || expires.compareTo(now) > 0) {
                items.add(banner);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("Items", items);
        return answer;
    }

    /**
     * version.json: CheckUpdateResponse with the release's version and the files it holds, which
     * the app fetches one by one; no files for a release shipped as a package, so the app fetches
     * update.zip.
     */
    private Object versionFile(Request request) throws IOException {
        JsonObject release = version.deepCopy();
        release.addProperty("MenuPackageURL", "http://" + request.host + request.path.replace("version.json", "update.zip"));
        JsonArray items = new JsonArray();
        items.add(release);
        JsonArray files = new JsonArray();
        if (!packageOnly) {
            releaseFiles().forEach(files::add);
        }
        JsonObject answer = new JsonObject();
        answer.add("Files", files);
        answer.add("Items", items);
        return answer;
    }

    /** release/dynamic/<package>/<file>: a release file, or update.zip holding all of them. */
    Object releaseFile(Request request) throws IOException {
        String name = request.path.substring(request.path.lastIndexOf('/') + 1);
        if (name.equals("version.json")) {
            return versionFile(request);
        }
        if (name.equals("update.zip")) {
            ByteArrayOutputStream zip = new ByteArrayOutputStream();
            try (ZipOutputStream out = new ZipOutputStream(zip)) {
                for (String file : releaseFiles()) {
                    out.putNextEntry(new ZipEntry(file));
                    out.write(Files.readAllBytes(RELEASE.resolve(file)));
                    out.closeEntry();
                }
            }
            return zip.toByteArray();
        }
        return releaseFiles().contains(name) ? Files.readAllBytes(RELEASE.resolve(name)) : null;
    }

    /** The release's files, by name, without its version.json. */
    private static List<String> releaseFiles() throws IOException {
        try (Stream<Path> files = Files.list(RELEASE)) {
            return files.map(file -> file.getFileName().toString())
                    .filter(name -> !name.equals("version.json")).sorted().collect(Collectors.toList());
        }
    }
}
