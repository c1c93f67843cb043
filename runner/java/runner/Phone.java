/*
 * Simulates a person using the app inside Robolectric, one text action at a time. act splits each
 * line into a verb and its arguments and launches the launcher activity on the first real action.
 * It dispatches to the action methods and then runs one settle pass. settle advances the main
 * looper in 100 ms steps, follows activities the app started, drops finished ones, and lets browse
 * act on texture views and web views. Shared state: stack holds the activity controllers with the
 * top one last, background marks the home screen, and out collects everything println writes for
 * the current line. Views are looked up only in windows(): the top activity's decor view plus each
 * showing dialog.
 */
package runner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import stubs.host.Host;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone, inside Robolectric: its screen and the user's finger, for the start command and the
 * tests. It launches the manifest's launcher activity, follows every activity the app starts, and
 * performs one action a line (see the README). It only does what a person and the phone would do;
 * it never calls the app's code to skip a step.
 */
public class Phone {

    /**
     * Activity controllers in start order; the last entry is the top activity, and start and
     * finished keep each one's lifecycle state in step with its position.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * How many toasts show has already reported; show prints the latest toast only when the shown
     * count has grown past this.
     */
    private int toastsSeen;
    /** After "home": the app's top activity is stopped, the launcher is in front. */
    private boolean background;

    /**
     * Collects what println writes during one act call; act empties it first and returns its
     * contents, so each call reports only its own output.
     */
    private final StringBuilder out = new StringBuilder();

    /** Performs one action line (see the README) and returns what the phone showed meanwhile. */
    public String act(String line) {
        out.setLength(0);
        line = line.trim();
        // A blank line, or one starting with #, does nothing and shows nothing.
        if (line.isEmpty() || line.startsWith("#")) {
            return "";
        }
        try {
            // The first other action launches the app, except tablet: its qualifiers are set
            // before any activity exists, and the next action then builds the first screen under
            // them.
            if (stack.isEmpty() && !line.equals("tablet")) {
                launch();
            }
            // The first word is the verb and the rest the arguments: "wait 2" gives verb wait and
            // args "2", while "show" gives args "".
            String verb = line.split(" ", 2)[0];
            act(verb, line.contains(" ") ? line.split(" ", 2)[1] : "");
            // Every action ends with one zero-second settle pass, so activities it started or
            // finished, and looper work it posted, appear in this line's output.
            settle(0);
        } catch (Throwable t) {
            // Any Throwable, including a bad argument or a failed lookup, becomes one "! " line in
            // the output instead of ending the run.
            println("! " + t);
        }
        return out.toString();
    }

    private void println(String text) {
        out.append(text).append('\n');
    }

    private void launch() throws Exception {
        Host.start();
        // view animations run as the phone draws its frames (an endless blink must not hold the clock)
        org.robolectric.shadows.ShadowView.setUseRealViewAnimations(true);
        // the phone's document picker ("file" answers it)
        ComponentName picker = new ComponentName("com.android.documentsui", "com.android.documentsui.picker.PickActivity");
        // Matches open-document and get-content requests of any MIME type in the openable
        // category, so such an intent resolves to an activity as it would on a phone.
        android.content.IntentFilter filter = new android.content.IntentFilter();
        for (String action : new String[]{Intent.ACTION_OPEN_DOCUMENT, Intent.ACTION_GET_CONTENT}) {
            filter.addAction(action);
        }
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_OPENABLE);
        filter.addDataType("*/*");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(picker);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(picker, filter);
        // the phone's media player plays what it can load: a WAV file's length from its header
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(Phone::media);
        // the phone's back camera (PhoneCamera), mounted turned as phones' cameras are
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, back);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // Takes the first launcher activity of the app's own package; a manifest with none makes
        // get(0) throw, which act reports as a "!" line.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        start(main.setClassName(app, info.activityInfo.name));
    }

    private void act(String verb, String args) throws Exception {
        // a holds space-separated arguments for the verbs that take several; verbs with free text,
        // such as tap and type, use args whole.
        String[] a = args.split(" ");
        switch (verb) {
            case "show": show(); break;
            case "tap": tap(args); break;
            case "type": type(args); break;
            // "pick <name> <row>": a name without spaces and an integer row.
            case "pick": pick(a[0], Integer.parseInt(a[1])); break;
            case "back": back(); break;
            case "menu": menu(args); break;
            case "wait": settle(Double.parseDouble(args)); break;
            case "shot": shot(args); break;
            case "gps": gps(Double.parseDouble(a[0]), Double.parseDouble(a[1])); break;
            // "push <title> <body>": the first word is the title and the rest, which may contain
            // spaces, is the body.
            case "push": push(a[0], args.substring(a[0].length()).trim()); break;
            case "finger": ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully(); break;
            // A landscape xlarge screen of 1280 by 800 dp.
            case "tablet": RuntimeEnvironment.setQualifiers("w1280dp-h800dp-xlarge-land-mdpi"); break;
            case "draw": draw(args); break;
            case "photo": photo(args); break;
            case "allow": case "deny": answer(verb.equals("allow")); break;
            case "network": network(args.equals("on")); break;
            case "home": home(); break;
            case "chatbot": if (args.equals("off")) Host.chat.stop(); else Host.chat.start(); break;
            case "file": file(args); break;
            case "scan": scan(args); break;
            default: println("! unknown action " + verb);
        }
    }

    // ---- activities

    public Activity top() {
        // null before the first launch and after the last activity has closed.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Brings the activity an intent names to the front, as the system would. An implicit intent is
     * followed only when its first match lies in the app's package. A running singleTask activity
     * is reused. FLAG_ACTIVITY_CLEAR_TASK empties the stack. Otherwise the visible top is paused
     * and stopped, and a new controller is set up and pushed.
     */
    private void start(Intent intent) throws Exception {
        ComponentName component = intent.getComponent();
        if (component == null) {
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
            if (found.isEmpty() || !found.get(0).activityInfo.packageName.equals(app.getPackageName())) {
                // A chooser is reported by the intent it wraps, so the line names the real
                // destination and adds its data URI when there is one.
                Intent shown = Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
                println("(opens outside the app" + (shown == intent ? "" : ", through a chooser") + ": " + shown
                        + (shown.getDataString() == null ? "" : " " + shown.getDataString()) + ")");
                return;
            }
            component = new ComponentName(app, found.get(0).activityInfo.name);
        }
        // An activity the package manager can't find is treated as the standard launch mode, so a
        // new instance is always pushed for it.
        int mode;
        try {
            mode = app.getPackageManager().getActivityInfo(component, 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            mode = android.content.pm.ActivityInfo.LAUNCH_MULTIPLE;
        }
        // Searches down from the top for a live instance of the same class; instances that are
        // finishing don't count, and running stays -1 when none is found.
        int running = stack.size() - 1;
        while (running >= 0 && (!stack.get(running).get().getClass().getName().equals(component.getClassName())
                || stack.get(running).get().isFinishing())) {
            running--;
        }
        // singleTask reuse applies only to a live instance and only without CLEAR_TASK; a
        // CLEAR_TASK intent always rebuilds the stack below.
        if (running >= 0 && mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK
                && (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) == 0) {
            // the manifest's singleTask: the running one comes to the front, what is above it closes, it gets the intent
            boolean inFront = running == stack.size() - 1 && !background;
            while (stack.size() > running + 1) {
                stack.remove(stack.size() - 1).pause().stop().destroy();
            }
            ActivityController<? extends Activity> target = stack.get(running);
            if (inFront) {
                target.pause();
            } else {
                target.restart().start();
            }
            // The new intent arrives between pause and resume, the same order the lifecycle uses
            // for onNewIntent.
            target.newIntent(intent).resume();
            background = false;
            println("(screen: " + target.get().getClass().getSimpleName() + ")");
            return;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                stack.remove(stack.size() - 1).pause().stop().destroy();
            }
        } else if (!stack.isEmpty() && !top().isFinishing() && !background) {
            // A finishing top is left to finished, and a backgrounded top was already stopped by
            // home, so only a live visible top is paused and stopped here.
            stack.get(stack.size() - 1).pause().stop();
        }
        background = false;
        // A class name that isn't an Activity makes asSubclass throw a ClassCastException, which
        // act reports.
        Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        try {
            // setup takes the new activity through create, start and resume and makes it visible
            // before it is pushed.
            stack.add(Robolectric.buildActivity(type, intent).setup());
        } catch (LinkageError e) {
            // a library's activity whose own libraries this build lacks: say what was asked, stay
            println("(" + type.getSimpleName() + " can't run here: " + e + "; started with " + intent.getExtras() + ")");
            // Brings back the previous top, stopped above, so the screen stays where it was; after
            // CLEAR_TASK the stack is empty and nothing returns.
            if (!stack.isEmpty() && !top().isDestroyed()) {
                stack.get(stack.size() - 1).restart().start().resume();
            }
            return;
        }
        println("(screen: " + type.getSimpleName() + ")");
    }

    /** Runs the main looper for the given seconds of both clock and real time, following the app. */
    private void settle(double seconds) throws Exception {
        // With 0 seconds, end is now and the loop runs exactly once. "wait 1" repeats rounds until
        // a second of wall time has passed; each round moves the looper clock 100 ms and sleeps 50
        // ms. After that, a wait keeps going while a progress dialog shows, for at most 30 more
        // seconds.
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next;
            // Activities the app started during the idle are followed one by one in order; each
            // start may itself print a screen line or an outside-the-app line.
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                start(next);
            }
            // Walks from the top down, so removing index i does not shift the entries still to be
            // checked.
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity activity = stack.get(i).get();
                if (activity.isFinishing() || activity.isDestroyed()) {
                    finished(i);
                }
            }
            // Browsing every window each round lets a preview or web view that appeared during
            // this settle be handled before the action's output is returned.
            for (View root : windows()) {
                browse(root);
            }
            if (seconds > 0) {
                Thread.sleep(50);
            }
        } while (System.currentTimeMillis() < end
                || (seconds > 0 && busy() && System.currentTimeMillis() < end + 30000));
    }

    /** A progress dialog is up: a person waits for it to go away. */
    private boolean busy() {
        // getShownDialogs can still list dialogs that have been dismissed, so only one that is
        // showing counts.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog instanceof android.app.ProgressDialog) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes the controller at index and destroys its activity unless the app already has. When
     * it was the top, its result goes to the activity below, which is brought back.
     */
    private void finished(int index) {
        ActivityController<? extends Activity> gone = stack.remove(index);
        Activity activity = gone.get();
        if (!activity.isDestroyed()) {
            gone.pause().stop().destroy();
        }
        // After the removal, index == stack.size() means the removed entry was the top; index > 0
        // means an activity remains below it.
        if (index > 0 && index == stack.size()) {
            Activity below = top();
            // Only a pending startActivityForResult request of the activity below receives the
            // result code and data the finished one set; peeking first leaves the queue alone when
            // there is none.
            Intent request = shadowOf(below).peekNextStartedActivityForResult() == null ? null
                    : shadowOf(below).getNextStartedActivityForResult().intent;
            if (request != null) {
                shadowOf(below).receiveResult(request, shadowOf(activity).getResultCode(),
                        shadowOf(activity).getResultIntent());
            }
            stack.get(stack.size() - 1).restart().start().resume();
            println("(screen: " + below.getClass().getSimpleName() + ")");
        } else if (stack.isEmpty()) {
            println("(the app closed)");
        }
    }

    // ---- what the eyes see

    private List<View> windows() {
        // Roots of what a person sees: the top activity's decor first, then each showing dialog's.
        // The list is empty while the app is in the background, so nothing on the app can be found
        // or tapped.
        List<View> roots = new ArrayList<>();
        if (background) {
            return roots;
        }
        if (top() != null) {
            roots.add(top().getWindow().getDecorView());
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        return roots;
    }

    private void show() {
        // In the background, no activity is reported and windows() is empty, but the prompt,
        // permission, toast and notification checks below still run.
        Activity activity = background ? null : top();
        println("activity: " + (activity == null ? "none" : activity.getClass().getName()));
        if (background) {
            println("screen: the home screen (the app is in the background)");
        }
        // Lists every fragment the manager holds, marking those not visible as hidden.
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                println("fragment: " + f.getClass().getName() + (f.isVisible() ? "" : " (hidden)"));
            }
        }
        List<View> roots = windows();
        // The first root is labelled screen and any later ones dialog, following windows() order.
        for (int i = 0; i < roots.size(); i++) {
            println(i == 0 ? "screen:" : "dialog:");
            dump(roots.get(i), "  ");
        }
        android.hardware.biometrics.BiometricPrompt prompt = ShadowBiometricPrompt.getCurrentPrompt();
        if (prompt != null) {
            println("biometric prompt: " + prompt.getTitle() + " | " + prompt.getSubtitle());
        }
        // Compared by reference with the request recorded by allow or deny, so a request already
        // answered is not listed again.
        Object asked = top() == null ? null : shadowOf(top()).getLastRequestedPermission();
        if (asked != null && asked != answered) {
            println("permission request: " + String.join(", ", ((org.robolectric.shadows.ShadowActivity.PermissionsRequest) asked).requestedPermissions));
        }
        // Only the latest toast is printed, even if several were shown since the last show.
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // All notifications the manager has recorded are printed on every show, not only the new
        // ones.
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            println("notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + " | " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
    }

    /**
     * Prints one line per shown view that means something to the eye, prefixed with its id name
     * when it has one. Each row of a list or recycler adds "  <index>: " to the prefix of
     * everything inside it, so nested rows build up prefixes such as "  1:   0: ".
     */
    private void dump(View view, String indent) {
        // A ViewPager lays its pages side by side; only the child whose left edge equals pageLeft
        // is the page in view. With width 1080, margin 0 and item 2, that is the child at left
        // 2160.
        if (!view.isShown() || view.getParent() instanceof ViewPager && view.getLeft() != pageLeft((ViewPager) view.getParent())) {
            return; // hidden, or a pager's page beside the one it settles on
        }
        String id = idName(view);
        String what = null;
        // EditText and CompoundButton are TextViews, so they must be tested before the TextView
        // branch; a TextView with empty text prints nothing.
        if (view instanceof EditText) {
            EditText field = (EditText) view;
            what = "field \"" + field.getText() + "\"" + (field.getHint() == null ? "" : " hint \"" + field.getHint() + "\"")
                    + (field.getError() == null ? "" : " error \"" + field.getError() + "\"");
        } else if (view instanceof CompoundButton) {
            CompoundButton box = (CompoundButton) view;
            what = (box.isChecked() ? "[x] " : "[ ] ") + box.getText();
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            what = (view.isClickable() ? "button \"" : "\"") + ((TextView) view).getText() + "\"";
        } else if (view instanceof RatingBar) {
            what = "rating " + ((RatingBar) view).getRating() + " of " + ((RatingBar) view).getNumStars();
        } else if (view instanceof ImageView && view.isClickable()) {
            what = "image button";
        } else if (view instanceof AdapterView || view instanceof RecyclerView) {
            what = "list";
        } else if (view instanceof WebView) {
            ShadowWebView web = shadowOf((WebView) view);
            // The page text comes from loadDataWithBaseURL, then loadData, then a fetch of the
            // last URL. Tags become spaces and whitespace runs collapse, so
            // "<p>Hi</p>\n<b>you</b>" prints as "Hi you". When nothing can be had, the URL itself
            // is printed.
            String page = web.getLastLoadDataWithBaseURL() != null ? web.getLastLoadDataWithBaseURL().data
                    : web.getLastLoadData() != null ? web.getLastLoadData().data : fetch(web.getLastLoadedUrl());
            what = "web page " + (page != null
                    ? "\"" + page.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim() + "\""
                    : web.getLastLoadedUrl());
        }
        if (what != null) {
            println(indent + (id == null ? "" : "[" + id + "] ") + what);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Only children of a list or recycler get a row prefix; other groups pass their
                // indent through unchanged.
                dump(group.getChildAt(i), indent + (view instanceof AdapterView || view instanceof RecyclerView ? "  " + i + ": " : ""));
            }
        }
    }

    /**
     * The left edge of the page in view: each page takes the pager's width plus the page margin.
     */
    private static int pageLeft(ViewPager pager) {
        return pager.getCurrentItem() * (pager.getWidth() + pager.getPageMargin());
    }

    /**
     * The last URL handled for each web view; weak keys let a discarded web view be collected, and
     * a URL is handled once until the view loads a different one.
     */
    private final java.util.Map<WebView, String> visited = new java.util.WeakHashMap<>();

    /**
     * The phone's display gives a camera preview its surface; its web engine goes to the address a
     * web view was given, and tells its client where it landed (after redirects).
     */
    private void browse(View view) {
        if (view instanceof TextureView && !((TextureView) view).isAvailable() && view.isShown() && view.getWidth() > 0
                && ((TextureView) view).getSurfaceTextureListener() != null) {
            // the display gives a shown texture view (a camera preview) its surface; Robolectric gives none
            TextureView texture = (TextureView) view;
            texture.setSurfaceTexture(new android.graphics.SurfaceTexture(false));
            texture.getSurfaceTextureListener().onSurfaceTextureAvailable(texture.getSurfaceTexture(), texture.getWidth(), texture.getHeight());
        }
        if (view instanceof WebView) {
            WebView web = (WebView) view;
            String url = shadowOf(web).getLastLoadedUrl();
            // put returns the previous URL, so the client hears only about a change; with no
            // client set, the URL is not recorded and is checked again on the next round.
            if (url != null && !url.equals(visited.put(web, url)) && shadowOf(web).getWebViewClient() != null) {
                try {
                    // Opening the stream lets an HTTP connection follow redirects, after which
                    // getURL gives the address it ended on.
                    java.net.URLConnection page = new java.net.URL(url).openConnection();
                    page.getInputStream().close();
                    url = page.getURL().toString();
                } catch (Exception e) {
                    // not reachable: the client hears of the address it asked for
                }
                shadowOf(web).getWebViewClient().doUpdateVisitedHistory(web, url, false);
            }
        }
        // Walks every child, shown or not, so a preview or web view deeper in the tree is reached.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            browse(((ViewGroup) view).getChildAt(i));
        }
    }

    /** A WAV file at the player's address: its length (data bytes / bytes a second); else it can't be played. */
    private static org.robolectric.shadows.ShadowMediaPlayer.MediaInfo media(org.robolectric.shadows.util.DataSource source) {
        // The data source's string is read by reflection and opened as a URL, so only sources
        // given as a URL string can be measured.
        try (java.io.InputStream in = new java.net.URL(org.robolectric.util.ReflectionHelpers.getField(source, "dataSource")).openStream()) {
            java.nio.ByteBuffer wav = java.nio.ByteBuffer.wrap(in.readAllBytes()).order(java.nio.ByteOrder.LITTLE_ENDIAN);
            // Needs the RIFF mark and reads the canonical 44-byte header, with bytes per second at
            // offset 28 and data size at 40. A 441000-byte data chunk at 176400 bytes a second
            // gives 441000 × 1000 / 176400 = 2500 ms; the 1000L keeps the product in a long.
            return new String(wav.array(), 0, 4).equals("RIFF")
                    ? new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo((int) (wav.getInt(40) * 1000L / wav.getInt(28)), 100) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** The phone's web engine: the page at a loaded URL, or null when it can't be had. */
    private static String fetch(String url) {
        // The whole body is decoded as UTF-8, whatever charset the page declares.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static String idName(View view) {
        try {
            // A view without an id gives null, and so does an id that isn't a resource, for which
            // getResourceEntryName throws.
            return view.getId() == View.NO_ID ? null : view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private View find(String name) {
        List<View> roots = windows();
        // i runs from 2n-1 down to 0. The upper half searches each root by id name only, the lower
        // half by id or text, both from the last window down. So a dialog wins over the screen,
        // and an id anywhere wins over text. With a screen and one dialog, the order is dialog by
        // id, screen by id, dialog by text, screen by text.
        for (int i = 2 * roots.size() - 1; i >= 0; i--) { // by id name first, then by text
            View found = i >= roots.size() ? find(roots.get(i - roots.size()), name, false) : find(roots.get(i), name);
            if (found != null) {
                return found;
            }
        }
        // Only when nothing matched whole, a name like "item_check_list 1" is tried as an id name
        // plus a list row, again from the last window down.
        java.util.regex.Matcher row = java.util.regex.Pattern.compile("(\\S+) (\\d+)").matcher(name);
        for (int i = roots.size() - 1; i >= 0 && row.matches(); i--) {
            View found = inRow(roots.get(i), row.group(1), Integer.parseInt(row.group(2)));
            if (found != null) {
                return found;
            }
        }
        throw new IllegalArgumentException("nothing called " + name + " on the screen");
    }

    /** The view called name in the given row of a shown list ("tap item_check_list 1"). */
    private View inRow(View view, String name, int row) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            // getChildAt counts only attached rows, so the row is offset by the first visible
            // position; a row scrolled out of view gives null.
            View item = list.getChildAt(row - list.getFirstVisiblePosition());
            View found = item == null ? null : find(item, name);
            if (found != null) {
                return found;
            }
        }
        if (view instanceof RecyclerView) {
            // Gives null for a row that isn't laid out, and the search then continues through the
            // children.
            RecyclerView.ViewHolder holder = ((RecyclerView) view).findViewHolderForAdapterPosition(row);
            View found = holder == null ? null : find(holder.itemView, name);
            if (found != null) {
                return found;
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = inRow(((ViewGroup) view).getChildAt(i), name, row);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Unlike find(String), it never throws and never tries the list-row form.
     */
    private boolean onScreen(String name) {
        for (View root : windows()) {
            if (find(root, name) != null) {
                return true;
            }
        }
        return false;
    }

    private View find(View view, String name) {
        return find(view, name, true);
    }

    /** The shown view with this id name (or, with byText, this text). */
    private View find(View view, String name, boolean byText) {
        // A hidden view is skipped along with everything inside it.
        if (!view.isShown()) {
            return null;
        }
        // An id name matches exactly and case-sensitively; a text view's trimmed text or an edit
        // field's hint matches ignoring case.
        if (name.equals(idName(view))
                || (byText && view instanceof TextView && name.equalsIgnoreCase(((TextView) view).getText().toString().trim()))
                || (byText && view instanceof EditText && name.equalsIgnoreCase(String.valueOf(((EditText) view).getHint())))) {
            return view;
        }
        // Depth-first in child order, so the first match in drawing order wins.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), name, byText);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---- what the finger does

    private void tap(String name) throws Exception {
        // A name not found in any window is tried as a notification in the shade; if none matches
        // either, find throws the not-found error.
        if (!onScreen(name) && tapNotification(name)) {
            return;
        }
        View view = find(name);
        if (shadowOf(view).getOnTouchListener() != null) {
            touch(view, new float[][]{{0.5f, 0.5f}}); // a view that reads the finger itself
            return;
        }
        View target = view;
        // Climbs to the nearest clickable ancestor, as a touch would land on it. A row of an
        // AdapterView gets the list's item click instead, at the row's position.
        while (!target.isClickable() && target.getParent() instanceof View) {
            View parent = (View) target.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                return;
            }
            target = parent;
        }
        // With no clickable ancestor, the original view is clicked after all.
        target = target.isClickable() ? target : view;
        if (!target.isEnabled()) {
            println("(" + name + " is not enabled)");
            return; // a finger on a disabled view does nothing
        }
        if (shadowOf(target).getOnTouchListener() != null || target instanceof CompoundButton) {
            // a view that reads the finger itself (e.g. a draggable button) or is pressed while it toggles
            touch(target, new float[][]{{0.5f, 0.5f}});
            return;
        }
        target.setPressed(true); // a finger holds the view pressed until its click has run
        target.performClick();
        target.setPressed(false);
    }

    /** The finger down at the first point (fractions of the view's size), along the others, and up. */
    private void touch(View view, float[][] path) {
        // All events share one down time and are 20 ms apart. The loop runs once more than there
        // are points and reuses the last point for ACTION_UP, so one point gives DOWN then UP in
        // place, and five give DOWN, four MOVEs, then UP.
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= path.length; i++) {
            float[] p = path[Math.min(i, path.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == path.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Coordinates are in the view's own pixels: the fraction 0.5 of a 200-pixel-wide view
            // is x = 100.
            MotionEvent event = MotionEvent.obtain(down, down + 20L * i, action, p[0] * view.getWidth(), p[1] * view.getHeight(), 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** "type <field> <text>": the field by its id name or its hint, which may be several words. */
    private void type(String args) {
        // Finds the longest leading run of words, down to one, that names something on screen; the
        // rest is the text. For "first name Ada Lovelace", n starts at 3: "first name Ada" isn't
        // on screen but "first name" is, so the text is "Ada Lovelace". The last word always stays
        // in the text.
        String[] words = args.split(" ");
        int n = words.length - 1;
        while (n > 1 && !onScreen(String.join(" ", java.util.Arrays.copyOf(words, n)))) {
            n--;
        }
        String name = String.join(" ", java.util.Arrays.copyOf(words, n));
        type(name, args.substring(name.length()).trim());
    }

    private void type(String name, String text) {
        // A name that resolves to a view that isn't a TextView makes the cast throw, which act
        // reports.
        TextView field = (TextView) find(name);
        field.requestFocus();
        field.resetErrorChangedFlag(); // as the keyboard's edits do: an error the app doesn't set again goes
        if (field.length() > 0) {
            field.setText(""); // clears the old text first
        }
        for (int i = 0; i < text.length(); i++) {
            field.append(text.substring(i, i + 1)); // one key at a time, as a person types
        }
        field.hideErrorIfUnchanged();
    }

    /**
     * row is a 0-based position for spinners and lists, and the star number for a rating bar; a
     * view of any other kind is taken as a RecyclerView.
     */
    private void pick(String name, int row) {
        View view = find(name);
        if (view instanceof Spinner) {
            ((Spinner) view).setSelection(row);
        } else if (view instanceof RatingBar) { // the finger on the row-th star
            RatingBar bar = (RatingBar) view;
            // The finger lands 0.1 star short of the row-th star's right edge. With width 500, no
            // padding, 5 stars and row 3: x = 2.9 × 500 / 5 = 290, a touch at 0.58 of the width.
            float x = bar.getPaddingLeft() + (row - 0.1f) * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / bar.getNumStars();
            touch(bar, new float[][]{{x / bar.getWidth(), 0.5f}});
        } else if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            // getChildAt counts only attached rows, so the row is offset by the first visible
            // position.
            View item = list.getChildAt(row - list.getFirstVisiblePosition());
            list.performItemClick(item, row, list.getItemIdAtPosition(row));
        } else {
            RecyclerView list = (RecyclerView) view;
            list.scrollToPosition(row);
            // A measure pass after scrolling, before the row's view holder is looked up.
            list.measure(0, 0);
            list.findViewHolderForAdapterPosition(row).itemView.performClick();
        }
    }

    private void back() {
        // What is frontmost takes the back key first: a biometric prompt is cancelled, then the
        // first showing dialog is told, and only then the top activity.
        if (ShadowBiometricPrompt.getCurrentPrompt() != null) {
            ShadowBiometricPrompt.cancelCurrentSession();
            return;
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                dialog.onBackPressed();
                return;
            }
        }
        top().onBackPressed();
    }

    /**
     * Looks through the latest popup menu, then the activity's options menu, then the overflow of
     * each shown toolbar; titles compare ignoring case and the first match runs.
     */
    private void menu(String title) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu options = shadowOf(top()).getOptionsMenu();
        for (Menu menu : new Menu[]{popup == null ? null : popup.getMenu(), options}) {
            for (int i = 0; menu != null && i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                if (title.equalsIgnoreCase(String.valueOf(item.getTitle()))) {
                    // Each kind of menu runs its item through its own path: the options menu
                    // through the activity, and the popup through its click listener.
                    if (menu == options) {
                        shadowOf(top()).clickMenuItem(item.getItemId());
                    } else {
                        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
                    }
                    return;
                }
            }
        }
        // the overflow menu of a toolbar on the screen
        for (View root : windows()) {
            for (androidx.appcompat.widget.Toolbar toolbar : toolbars(root, new ArrayList<>())) {
                toolbar.showOverflowMenu(); // the finger on the overflow button: the app prepares its menu
                shadowOf(Looper.getMainLooper()).idle();
                Menu menu = toolbar.getMenu();
                for (int i = 0; i < menu.size(); i++) {
                    // Only visible items count, as the overflow shows no others.
                    if (menu.getItem(i).isVisible() && title.equalsIgnoreCase(String.valueOf(menu.getItem(i).getTitle()))) {
                        menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
                        return;
                    }
                }
            }
        }
        throw new IllegalArgumentException("no menu item " + title);
    }

    /**
     * Collects shown toolbars depth-first into found and returns that same list.
     */
    private static List<androidx.appcompat.widget.Toolbar> toolbars(View view, List<androidx.appcompat.widget.Toolbar> found) {
        if (view instanceof androidx.appcompat.widget.Toolbar && view.isShown()) {
            found.add((androidx.appcompat.widget.Toolbar) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            toolbars(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    // ---- the phone

    /** The finger on a notification (its title or text) in the notification shade: it opens what it names. */
    private boolean tapNotification(String name) throws Exception {
        // Compares the name, ignoring case, with each active notification's title and text.
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (android.service.notification.StatusBarNotification posted : nm.getActiveNotifications()) {
            Notification n = posted.getNotification();
            if (name.equalsIgnoreCase(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))
                    || name.equalsIgnoreCase(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                // An auto-cancel notification leaves the shade before its intent is sent, as it
                // does when tapped.
                if ((n.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
                    nm.cancel(posted.getTag(), posted.getId());
                }
                if (n.contentIntent == null) {
                    println("(the notification opens nothing)");
                } else {
                    n.contentIntent.send();
                }
                return true;
            }
        }
        return false;
    }

    /** In the open document picker the user chooses this file of the phone's storage. */
    private void file(String path) {
        org.robolectric.shadows.ShadowActivity.IntentForResult request;
        // Discards the top activity's started-for-result requests until an open-document or
        // get-content one, so an earlier request such as a permission prompt is consumed on the
        // way.
        do {
            request = shadowOf(top()).getNextStartedActivityForResult();
        } while (request != null && !Intent.ACTION_OPEN_DOCUMENT.equals(request.intent.getAction())
                && !Intent.ACTION_GET_CONTENT.equals(request.intent.getAction()));
        if (request == null) {
            throw new IllegalStateException("no document picker is open");
        }
        // Answers with a file URI of the path made absolute, so a relative path is resolved
        // against the working directory.
        shadowOf(top()).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(new java.io.File(path).getAbsoluteFile())));
    }

    /** A QR code of the text held in front of the camera: the next frame it takes shows it. */
    private void scan(String text) throws Exception {
        // A width and height of 0 ask the writer for the code at its natural size.
        com.google.zxing.common.BitMatrix code = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 0, 0);
        // Up to 50 tries, a tenth of a second of settling apart, for a camera that starts taking
        // frames late.
        for (int i = 0; i < 50; i++) {
            if (PhoneCamera.sees(code)) {
                return;
            }
            settle(0.1);
        }
        println("(no camera is taking pictures)");
    }

    /** The home key: the app goes to the background (its top activity stops). */
    private void home() {
        // Does nothing when the app is already in the background or has no activity.
        if (!background && !stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop();
            background = true;
            println("(home screen)");
        }
    }

    /**
     * Draws the last window (the newest dialog when one shows, else the screen) into an ARGB
     * bitmap the size of its root, then writes it as a PNG; in the background windows() is empty
     * and get throws.
     */
    private void shot(String file) throws Exception {
        List<View> roots = windows();
        View root = roots.get(roots.size() - 1);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        println("(saved " + file + ")");
    }

    /**
     * Turns the GPS provider on before reporting a fix, with 5 m accuracy and the current wall
     * time.
     */
    private void gps(double lat, double lon) {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(location);
    }

    /** A finger stroke across the view (a signature pad): down, a zigzag of moves, up. */
    private void draw(String name) {
        // Looks only in the first window and only by id name, so a dialog's view or a text match
        // is never drawn on.
        View pad = find(windows().get(0), name, false);
        if (pad == null) {
            throw new IllegalArgumentException("nothing called " + name + " on the screen");
        }
        float w = pad.getWidth(), h = pad.getHeight();
        if (w == 0 || h == 0) {
            throw new IllegalStateException("the view has no size on the screen");
        }
        // Five points from left to right at heights 0.5, 0.2, 0.8, 0.3 and 0.6 of the view make a
        // zigzag stroke.
        touch(pad, new float[][]{{.1f, .5f}, {.3f, .2f}, {.5f, .8f}, {.7f, .3f}, {.9f, .6f}});
    }

    /** The camera or the gallery answers the app's open request with the given image file. */
    private void photo(String file) throws Exception {
        org.robolectric.shadows.ShadowActivity.IntentForResult request;
        // Permission prompts queued before the camera or gallery request are discarded on the way
        // to it.
        do {
            request = shadowOf(top()).getNextStartedActivityForResult();
        } while (request != null && isPermissionPrompt(request.intent));
        if (request == null) {
            throw new IllegalStateException("no camera or gallery is open");
        }
        Intent result = null;
        // For a camera capture, the image is copied into the URI the app passed as EXTRA_OUTPUT,
        // and the result carries no data.
        if (android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(request.intent.getAction())) {
            android.net.Uri output = request.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
                java.nio.file.Files.copy(java.nio.file.Paths.get(file), out);
            }
        } else {
            // The provider is registered once per application and the list cleared at the same
            // time, so image ids start again at 1 in a fresh environment.
            if (Gallery.registered != app) {
                Gallery.images.clear();
                Robolectric.setupContentProvider(Gallery.class, android.provider.MediaStore.AUTHORITY);
                Gallery.registered = app;
            }
            Gallery.images.add(new java.io.File(file).getAbsolutePath());
            // The image's id is its position in the list: the first image handed over gets id 1,
            // the second id 2, matching Gallery.query's index of id - 1.
            result = new Intent().setData(android.content.ContentUris.withAppendedId(
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Gallery.images.size()));
        }
        shadowOf(top()).receiveResult(request.intent, Activity.RESULT_OK, result);
    }

    /** The phone's gallery: the media store rows of the images handed to the app (id n = nth image). */
    public static class Gallery extends android.content.ContentProvider {
        /**
         * Paths of the images handed to the app, in order; an image's id is its index plus one.
         */
        static final List<String> images = new ArrayList<>();
        /** The application whose environment the gallery is registered in. */
        static Application registered;

        @Override public boolean onCreate() { return true; }
        @Override public android.database.Cursor query(android.net.Uri uri, String[] columns, String where, String[] args, String order) {
            // A URI with id 3 gives one row with id 3, the third path, and that file's name; an id
            // beyond the list makes get throw.
            String path = images.get((int) android.content.ContentUris.parseId(uri) - 1);
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[]{"_id", "_data", "_display_name"});
            cursor.addRow(new Object[]{android.content.ContentUris.parseId(uri), path, new java.io.File(path).getName()});
            return cursor;
        }
        @Override public String getType(android.net.Uri uri) { return "image/*"; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(android.net.Uri uri, String where, String[] args) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues values, String where, String[] args) { return 0; }
    }

    /**
     * The permission request last answered by allow or deny; show stops listing it until the app
     * asks again.
     */
    private Object answered;

    /** The user allows or denies what the app's permission prompts ask for; each prompt returns its result. */
    private void answer(boolean allow) {
        // Only a permission prompt next in the queue can be answered; any other pending request
        // makes the action fail.
        org.robolectric.shadows.ShadowActivity.IntentForResult prompt = shadowOf(top()).peekNextStartedActivityForResult();
        if (prompt == null || !isPermissionPrompt(prompt.intent)) {
            throw new IllegalStateException("no permission is being asked for");
        }
        answered = shadowOf(top()).getLastRequestedPermission();
        // Answers every consecutive permission prompt, taking each off the queue before it gets
        // its result.
        for (; prompt != null && isPermissionPrompt(prompt.intent); prompt = shadowOf(top()).peekNextStartedActivityForResult()) {
            shadowOf(top()).getNextStartedActivityForResult();
            String[] names = prompt.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            // A new int array is all zeros, which is PERMISSION_GRANTED, so allow only has to
            // grant the permissions and deny fills in PERMISSION_DENIED.
            int[] results = new int[names.length];
            if (allow) {
                shadowOf(app).grantPermissions(names);
            } else {
                java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
            }
            Intent result = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
            shadowOf(top()).receiveResult(prompt.intent, Activity.RESULT_OK, result);
        }
    }

    private static boolean isPermissionPrompt(Intent intent) {
        return "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction());
    }

    /** Switches the phone's network connection on or off. */
    private void network(boolean on) {
        // On gives a connected Wi-Fi network; off leaves no active network.
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(on ? org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED) : null);
    }

    private void push(String title, String body) throws Exception {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        // The first service of the app that handles the messaging event receives the push; with
        // none, get(0) throws.
        ResolveInfo info = app.getPackageManager().queryIntentServices(event, 0).get(0);
        Class<? extends Service> type = Class.forName(info.serviceInfo.name).asSubclass(Service.class);
        Bundle message = new Bundle();
        message.putString("gcm.notification.title", title);
        message.putString("gcm.notification.body", body);
        message.putString("gcm.n.e", "1"); // FCM's mark of a notification message
        // A new service is built and created for each push, and the message goes to its
        // onMessageReceived.
        com.google.firebase.messaging.FirebaseMessagingService service =
                (com.google.firebase.messaging.FirebaseMessagingService) Robolectric.buildService(type).create().get();
        service.onMessageReceived(new com.google.firebase.messaging.RemoteMessage(message));
    }
}
