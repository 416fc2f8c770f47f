package syromex.phapphap.webtamtang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String PAGE2 = "file:///android_asset/budsas.net/page2.htm";

    private static ActivityController<MainActivity> start() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static ShadowWebView web(MainActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webView));
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void savePage(String url, int scroll) {
        PreferenceUtil saved = new PreferenceUtil(RuntimeEnvironment.getApplication(), Constant.puFileName);
        saved.setUrl(url);
        saved.setScroll(scroll);
    }

    @Test
    public void freshStartLoadsTheDefaultPageWithoutPrompt() {
        MainActivity activity = start().get();
        assertEquals(Constant.URL_DEFAULT, web(activity).getLastLoadedUrl());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
