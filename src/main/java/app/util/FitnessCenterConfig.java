/*
 * Keeps each fitness-center setting in two places: in AppPreferences and in a static AppConstants
 * field that acts as a memory cache. A setter commits the preference and then updates the cache. A
 * getter returns the cache when it is non-empty and otherwise reads the preference, with an empty
 * string as the default. loadFromPrefs fills the cache through these getters.
 */
package app.util;

public class FitnessCenterConfig {
    /**
     * These hold key names, not values. Their cache pairs are: api key with currentUrl, name with
     * gender, image with height, lat with weight, lng with email, branch with mobile, login type
     * with address.
     */
    public String appApiKey = "APP_API_KEY";
    public String fcName = "FC_NAME";
    public String fcImage = "FC_IMAGE";
    public String fcLat = "FC_LAT";
    public String fcLng = "FC_LNG";
    public String fcBranch = "FC_BRANCH";
    public String fcLoginType = "FC_LOGIN_TYPE";
    /**
     * Created eagerly, so getInstance needs no null check.
     */
    public static FitnessCenterConfig INSTANCE = new FitnessCenterConfig();

    public static synchronized FitnessCenterConfig getInstance() {
        return INSTANCE;
    }

    /**
     * An empty cache counts as unset. With currentUrl "" the stored key is returned; with
     * currentUrl "abc" the preference is never read.
     */
    public String getApiKey() {
        if (AppConstants.currentUrl.equals(""))
            return AppPreferences.getInstance().getString(appApiKey, "");
        else
            return AppConstants.currentUrl;
    }

    public void setApiKey(String apiKey) {
        AppPreferences.getInstance().putString(appApiKey, apiKey);
        AppConstants.currentUrl = apiKey;
    }

    public String getFcBranch() {
        if (AppConstants.mobile.equals(""))
            return AppPreferences.getInstance().getString(this.fcBranch, "");
        else
            return AppConstants.mobile;
    }

    public void setFcLat(String lat) {
        AppPreferences.getInstance().putString(this.fcLat, lat);
        AppConstants.weight = lat;
    }

    public String getFcLat() {
        if (AppConstants.weight.equals(""))
            return AppPreferences.getInstance().getString(this.fcLat, "");
        else
            return AppConstants.weight;
    }

    public void setFcLng(String lng) {
        AppPreferences.getInstance().putString(this.fcLng, lng);
        AppConstants.email = lng;
    }

    public String getFcLng() {
        if (AppConstants.email.equals(""))
            return AppPreferences.getInstance().getString(this.fcLng, "");
        else
            return AppConstants.email;
    }

    public void setFcLoginType(String type) {
        AppPreferences.getInstance().putString(this.fcLoginType, type);
        AppConstants.address = type;
    }

    public String getFcLoginType() {
        if (AppConstants.address.equals(""))
            return AppPreferences.getInstance().getString(this.fcLoginType, "");
        else
            return AppConstants.address;
    }

    public void setFcImage(String image) {
        AppPreferences.getInstance().putString(this.fcImage, image);
        AppConstants.height = image;
    }

    public String getFcImage() {
        if (AppConstants.height.equals(""))
            return AppPreferences.getInstance().getString(this.fcImage, "");
        else
            return AppConstants.height;
    }

    public void setFcName(String name) {
        AppPreferences.getInstance().putString(this.fcName, name);
        AppConstants.gender = name;
    }

    public String getFcName() {
        if (AppConstants.gender.equals(""))
            return AppPreferences.getInstance().getString(this.fcName, "");
        else
            return AppConstants.gender;
    }

    /**
     * Each getter returns the cache when it is set, so this only fills fields that are still
     * empty. A non-empty field keeps its value even if the preference differs.
     */
    public void loadFromPrefs() {
        AppConstants.currentUrl = getApiKey();
        AppConstants.gender = getFcName();
        AppConstants.height = getFcImage();
        AppConstants.weight = getFcLat();
        AppConstants.email = getFcLng();
        AppConstants.mobile = getFcBranch();
        AppConstants.address = getFcLoginType();
    }
}
