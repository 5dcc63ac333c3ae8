package pt.nos.net.fragments;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import pt.nos.net.R;
import standin.Device;

/** What pt.nos.net.Screens and MainScreen leave out: waiting for a screen, tapping a list row by its text, a form's field, a page's texts. */
public final class Views {

    /**
     * Static helpers only; never instantiated.
     */
    private Views() {
    }

    /** Runs the device until the screen in MainActivity's container is the given one, resumed. */
    public static <T extends Fragment> T waitFor(Device device, Class<T> type) {
        // Waiting for the fragment to be resumed as well as present keeps tests from touching a
        // screen still starting.
        T screen = device.until(() -> {
            Fragment shown = ((AppCompatActivity) device.top()).getSupportFragmentManager()
                    .findFragmentById(R.id.frame_container);
            return type.isInstance(shown) && shown.isResumed() ? type.cast(shown) : null;
        });
        device.rest();
        return screen;
    }

    /** Taps the shown text through the nearest view around it that takes clicks (a list row, a card). */
    public static void tap(Device device, String text) {
        // Only the top activity's window is searched; text inside a dialog lives in another window
        // and is not found.
        View view = find(device.top().getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" shown; " + device.describe());
        }
        // Climbs to the first ancestor with a click listener. If there is none, the window's root
        // view is clicked.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        device.click(view);
        device.rest();
    }

    /** The edit field inside a form view. */
    public static EditText field(View form) {
        // Depth-first, so the first edit field wins; null if the form has none.
        if (form instanceof EditText) {
            return (EditText) form;
        }
        for (int i = 0; form instanceof ViewGroup && i < ((ViewGroup) form).getChildCount(); i++) {
            EditText found = field(((ViewGroup) form).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts under root that the page shows, scrolled into view or not. */
    public static java.util.List<String> texts(View root) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, java.util.List<String> texts) {
        // isShown is false for a view under a hidden ancestor too, so a hidden subtree is skipped
        // whole.
        if (!view.isShown()) {
            return;
        }
        // Blank and whitespace-only texts are left out; the rest are trimmed.
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            texts.add(((TextView) view).getText().toString().trim());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        // Exact match on the trimmed text; the first match in depth-first order is taken.
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
