/*
 * Names the preference keys, asset URLs and default values that PreferenceUtil and MainActivity
 * use: the strings are keys into the "ConfigFile" preference file, and the numbers are what its
 * getters return when a key was never written.
 */
package syromex.phapphap.webtamtang;

public class Constant {

    public static final String puFileName = "ConfigFile";
    public static final String URL = "URL";
    public static final String PHAM_NO = "phamNo";
    public static final String SECTION_NO = "sectionNo";
    public static final String CHAPTER_NO = "chapterNo";
    public static final String FILE_LIST = "file:///android_asset/filelist.txt";
    public static final String SCROLL = "SCROLL";
    public static final String CALLER = "CALLER";
    public static final int CALLER_MAIN = 1;
    public static final int CALLER_READ = 2;
    /**
     * CALLER_AUTO has the same value 1 as CALLER_MAIN, so a stored caller of 1 reads back
     * identically for both, and getCaller returns it when nothing was stored.
     */
    public static final int CALLER_AUTO = 1;
    public static final int CALLER_MUCLUC = 3;
    public static final int CALLER_SECTION = 4;
    public static final int SCROLL_DEFAULT = 1;
    public static final String URL_DEFAULT = "file:///android_asset/budsas.net/index.htm";
    public static final int PHAM_MAX = 48;
    public static final int PHAM_MIN = 1;
    public static final int PHAM_DEFAULT = 1;
    public static final int CHAPTER_MAX = 549;
    public static final int DEFAULT_CHAPTER = 0;
    public static final int SECTION_DEFAULT = 1;
    public static final String fontSize = "fontSize";
    public static final float FONT_SIZE_DEFAULT = 20;
    public static final float FONT_SIZE_INTERVAL = 2f;
    public static final String ngaydem = "ngaydem";
    public static final boolean BAN_NGAY_DEFAULT = true;
}
