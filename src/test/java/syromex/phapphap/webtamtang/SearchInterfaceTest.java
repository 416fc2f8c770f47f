/*
 * Checks two parts of the SearchInterface activity: the search button copies the typed text into
 * its searchkey field, and the text-file readers return an asset listing line by line.
 */
package syromex.phapphap.webtamtang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchInterfaceTest {
    private static SearchInterface start() {
        return Robolectric.buildActivity(SearchInterface.class).setup().get();
    }

    @Test
    public void searchButtonTakesTheTypedKey() {
        SearchInterface activity = start();
        ((EditText) activity.findViewById(R.id.searchkeyedittext)).setText("tam tang");
        activity.findViewById(R.id.searchButton).performClick();
        assertEquals("tam tang", activity.searchkey);
    }

    @Test
    public void fileListReadsTheLinesAfterTheHeader() {
        SearchInterface activity = start();
        // The expected text leaves out the file's first, header line and begins each kept line
        // with a newline.
        String pages = "\nbudsas.net/index.htm\nbudsas.net/page2.htm\n";
        assertEquals(pages, activity.GetTextFile("filelist.txt"));
        // A count of 1 keeps only the first listed page, and a count of 5, larger than the two
        // lines there, returns all of them.
        assertEquals("\nbudsas.net/index.htm\n", activity.GetCountTextFile("filelist.txt", 1));
        assertEquals(pages, activity.GetCountTextFile("filelist.txt", 5));
        // A missing file does not throw; the reader returns the exception's text instead.
        assertTrue(activity.GetTextFile("missing.txt").startsWith("java.io.FileNotFoundException"));
    }
}
