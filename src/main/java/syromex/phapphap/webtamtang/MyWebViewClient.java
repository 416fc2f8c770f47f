package syromex.phapphap.webtamtang;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MyWebViewClient extends WebViewClient {
    public String url;

    public MyWebViewClient(String url) {
        this.url = url;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        // local pages stay in the WebView, other links (with a host, or none as in mailto) open
        // externally
        if (uri.getHost() != null && uri.getHost().length() == 0)
            return false;
        // Opens the link in another app through ACTION_VIEW. Returning true stops the WebView from
        // loading it as well.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        view.getContext().startActivity(intent);
        return true;
    }
}
