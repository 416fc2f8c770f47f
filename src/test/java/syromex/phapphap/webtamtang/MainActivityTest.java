/*
 * Drives MainActivity under Robolectric to check how a reading place is kept and how the screen
 * navigates. A URL and scroll offset saved in the preference file make a fresh start ask whether
 * to reopen that page. The quit button writes the current place and asks before finishing. Back
 * walks WebView history before asking to exit, the zoom buttons clamp text zoom, and asset links
 * stay in the WebView while other links leave by intent. Several tests read the stored place back
 * through the static MainActivity.pu instead of reopening the file.
 */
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

    /**
     * setup() takes the activity through create, start and resume, so the WebView, its client and
     * any start-up dialog exist when a test inspects them.
     */
    private static ActivityController<MainActivity> start() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static ShadowWebView web(MainActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webView));
    }

    /**
     * Idling the main looper runs whatever the button's handler posted, such as dismissing or
     * finishing, so asserts see the outcome rather than a pending task.
     */
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Writes through the same preference file name the activity reads, so it must run before
     * start() for the saved page to be seen at launch.
     */
    private static void savePage(String url, int scroll) {
        PreferenceUtil saved = new PreferenceUtil(RuntimeEnvironment.getApplication(), Constant.puFileName);
        saved.setUrl(url);
        saved.setScroll(scroll);
    }

    @Test
    public void freshStartLoadsTheDefaultPageWithoutPrompt() {
        MainActivity activity = start().get();
        // No dialog is expected here because nothing was saved beforehand; Robolectric clears the
        // latest dialog between tests.
        assertEquals(Constant.URL_DEFAULT, web(activity).getLastLoadedUrl());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void savedPagePromptYesReopensItAndNoLoadsTheDefault() {
        savePage(PAGE2, 300);
        MainActivity activity = start().get();
        // The reload prompt is checked only after the page-load callbacks fire, which ties the
        // prompt to the first load finishing.
        web(activity).performSuccessfulPageLoadClientCallbacks();
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.ReloadSavedBookMessage), text(prompt, android.R.id.message));
        // The positive button reopens the saved page.
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Only one queued task is run here, so the work that restores the scroll offset is still
        // pending when the URL is checked.
        shadowOf(Looper.getMainLooper()).runOneTask();
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals(PAGE2, shadowOf(webView).getLastLoadedUrl());
        webView.scrollTo(0, 0);  // the new page opens at the top
        // After the view is forced to the top, idling lets the pending restore move it back to the
        // saved 300.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(300, webView.getScrollY());

        // A second start still finds PAGE2 stored, because the first answer did not clear it, so
        // the prompt shows again.
        activity = start().get();
        click((AlertDialog) ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEUTRAL);
        assertEquals(Constant.URL_DEFAULT, web(activity).getLastLoadedUrl());
        assertEquals(PAGE2, MainActivity.pu.getUrl());
    }

    @Test
    public void zoomButtonsStepTextZoomByTenBetweenTenAndFiveHundred() {
        MainActivity activity = start().get();
        WebView webView = activity.findViewById(R.id.webView);
        int zoom = webView.getSettings().getTextZoom();
        activity.findViewById(R.id.zoomInButton).performClick();
        assertEquals(zoom + 10, webView.getSettings().getTextZoom());
        for (int i = 0; i < 60; i++) activity.findViewById(R.id.zoomInButton).performClick();
        assertEquals(500, webView.getSettings().getTextZoom());
        for (int i = 0; i < 60; i++) activity.findViewById(R.id.zoomOutButton).performClick();
        assertEquals(10, webView.getSettings().getTextZoom());
    }

    @Test
    public void quitSavesThePlaceAndAsksBeforeFinishing() {
        MainActivity activity = start().get();
        WebView webView = activity.findViewById(R.id.webView);
        webView.loadUrl(PAGE2);
        webView.scrollTo(0, 250);
        // Quitting stores the current URL and scroll offset before the confirmation appears, so
        // the place is kept even if the user then cancels.
        activity.findViewById(R.id.quitButton).performClick();
        assertEquals(PAGE2, MainActivity.pu.getUrl());
        assertEquals(250, MainActivity.pu.getScroll());
        AlertDialog exit = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.ExitConfirm), text(exit, android.R.id.message));
        // The neutral button cancels the exit and leaves the activity running; the positive button
        // on the next attempt finishes it.
        click(exit, AlertDialog.BUTTON_NEUTRAL);
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.quitButton).performClick();
        click((AlertDialog) ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backGoesBackInHistoryThenAsksToExit() {
        MainActivity activity = start().get();
        // Pushing two entries gives the shadow WebView a back stack, so the first back press has
        // somewhere to go.
        web(activity).pushEntryToHistory(Constant.URL_DEFAULT);
        web(activity).pushEntryToHistory(PAGE2);
        activity.onBackPressed();
        assertEquals(Constant.URL_DEFAULT, ((WebView) activity.findViewById(R.id.webView)).getUrl());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // With no history left, back shows the exit confirmation instead of going back.
        activity.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.ExitConfirm), text(exit, android.R.id.message));
    }

    @Test
    public void assetLinksStayAndOtherLinksOpenElsewhere() {
        MainActivity activity = start().get();
        WebView webView = activity.findViewById(R.id.webView);
        // Returning false lets the WebView load asset pages itself; returning true for other
        // schemes, web or mailto, means the activity took over and started an ACTION_VIEW intent
        // carrying the URL.
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, PAGE2));
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.org/"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.org/", intent.getDataString());
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "mailto:reader@example.org"));
        assertEquals("mailto:reader@example.org", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void recreationRestoresHistoryWithoutPrompt() {
        ActivityController<MainActivity> controller = start();
        web(controller.get()).pushEntryToHistory(Constant.URL_DEFAULT);
        web(controller.get()).pushEntryToHistory(PAGE2);
        // A stored URL is set on purpose, so the missing prompt after recreate shows that
        // recreation restores the history state and skips the fresh-start reload question.
        MainActivity.pu.setUrl(PAGE2);
        MainActivity activity = controller.recreate().get();
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals(PAGE2, webView.getUrl());
        assertTrue(webView.canGoBack());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void showMessageShowsTheAboutDialog() {
        MainActivity activity = start().get();
        activity.ShowMessage("version 1.15");
        AlertDialog about = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.aboutbtn), shadowOf(about).getTitle().toString());
        assertEquals("version 1.15", text(about, android.R.id.message));
        assertEquals(activity.getString(R.string.Close), about.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        // The about dialog's neutral Close button only dismisses it.
        click(about, AlertDialog.BUTTON_NEUTRAL);
        assertFalse(about.isShowing());
    }
}
