package com.pridelor.adlibrary;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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

/**
 * The backend stand-in for tests: a copy of stubs/backend (data file and images) in a temp dir,
 * served on a free localhost port, with the app's base URL setting pointed at it. Tests edit the
 * copy to change the answers.
 */
public final class TestBackend {

    public final BackendServer server;
    private final File data;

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
        System.clearProperty("lanress.baseUrl");
    }

    /** Changes the data file; the next request sees the change. */
    public void edit(Consumer<JsonObject> change) throws IOException {
        JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        change.accept(root);
        Files.write(data.toPath(), root.toString().getBytes(StandardCharsets.UTF_8));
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
