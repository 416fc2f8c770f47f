package syromex.phapphap.webtamtang;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Typed access to one SharedPreferences file. Every setter commits on its own, synchronously.
 */
public class PreferenceUtil {
    private SharedPreferences preferences;
    /**
     * Static snapshot of the chapter, taken when an instance is built. Each new instance
     * overwrites it for all instances.
     */
    private static int Oldchuong;

    /**
     * Get default shared preferences.
     *
     * @param context The context
     */
    public PreferenceUtil(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        Oldchuong = getChuong();
    }

    /**
     * Get shared preferences from a specified preference file.
     *
     * @param context  The context
     * @param pfFileName The name of shared preference
     */
    public PreferenceUtil(Context context, String pfFileName) {
        preferences = context.getSharedPreferences(pfFileName, Context.MODE_PRIVATE);
        Oldchuong = getChuong();
    }

    /**
     * Write the id of the click to shared preferences.
     *
     * @param caller the caller id
     */
    public void setCaller(int caller) {
        // commit() writes to disk before returning, so the value is persisted by the time the
        // setter returns.
        preferences.edit().putInt(Constant.CALLER, caller).commit();
    }

    /**
     * Gets the caller id
     */
    public int getCaller() {
        // With no stored caller this returns CALLER_AUTO, which equals CALLER_MAIN.
        return preferences.getInt(Constant.CALLER, Constant.CALLER_AUTO);
    }

    /**
     * Write the id of pham to shared preferences.
     *
     * @param No the id of pham
     */
    public void setPham(int No) {
        preferences.edit().putInt(Constant.PHAM_NO, No).commit();
    }

    /**
     * Gets the id of the pham
     */
    public int getPham() {
        return preferences.getInt(Constant.PHAM_NO, Constant.PHAM_DEFAULT);
    }

    /**
     * Write the id of section to shared preferences.
     */
    public void setSection(int section) {
        preferences.edit().putInt(Constant.SECTION_NO, section).commit();
    }

    public int getSection() {
        return preferences.getInt(Constant.SECTION_NO, Constant.SECTION_DEFAULT);
    }

    /**
     * Write the id of the chapter to the shared preferences.
     */
    public void setChuong(int chuong) {
        preferences.edit().putInt(Constant.CHAPTER_NO, chuong).commit();
    }

    /**
     * Gets the id of the chapter.
     */
    public int getChuong() {
        return preferences.getInt(Constant.CHAPTER_NO, Constant.DEFAULT_CHAPTER);
    }

    /**
     * Write the url to shared preferences.
     */
    public void setUrl(String url) {
        preferences.edit().putString(Constant.URL, url).commit();
    }

    /**
     * Get the url.
     */
    public String getUrl() {
        return preferences.getString(Constant.URL, Constant.URL_DEFAULT);
    }

    /**
     * Write scroll position to shared preferences.
     */
    public void setScroll(int scroll) {
        preferences.edit().putInt(Constant.SCROLL, scroll).commit();
    }

    /**
     * Get the scroll position.
     */
    public int getScroll() {
        // With no stored value this returns 1, not 0.
        return preferences.getInt(Constant.SCROLL, Constant.SCROLL_DEFAULT);
    }

    /**
     * Write fontSize to shared preferences.
     */
    public void setFont(float fontSize) {
        preferences.edit().putFloat(Constant.fontSize, fontSize).commit();
    }

    /**
     * Get the fontSize
     */
    public float getFont() {
        return preferences.getFloat(Constant.fontSize, Constant.FONT_SIZE_DEFAULT);
    }

//This is stored value or update
    public boolean isStored(){
        // A chapter of 0 counts as not stored, whether the key is missing or 0 was written
        // explicitly.
        return getChuong() != Constant.DEFAULT_CHAPTER;
    }
    public boolean isChanged(){
        // True once a chapter other than the one read when the newest PreferenceUtil was built has
        // been stored.
        return getChuong() != Oldchuong;
    }
    /**
     * Write ban ngay or ban dem to shared preferences.
     */
    public void setngaydem(boolean ngaydem) {
        preferences.edit().putBoolean(Constant.ngaydem, ngaydem).commit();
    }

    /**
     * Get the ngaydem
     */
    public boolean getngaydem() {
        // Returns true when the key has never been written.
        return preferences.getBoolean(Constant.ngaydem, Constant.BAN_NGAY_DEFAULT);
    }

}
