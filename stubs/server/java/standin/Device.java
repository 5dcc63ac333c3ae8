// The device's part of the start, and no more: under Robolectric (the host here) it starts the
// stand-in servers, trusts the sign-in stand-in's certificate, points the app at the stand-ins
// through the app's own "BOOTSTRAP_URL" setting, has a browser installed, answers the browser
// pages the app opens by asking the sign-in stand-in and handing the redirect back, and brings
// up each activity the app starts, in turn.
package standin;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.Security;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import pt.nos.net.AppInstance;
import pt.nos.net.R;
import pt.nos.net.activities.MainActivity;
import pt.nos.net.activities.RouterSelectionActivity;
import pt.nos.net.activities.SplashScreenActivity;
import pt.nos.net.cache.MemoryCacheOrchestrator;

import static org.robolectric.Shadows.shadowOf;

/**
 * Usage from a Robolectric test:
 * <pre>
 *     try (Device device = Device.start()) {
 *         device.launch();
 *         Activity main = device.signIn();
 *     }
 * </pre>
 * Every wait is bounded by {@link #TIMEOUT_MS}; time on the main looper's clock passes as it does
 * on the wall clock while the device waits.
 */
public final class Device implements Closeable {

    public static final long TIMEOUT_MS = 20_000;
    /** How long nothing must happen for the app to count as resting. */
    private static final long QUIET_MS = 400;
    private static final String BROWSER_PACKAGE = "standin.browser";

    /** The static fields where the app keeps process-wide state ("class#field"): empty when a process starts. */
    private static final String[] PROCESS_STATE = {
            "pt.nos.net.StaticClass#mNOSAuth", "pt.nos.net.StaticClass#myBootstrap",
            "pt.nos.net.StaticClass#access_token", "pt.nos.net.StaticClass#refresh_token",
            "pt.nos.net.StaticClass#deviceListManager", "pt.nos.nosauth.NOSAuth#INSTANCE_REF",
            "pt.nos.nosauth.managers.AuthStateManager#INSTANCE"};

    /** An activity on the back stack. */
    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final Entry caller;
        boolean resumed;

        Entry(ActivityController<? extends Activity> controller, Intent intent, Entry caller) {
            this.controller = controller;
            this.intent = intent;
            this.caller = caller;
        }

        Activity activity() {
            return controller.get();
        }
    }

    private final StandIns standIns;
    private final Application app;
    private final SSLSocketFactory previousFactory;
    private final HostnameVerifier previousVerifier;
    private final List<Entry> stack = new ArrayList<>();
    private final List<String> browsed = new ArrayList<>();
    private boolean closeNextPage;
    private long clock = System.nanoTime();

    private Device(StandIns standIns) throws IOException {
        this.standIns = standIns;
        this.app = RuntimeEnvironment.getApplication();
        previousFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        previousVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
        HttpsURLConnection.setDefaultSSLSocketFactory(SignInServer.clientSocketFactory());
        HostnameVerifier local = SignInServer.hostnameVerifier();
        HttpsURLConnection.setDefaultHostnameVerifier(
                (host, session) -> local.verify(host, session) || previousVerifier.verify(host, session));
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("BOOTSTRAP_URL", standIns.bootstrapUrl()).commit();
        installBrowser();
        forgetProcessState();
    }

    /** Starts the stand-ins and sets the device up for them (see the top of this file). */
    public static Device start() throws IOException {
        // The JDK's TLS, which the sign-in stand-in serves with, fails on JDK 17 when Robolectric's
        // Conscrypt is the first security provider; the device speaks TLS with the JDK's own.
        Security.removeProvider("Conscrypt");
        StandIns standIns = StandIns.start();
        try {
            return new Device(standIns);
        } catch (IOException | RuntimeException e) {
            standIns.close();
            throw e;
        }
    }

    public StandIns standIns() {
        return standIns;
    }

    /* The app */

    /** Starts the app as the launcher does: SplashScreenActivity, then runs until it has nothing to do now. */
    public SplashScreenActivity launch() {
        ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setClassName(app, SplashScreenActivity.class.getName()));
        Entry entry = new Entry(controller, controller.getIntent(), null);
        stack.add(entry);
        controller.setup();
        entry.resumed = true;
        step();
        return controller.get();
    }

    /**
     * A later start of the app: every activity goes, the process state with it (what the app keeps
     * in SharedPreferences stays), and the launcher starts the app again.
     */
    public SplashScreenActivity relaunch() {
        while (!stack.isEmpty()) {
            destroy(stack.remove(stack.size() - 1));
        }
        clearStartedActivities();
        // Unlike a new process, only the PROCESS_STATE fields are cleared and the same Application
        // object stays, so its bootstrap and cache are reset by hand; every other static keeps its
        // value.
        forgetProcessState();
        ((AppInstance) app).setMyBootstrap(null);
        ((AppInstance) app).setCacheOrchestrator(new MemoryCacheOrchestrator());
        return launch();
    }

    /** The activity on top of the back stack, or null. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity();
    }

    /** The top activity as the given class; fails if it is another one. */
    public <T extends Activity> T top(Class<T> type) {
        Activity top = top();
        if (!type.isInstance(top)) {
            throw new AssertionError("expected " + type.getSimpleName() + " on top, found " + describe());
        }
        return type.cast(top);
    }

    /**
     * From the launched splash screen (launched here if it isn't yet): presses the login button,
     * answers the sign-in page and returns the activity where the app comes to rest, or the splash
     * screen with the dialog it shows.
     */
    public Activity signIn() {
        if (stack.isEmpty()) {
            launch();
        }
        until(() -> top() instanceof SplashScreenActivity && isShown(top().findViewById(R.id.btn_login)));
        click(top().findViewById(R.id.btn_login));
        until(() -> top() instanceof MainActivity || top() instanceof RouterSelectionActivity || dialog() != null);
        rest();
        return top();
    }

    /** The user closes the next page the browser opens instead of signing in. */
    public void closeNextBrowserPage() {
        closeNextPage = true;
    }

    /** URLs the browser opened, in order. */
    public List<String> browsed() {
        return new ArrayList<>(browsed);
    }

    /* Waiting */

    /** Runs the device until the condition holds; fails after {@link #TIMEOUT_MS}. */
    public void until(BooleanSupplier condition) {
        until(() -> condition.getAsBoolean() ? Boolean.TRUE : null);
    }

    /** Runs the device until the supplier gives non-null, and returns that; fails after {@link #TIMEOUT_MS}. */
    public <T> T until(Supplier<T> nonNull) {
        long deadline = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            step();
            T value = nonNull.get();
            if (value != null) {
                return value;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out after " + TIMEOUT_MS + " ms; " + describe());
            }
            pause();
        }
    }

    /** Runs the device until nothing has happened for a moment (bounded by {@link #TIMEOUT_MS}). */
    public void rest() {
        long deadline = System.currentTimeMillis() + TIMEOUT_MS;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < deadline) {
            if (step()) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince >= QUIET_MS) {
                return;
            }
            pause();
        }
    }

    /** Lets time pass on the main looper's clock at once (timers and polls due in that time run). */
    public void idleFor(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        step();
    }

    /**
     * One round: runs what is due on the main looper, brings up the activities the app started,
     * answers browser pages, and takes finished activities off the stack.
     *
     * @return whether anything happened
     */
    public boolean step() {
        boolean busy = false;
        for (int round = 0; round < 100; round++) {
            long now = System.nanoTime();
            boolean ran = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(Math.max(0, now - clock)));
            clock = now;
            boolean moved = false;
            Object[] started;
            while ((started = nextStarted()) != null) {
                open((Intent) started[0], (Integer) started[1]);
                moved = true;
            }
            moved |= reap();
            if (!ran && !moved) {
                return busy;
            }
            busy = true;
        }
        return busy;
    }

    /* What the user sees */

    /** The dialog showing now over one of the app's live activities, or null. */
    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        for (Entry entry : stack) {
            if (entry.activity() == context) {
                return dialog;
            }
        }
        return null;
    }

    /** The texts visible on the top activity and on the dialog over it. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        if (top() != null) {
            texts.addAll(texts(top().getWindow().getDecorView()));
        }
        if (dialog() != null) {
            texts.addAll(texts(dialog().getWindow().getDecorView()));
        }
        return texts;
    }

    /** The texts of the visible TextViews (buttons included) under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0
                    && view.getGlobalVisibleRect(new Rect())) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    public static boolean isShown(View view) {
        return view != null && view.isShown();
    }

    /** Clicks the view as the user would, then runs the device until nothing is due. */
    public void click(View view) {
        if (!isShown(view)) {
            throw new AssertionError("not shown: " + view + "; " + describe());
        }
        // performClick does not check isEnabled, so a disabled view is clicked here, where a
        // user's touch would do nothing.
        view.performClick();
        step();
    }

    /** Presses one of the showing dialog's buttons (DialogInterface.BUTTON_POSITIVE, ...). */
    public void press(int whichButton) {
        Dialog dialog = dialog();
        if (dialog == null) {
            throw new AssertionError("no dialog; " + describe());
        }
        Button button;
        if (dialog instanceof android.support.v7.app.AlertDialog) {
            button = ((android.support.v7.app.AlertDialog) dialog).getButton(whichButton);
        } else {
            button = ((android.app.AlertDialog) dialog).getButton(whichButton);
        }
        click(button);
    }

    /** Draws the top activity's window into a PNG (use with @GraphicsMode(NATIVE)). */
    public void screenshot(File png) throws IOException {
        View decor = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File parent = png.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** One line for failure messages: the stack, the dialog and the visible texts. */
    public String describe() {
        StringBuilder text = new StringBuilder("stack: [");
        for (Entry entry : stack) {
            text.append(entry.activity().getClass().getSimpleName()).append(entry.resumed ? "" : " (stopped)")
                    .append(entry == stack.get(stack.size() - 1) ? "" : ", ");
        }
        text.append("]");
        Dialog dialog = dialog();
        if (dialog != null) {
            text.append(", dialog: ").append(texts(dialog.getWindow().getDecorView()));
        }
        if (top() != null) {
            text.append(", texts: ").append(texts(top().getWindow().getDecorView()));
        }
        return text.toString();
    }

    @Override
    public void close() {
        while (!stack.isEmpty()) {
            try {
                destroy(stack.remove(stack.size() - 1));
            } catch (RuntimeException ignored) {
                // the test is over; what matters is that the servers stop
            }
        }
        standIns.close();
        HttpsURLConnection.setDefaultSSLSocketFactory(previousFactory);
        HttpsURLConnection.setDefaultHostnameVerifier(previousVerifier);
    }

    /* Activities */

    /** The next activity the app started, as {intent, requestCode}, or null. */
    private Object[] nextStarted() {
        Object instrumentation = Shadow.extract(
                ((android.app.ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation());
        try {
            Method next = instrumentation.getClass().getDeclaredMethod("getNextStartedActivityForResult");
            next.setAccessible(true);
            ShadowActivity.IntentForResult started = (ShadowActivity.IntentForResult) next.invoke(instrumentation);
            if (started == null) {
                return null;
            }
            shadowOf(app).getNextStartedActivity(); // the same start, in Robolectric's other list
            return new Object[]{started.intent, started.requestCode};
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void clearStartedActivities() {
        while (nextStarted() != null) {
            // dropped: they belonged to the activities just gone
        }
    }

    /** Brings up what the intent names, as the system would. */
    private void open(Intent intent, int requestCode) {
        Uri data = intent.getData();
        if (Intent.ACTION_VIEW.equals(intent.getAction()) && data != null
                && ("http".equals(data.getScheme()) || "https".equals(data.getScheme()))) {
            browse(data.toString());
            return;
        }
        ComponentName component = intent.getComponent();
        if (component == null) {
            // The first match is taken; Android shows a chooser when several activities match and
            // none is the default.
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
            if (found.isEmpty()) {
                throw new AssertionError("no activity for " + intent);
            }
            component = new ComponentName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
            intent = new Intent(intent).setComponent(component);
        }
        int launchMode;
        Class<? extends Activity> type;
        try {
            launchMode = app.getPackageManager().getActivityInfo(component, 0).launchMode;
            type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new AssertionError("not an activity of the app: " + intent, e);
        }
        Entry caller = requestCode >= 0 && !stack.isEmpty() ? stack.get(stack.size() - 1) : null;

        Entry existing = null;
        for (Entry entry : stack) {
            if (entry.activity().getClass() == type && !entry.activity().isFinishing()) {
                existing = entry;
            }
        }
        boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        // singleInstance is handled like singleTask inside the one stack; Android gives such an
        // activity a task of its own.
        boolean reuse = launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                || launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE
                || (existing != null && existing == stack.get(stack.size() - 1)
                && (launchMode == ActivityInfo.LAUNCH_SINGLE_TOP
                || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0));
        if (existing != null && (reuse || clearTop)) {
            while (stack.get(stack.size() - 1) != existing) {
                destroy(stack.remove(stack.size() - 1));
            }
            if (reuse || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                if (existing.resumed) {
                    existing.controller.pause();
                    existing.controller.newIntent(intent);
                    existing.controller.resume();
                } else {
                    existing.controller.newIntent(intent);
                    existing.controller.restart().resume();
                    existing.resumed = true;
                }
                return;
            }
            stack.remove(existing);
            destroy(existing);
        }
        // The old top is paused and stopped before the new activity is created; on Android it
        // stops only after the new one resumes.
        coverTop();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        Entry entry = new Entry(controller, intent, caller);
        stack.add(entry);
        controller.setup();
        entry.resumed = true;
    }

    /** Takes finished activities off the stack, hands results back and resumes the new top. */
    private boolean reap() {
        boolean moved = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry entry = stack.get(i);
            if (!entry.activity().isFinishing()) {
                continue;
            }
            // The finished activity is destroyed before its caller gets the result and resumes; on
            // Android its stop and destroy come after the caller resumes.
            stack.remove(i);
            destroy(entry);
            if (entry.caller != null && stack.contains(entry.caller)) {
                ShadowActivity result = shadowOf(entry.activity());
                shadowOf(entry.caller.activity()).receiveResult(entry.intent, result.getResultCode(),
                        result.getResultIntent());
            }
            moved = true;
        }
        if (moved && !stack.isEmpty()) {
            Entry top = stack.get(stack.size() - 1);
            if (!top.resumed) {
                top.controller.restart().resume();
                top.resumed = true;
            }
        }
        return moved;
    }

    /** The top activity goes to the background (something covers it). */
    private void coverTop() {
        if (!stack.isEmpty()) {
            Entry top = stack.get(stack.size() - 1);
            if (top.resumed) {
                top.controller.pause().stop();
                top.resumed = false;
            }
        }
    }

    private void destroy(Entry entry) {
        if (entry.resumed) {
            entry.controller.pause();
        }
        if (entry.resumed || !entry.activity().isDestroyed()) {
            entry.controller.stop().destroy();
        }
        entry.resumed = false;
    }

    /* The browser */

    /**
     * Opens the page: the sign-in stand-in answers with a redirect, which goes back to the app
     * as a VIEW intent, as the system hands it over. If the user closes the page instead, the app
     * comes back to the front as it was.
     */
    private void browse(String url) {
        browsed.add(url);
        coverTop();
        String location = null;
        if (!closeNextPage) {
            location = redirect(url);
        }
        closeNextPage = false;
        // A page that answers with anything but a redirect counts as closed by the user; a real
        // browser would show it and wait.
        if (location == null) {
            if (!stack.isEmpty()) {
                Entry top = stack.get(stack.size() - 1);
                top.controller.restart().resume();
                top.resumed = true;
            }
            return;
        }
        Intent redirect = new Intent(Intent.ACTION_VIEW, Uri.parse(location))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        open(redirect, -1);
    }

    /** The Location the page answers with, or null when it answers anything else. */
    private static String redirect(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection instanceof HttpsURLConnection) {
                ((HttpsURLConnection) connection).setSSLSocketFactory(SignInServer.clientSocketFactory());
                ((HttpsURLConnection) connection).setHostnameVerifier(SignInServer.hostnameVerifier());
            }
            connection.setInstanceFollowRedirects(false);
            connection.setConnectTimeout((int) TIMEOUT_MS);
            connection.setReadTimeout((int) TIMEOUT_MS);
            int status = connection.getResponseCode();
            String location = connection.getHeaderField("Location");
            connection.disconnect();
            return status / 100 == 3 ? location : null;
        } catch (IOException e) {
            throw new AssertionError("the browser could not open " + url, e);
        }
    }

    /** A browser the package manager lists for http and https, as AppAuth's BrowserSelector looks for. */
    private void installBrowser() {
        PackageInfo info = new PackageInfo();
        info.packageName = BROWSER_PACKAGE;
        info.versionName = "1.0";
        info.signatures = new Signature[]{new Signature("0102030405060708")};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = BROWSER_PACKAGE;
        info.applicationInfo.name = "Browser";
        shadowOf(app.getPackageManager()).installPackage(info);

        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        ComponentName browser = new ComponentName(BROWSER_PACKAGE, BROWSER_PACKAGE + ".BrowserActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);
    }

    /* The process */

    /** A new process: the app's static state starts empty again. */
    private static void forgetProcessState() {
        for (String name : PROCESS_STATE) {
            try {
                String[] parts = name.split("#");
                Field field = Class.forName(parts[0]).getDeclaredField(parts[1]);
                field.setAccessible(true);
                if (field.getType() == AtomicReference.class) {
                    ((AtomicReference<?>) field.get(null)).set(null);
                } else {
                    field.set(null, null);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static void pause() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
