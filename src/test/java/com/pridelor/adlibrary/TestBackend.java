package com.pridelor.adlibrary;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import backend.BackendServer;

import com.pridelor.adlibrary.data.AdAdvId;

import org.robolectric.RuntimeEnvironment;

/**
 * The backend stand-in for tests: a copy of stubs/backend (data file and images) in a temp dir,
 * served on a free localhost port, with the app's base URL setting pointed at it. Tests edit the
 * copy to change the answers.
 */
public final class TestBackend {

    public final BackendServer server;
    private final File data;

    /** Where the build points the app when no backend runs (a localhost port nothing answers). */
    private static final String NO_BACKEND = System.getProperty("lanress.baseUrl");

    private TestBackend(BackendServer server, File data) {
        this.server = server;
        this.data = data;
    }

    public static TestBackend start() throws IOException {
        File dir = Files.createTempDirectory("backend").toFile();
        File images = new File(dir, "images");
        images.mkdirs();
        File src = new File("stubs/backend");
        Files.copy(new File(src, "data.json").toPath(), new File(dir, "data.json").toPath());
        for (File f : new File(src, "images").listFiles()) {
            Files.copy(f.toPath(), new File(images, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        BackendServer server = BackendServer.start(0, new File(dir, "data.json"));
        System.setProperty("lanress.baseUrl", server.baseUrl());
        return new TestBackend(server, new File(dir, "data.json"));
    }

    public void stop() {
        server.stop();
        if (NO_BACKEND == null) {
            System.clearProperty("lanress.baseUrl");
        } else {
            System.setProperty("lanress.baseUrl", NO_BACKEND);
        }
    }

    /** Changes the data file; the next request sees the change. */
    public void edit(Consumer<JsonObject> change) throws IOException {
        JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        change.accept(root);
        Files.write(data.toPath(), root.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The "data" object of an endpoint's reply in the data file. */
    public JsonObject read(String path) throws IOException {
        return data(JsonParser.parseString(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)).getAsJsonObject(), path);
    }

    /**
     * What the app's start leaves when its ad/advIdConfig request is answered in time (it waits
     * only 100 ms, then falls back to defaults without these slots): the networks' ids stored and
     * both SDKs started.
     */
    public void adSdksStarted() throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        new IDRepository().init(app);
        new IDRepository().saveAdvId(app, new Gson().fromJson(read("ad/advIdConfig"), AdAdvId.class));
        QAdSdk.getInstance().initGDTSDK(app);
        QAdSdk.getInstance().initTTAdSdk(app);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The "data" object of an endpoint's reply. */
    public static JsonObject data(JsonObject root, String path) {
        return root.getAsJsonObject(path).getAsJsonObject("data");
    }

    public long count(String prefix) {
        return server.requests().stream().filter(r -> r.startsWith(prefix)).count();
    }

    /** Runs the main looper until the condition holds (the HTTP answers arrive on other threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            // Advancing the looper clock also lets layout passes (Choreographer frames) run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        throw new AssertionError("timed out waiting");
    }
}
