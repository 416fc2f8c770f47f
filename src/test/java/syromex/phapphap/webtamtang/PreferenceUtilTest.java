/*
 * Checks that PreferenceUtil writes its values to the shared preference file so a new instance
 * reads them back, and that unset keys return the Constant defaults. It also checks how the
 * chapter value drives isStored and isChanged.
 */
package syromex.phapphap.webtamtang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceUtilTest {
    /**
     * Each call builds a new instance over the same file, so reading through it shows what was
     * persisted rather than values cached in one object.
     */
    private static PreferenceUtil open() {
        return new PreferenceUtil(RuntimeEnvironment.getApplication(), Constant.puFileName);
    }

    @Test
    public void valuesComeBackAsWrittenAndDefaultsHoldWhenNothingIsStored() {
        PreferenceUtil pu = open();
        // On an empty file, scroll returns SCROLL_DEFAULT, the day/night flag returns true and the
        // caller returns CALLER_AUTO.
        assertEquals(Constant.SCROLL_DEFAULT, pu.getScroll());
        assertTrue(pu.getngaydem());
        assertEquals(Constant.CALLER_AUTO, pu.getCaller());

        pu.setUrl("file:///android_asset/budsas.net/page2.htm");
        pu.setScroll(42);
        pu.setPham(3);
        pu.setSection(4);
        pu.setFont(22.5f);
        pu.setngaydem(false);
        pu.setCaller(Constant.CALLER_READ);
        PreferenceUtil reread = open();
        assertEquals("file:///android_asset/budsas.net/page2.htm", reread.getUrl());
        assertEquals(42, reread.getScroll());
        assertEquals(3, reread.getPham());
        assertEquals(4, reread.getSection());
        assertEquals(22.5f, reread.getFont(), 0f);
        assertFalse(reread.getngaydem());
        assertEquals(Constant.CALLER_READ, reread.getCaller());
    }

    @Test
    public void chapterIsStoredWhenNotZeroAndChangedAgainstTheNewestInstance() {
        PreferenceUtil first = open();
        assertFalse(first.isStored());
        assertFalse(first.isChanged());
        // Setting chapter 7 makes the store report a chapter as kept and marks this instance
        // changed.
        first.setChuong(7);
        assertTrue(first.isStored());
        assertTrue(first.isChanged());
        // Once a newer instance has read 7, the older one no longer reports a change, so isChanged
        // compares against the latest instance opened.
        assertEquals(7, open().getChuong());
        assertFalse(first.isChanged());
        // Writing DEFAULT_CHAPTER makes isStored false again.
        first.setChuong(Constant.DEFAULT_CHAPTER);
        assertFalse(first.isStored());
    }
}
