/*
 * Screen with a search field whose button copies the typed text into searchkey, plus two helpers
 * that read an asset text file, decoded with the "UNICODE" charset, into one string after dropping
 * its first two lines.
 */
package syromex.phapphap.webtamtang;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class SearchInterface extends AppCompatActivity {
    String searchkey = "";
    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchinterface);
    }

    /**
     * Each click replaces searchkey; no search runs here.
     */
    public void SearchBtnOnClick(View view) {
        EditText SearchKey = findViewById(R.id.searchkeyedittext);
        searchkey = SearchKey.getText().toString();
    }

    /*
     * Reads a text file from the assets, skipping its first two lines.
     * fileName: asset path and name for reading
     */
    protected String GetTextFile(String fileName) {
        String line;
        String s = "\n";
        // Output starts with a newline and each kept line gets one after it: lines a, b, c, d give
        // "\nc\nd\n", and a file of two lines or fewer gives "\n".
        String returnString = s;
        try {
            InputStream fraw = getAssets().open(fileName);
            BufferedReader brd = new BufferedReader(new InputStreamReader(fraw, "UNICODE"));
            line = brd.readLine();  // skip 2 first lines
            line = brd.readLine();
            while ((line = brd.readLine()) != null) {
                returnString = returnString + line + s;
            }
            brd.close();
            return returnString;
        } catch (IOException e) {
            // Read errors come back as the exception's text in place of file content.
            return e.toString();
        }
    }

    protected String GetCountTextFile(String fileName, Integer count) {
        String line;
        String s = "\n";
        Integer icount = 0;
        String returnString = s;
        try {
            InputStream fraw = getAssets().open(fileName);
            BufferedReader brd = new BufferedReader(new InputStreamReader(fraw, "UNICODE"));
            line = brd.readLine();  // skip 2 first lines
            line = brd.readLine();
            while ((line = brd.readLine()) != null) {
                icount++;
                // icount rises before the test, so exactly count lines are kept: count 2 over c,
                // d, e keeps c and d and stops after reading e; count 0 keeps none.
                if (icount > count) break;
                returnString = returnString + line + s;
            }
            brd.close();
            return returnString;
        } catch (IOException e) {
            return e.toString();
        }
    }
}
