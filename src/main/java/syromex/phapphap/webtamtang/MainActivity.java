/*
 * Shows local HTML pages in a WebView and lets the reader resume where they stopped. The Quit
 * button stores the URL and vertical scroll through PreferenceUtil before asking to exit. On a
 * fresh start, a stored URL that differs from the default makes alertDialog offer a reload that
 * scrolls back. Recreation goes through the saved instance state instead, and the back key walks
 * WebView history before asking to exit.
 */
package syromex.phapphap.webtamtang;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class MainActivity extends AppCompatActivity {
    private WebView webView;
    Integer backButtonCount = 0;
    /**
     * Static so the dialog listeners can reach it; it is reassigned on each onCreate and must
     * exist before getUrl or alertDialog run.
     */
    protected static PreferenceUtil pu;
    protected static int ngayBColor = Color.WHITE;
    protected static int ngayTColor = Color.BLACK;
    protected static int demBColor = Color.LTGRAY;
    protected static int demTColor = Color.WHITE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        webView = findViewById(R.id.webView);
        pu = new PreferenceUtil(this, Constant.puFileName);
        String url = pu.getUrl();
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new MyWebViewClient(url));
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadWithOverviewMode(true);
        // Only a fresh start loads a page; after recreation onRestoreInstanceState puts back the
        // WebView history, and loading here as well would replace it.
        if (savedInstanceState == null) {
            // getUrl returns URL_DEFAULT when no URL was ever stored, so only a URL saved by
            // QuitOnClick triggers the reload prompt.
            if (url.compareTo(Constant.URL_DEFAULT) != 0) {
                alertDialog();  // asked if load
            } else
                webView.loadUrl(url);
        }
    }

    //Restoring the state of the webview.
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        webView.restoreState(savedInstanceState);
    }

    /**
     * Text zoom is a percentage changed in steps of 10 and capped at 500: from the usual 100 one
     * click gives 110, and at 500 further clicks do nothing.
     */
    public void ZIClick(View v) {
        webView = findViewById(R.id.webView);
        if (webView.getSettings().getTextZoom() < 500)
            webView.getSettings().setTextZoom(webView.getSettings().getTextZoom() + 10);
    }

    /**
     * Stops at 10 percent: from 20 one click gives 10, and further clicks are ignored.
     */
    public void ZOClick(View v) {
        webView = findViewById(R.id.webView);
        if (webView.getSettings().getTextZoom() > 10)
            webView.getSettings().setTextZoom(webView.getSettings().getTextZoom() - 10);
    }

    /**
     * Stores the position before the dialog appears, so it is kept even when the reader answers
     * No.
     */
    public void QuitOnClick(View v) {
        pu.setUrl(webView.getUrl());
        pu.setScroll(webView.getScrollY());
        ExitDialog();
    }

    public void ExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(getResources().getDrawable(R.mipmap.ic_launcher));
        builder.setTitle(R.string.AlertMsg);
        builder.setMessage(getResources().getString(R.string.ExitConfirm));
        builder.setPositiveButton(R.string.Yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Calls the inherited back handling rather than this class's override, which would
                // only go back in history or reopen this dialog.
                MainActivity.super.onBackPressed();
            }
        });
        builder.setNeutralButton(R.string.No, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    public void alertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(getResources().getDrawable(R.mipmap.ic_launcher));
        builder.setTitle(R.string.AlertMsg);
        builder.setMessage(getResources().getString(R.string.ReloadSavedBookMessage));
        builder.setPositiveButton(R.string.Yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The page loads asynchronously: once it has finished, restores the vertical
                // position saved by QuitOnClick, keeps the current horizontal one and sets the
                // plain client back.
                webView.setWebViewClient(new MyWebViewClient(pu.getUrl()) {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        view.scrollTo(view.getScrollX(), pu.getScroll());
                        // Restoring the plain client makes the saved scroll apply to this one
                        // load, not to every page the reader opens afterwards.
                        view.setWebViewClient(new MyWebViewClient(url));
                    }
                });
                webView.loadUrl(pu.getUrl());
            }
        });
        builder.setNeutralButton(R.string.No, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The stored URL stays unchanged, so the same prompt appears on the next fresh
                // start until QuitOnClick saves another page.
                webView.loadUrl(Constant.URL_DEFAULT);
                dialog.dismiss();
            }
        });
        builder.show();

    }

    /**
     * Close-only dialog titled with the about string that shows the given text as its message.
     */
    public void ShowMessage(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(getResources().getDrawable(R.drawable.ic_launcher_background));
        builder.setTitle(getResources().getString(R.string.aboutbtn));
        builder.setMessage(msg);
        builder.setNeutralButton(R.string.Close, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void onBackPressed() {
        // The back key never stores the URL or scroll position; only QuitOnClick does.
        if (webView.canGoBack()) webView.goBack();
        else ExitDialog();
    }

}
