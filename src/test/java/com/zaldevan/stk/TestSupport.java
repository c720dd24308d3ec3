package com.zaldevan.stk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldevan.stk.Utility.SessionManager;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/**
 * Runs the backend stand-in of stubs/backend (its README command) for the tests, signs a customer
 * in, waits for the answers that Volley hands to the main looper, and reads the rows of a list.
 */
final class TestSupport {
    private static Process process;

    private TestSupport() {
    }

    /** Starts the stand-in unless one already listens at the address that main_base_url names. */
    static synchronized void startBackend() throws Exception {
        if (listening()) {
            return;
        }
        process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/backend/StkBackend.java")
                .redirectErrorStream(true).redirectOutput(new File("target/backend.log")).start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        waitFor(TestSupport::listening);
    }

    /** Stops the stand-in that startBackend() began, so that the app finds no server. */
    static synchronized void stopBackend() throws Exception {
        if (process != null) {
            process.destroy();
            process.waitFor();
            process = null;
        }
    }

    private static boolean listening() {
        try (Socket socket = new Socket("127.0.0.1", 8089)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Signs the customer in as a right OTP does. */
    static void signIn(String customerCode) {
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        session.createLoginSession(customerCode);
        session.saveUserId(customerCode);
    }

    /** Runs the main looper until the condition holds, for at most 30 seconds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The view with that id in row i of the list, once the list is laid out. */
    static TextView rowView(RecyclerView list, int i, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(i).findViewById(id);
    }
}
