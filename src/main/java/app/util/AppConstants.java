/*
 * Static app-wide values loaded once with the class: profile strings, a privacy-policy link, short
 * weekday names and three parallel arrays describing the health calculators. Index i in
 * calculatorTitles, calculatorIcons and calculatorEmbedHtml refers to the same calculator. The
 * three arrays must therefore be edited together and kept at equal lengths, currently eleven
 * entries each. Every field is public and static, so any screen can read or replace these values.
 */
package app.util;

import com.ydl.nutrivibes.R;

public abstract class AppConstants
{
    /**
     * Not set in the static block, so it stays null until assigned elsewhere.
     */
    public static String currentUrl;
    /**
     * Profile fields start as empty strings rather than null, so string methods on them work
     * before any profile data is stored.
     */
    public static String gender;
    public static String height;
    public static String weight;
    public static String email;
    public static String mobile;
    public static String address;
    /**
     * Index 0 is Sunday, so Calendar.DAY_OF_WEEK minus one selects the matching name, since
     * Calendar.SUNDAY is 1. Wednesday is 4, which gives index 3, "Wed".
     */
    public static final String[] weekdayNames;
    /**
     * Public and non-final, so it can be reassigned at runtime like the other non-final fields.
     */
    public static String privacyPolicyUrl;
    /**
     * Display titles, one per calculator, in the same order as the icons and embed snippets.
     */
    public static String[] calculatorTitles;
    /**
     * Drawable resource IDs, one per title at the same index.
     */
    public static int[] calculatorIcons;
    /**
     * HTML snippets for a hosted calculator widget, one per title. Each is a div whose
     * data-calculator attribute names the calculator path, with header text equal to the matching
     * title, a footer logo image and an asynchronously loaded script that renders the widget.
     */
    public static String[] calculatorEmbedHtml;
    
    static {
        // All values here are set once, when the class is first loaded.
        AppConstants.privacyPolicyUrl = "https://www.company.example/privacy-policy/";
        AppConstants.gender = "";
        AppConstants.height = "";
        AppConstants.weight = "";
        AppConstants.email = "";
        AppConstants.mobile = "";
        AppConstants.address = "";
        weekdayNames = new String[] { "Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat" };
        // Eleven titles; their order fixes the index used by the two arrays that follow.
        AppConstants.calculatorTitles = new String[] { "BMI Calculator - Body Mass Index", "Body Fat Calculator", "Ideal Weight Calculator", "Lean Body Mass Calculator", "Body Shape Calculator", "Caffeine Calculator", "Water Intake Calculator", "Sleep Calculator", "Egg boiling calculator", "Pregnancy Weight Gain Calculator", "Period Calculator" };
        // Order matches calculatorTitles: index 5 is the caffeine calculator with the bean icon,
        // and index 10 is the period calculator with the pads icon.
        AppConstants.calculatorIcons = new int[] { R.drawable.calculator_bmi, R.drawable.calculator_body_fat, R.drawable.calculator_ldeal_weight, R.drawable.calculator_lean_body_mass, R.drawable.calculator_body_shape, R.drawable.calculator_bean, R.drawable.calculator_water_intake, R.drawable.calculator_sleep, R.drawable.calculator_egg, R.drawable.calculator_pregnat, R.drawable.calculator_pads };
        // Each snippet repeats its title as the header. Index 0, for example, carries
        // data-calculator health/bmi and the header "BMI Calculator - Body Mass Index". The
        // egg-boiling entry sits under the food category, and all snippets set the currency
        // attribute to INR and turn row controls off.
        AppConstants.calculatorEmbedHtml = new String[] { "<div class=\"omni-calculator\" data-calculator=\"health/bmi\" data-width=\"100%\" data-config='{}' data-currency=\"INR\" data-show-row-controls=\"false\" data-version=\"3\" data-t=\"1544637709345\">\n  <div class=\"omni-calculator-header\">BMI Calculator - Body Mass Index</div>\n  <div class=\"omni-calculator-footer\">\n  <img src=\"https://cdn.omnicalculator.com/embed/omni-calculator-logo-long.svg\" />\n  </div>\n</div>\n<script async src=\"https://cdn.omnicalculator.com/sdk.js\"></script>", "<div class=\"omni-calculator\" data-calculator=\"health/body-fat\" data-width=\"100%\" data-config='{}' data-currency=\"INR\" data-show-row-controls=\"false\" data-version=\"3\" data-t=\"1544637850294\">\n  <div class=\"omni-calculator-header\">Body Fat Calculator</div>\n  <div class=\"omni-calculator-footer\">\n  <img alt=\"Omni\" class=\"omni-calculator-logo\" src=\"https://cdn.omnicalculator.com/embed/omni-calculator-logo-long.svg\" />\n  </div>\n</div>\n<script async src=\"https://cdn.omnicalculator.com/sdk.js\"></script>", "<div class=\"omni-calculator\" data-calculator=\"health/ideal-weight\" data-width=\"100%\" data-config='{}' data-currency=\"INR\" data-show-row-controls=\"false\" data-version=\"3\" data-t=\"1544637940785\">\n  <div class=\"omni-calculator-header\">Ideal Weight Calculator</div>\n  <div class=\"omni-calculator-footer\">\n  <img alt=\"Omni\" class=\"omni-calculator-logo\" src=\"https://cdn.omnicalculator.com/embed/omni-calculator-logo-long.svg\" />\n  </div>\n</div>\n<script async src=\"https://cdn.omnicalculator.com/sdk.js\"></script>", "<div class=\"omni-calculator\" data-calculator=\"health/lean-body-mass\" data-width=\"100%\" data-config='{}' data-currency=\"INR\" data-show-row-controls=\"false\" data-version=\"3\" data-t=\"1544637968544\">\n  <div class=\"omni-calculator-header\">Lean Body Mass Calculator</div>\n  <div class=\"omni-calculator-footer\">\n  <img alt=\"Omni\" class=\"omni-calculator-logo\" src=\"https://cdn.omnicalculator.com/embed/omni-calculator-logo-long.svg\" />\n  </div>\n</div>\n<script async src=\"https://cdn.omnicalculator.com/sdk.js\"></script>", "<div class=\"omni-calculator\" data-calculator=\"health/body-shape\" data-width=\"100%\" data-config='{}' data-currency=\"INR\" data-show-row-controls=\"false\" data-version=\"3\" data-t=\"1544638000009\">\n  <div class=\"omni-calculator-header\">Body Shape Calculator</div>\n  <div class=\"omni-calculator-footer\">\n  <img alt=\"Omni\" class=\"omni-calculator-logo\" src=\"https://cdn.omnicalculator.com/embed/omni-calculator-logo-long.svg\" />\n  </div>\n</div>\n<script async src=\"https://cdn.omnicalculator.com/sdk.js\"></script>", "<div class=\"omni-calculator\" data-calculator=\"health/caffeine\" data-width=\"100%\" data-config='{}' data-currency=\"INR\" data-show-row-controls=\"false\" data-version=\"3\" data-t=\"1544638057331\">\n  <div class=\"omni-calculator-header\">Caffeine Calculator</div>\n  <div class=\"omni-calculator-footer\">\n  <img alt=\"Omni\" class=\"omni-calculator-logo\" src=\"https://cdn.omnicalculator.com/embed/omni-calculator-logo-long.svg\" />\n  </div>\n</div>\n<script async src=\"https://cdn.omnicalculator.com/sdk.js\"></script>", "<div class=\"omni-calculator\" data-calculator=\"health/water-intake\" data-width=\"100%\" data-config='{}' data-currency=\"INR\" data-show-row-controls=\"false\" data-version=\"3\" data-t=\"1544638078066\">\n  <div class=\"omni-calculator-header\">Water Intake Calculator</div>\n  <div class=\"omni-calculator-footer\">\n  <img alt=\"Omni\" class=\"omni-calculator-logo\" src=\"https://cdn.omnicalculator.com/embed/omni-calculator-logo-long.svg\" />\n  </div>\n</div>\n<script async src=\"https://cdn.omnicalculator.com/sdk.js\"></script>", "<div class=\"omni-calculator\" data-calculator=\"health/sleep\" data-width=\"100%\" data-config='{}' data-currency=\"INR\" data-show-row-controls=\"false\" data-version=\"3\" data-t=\"1544638110848\">\n  <div class=\"omni-calculator-header\">Sleep Calculator</div>\n  <div class=\"omni-calculator-footer\">\n  <img alt=\"Omni\" class=\"omni-calculator-logo\" src=\"https://cdn.omnicalculator.com/embed/omni-calculator-logo-long.svg\" />\n  </div>\n</div>\n<script async src=\"https://cdn.omnicalculator.com/sdk.js\"></script>", "<div class=\"omni-calculator\" data-calculator=\"food/egg-boiling\" data-width=\"100*\" data-config='{}' data-currency=\"INR\" data-show-row-controls=\"false\" data-version=\"3\" data-t=\"1544638164137\">\n  <div class=\"omni-calculator-header\">Egg boiling calculator</div>\n  <div class=\"omni-calculator-footer\">\n  <img alt=\"Omni\" class=\"omni-calculator-logo\" src=\"https://cdn.omnicalculator.com/embed/omni-calculator-logo-long.svg\" />\n  </div>\n</div>\n<script async src=\"https://cdn.omnicalculator.com/sdk.js\"></script>", "<div class=\"omni-calculator\" data-calculator=\"health/pregnancy-weight-gain\" data-width=\"100%\" data-config='{}' data-currency=\"INR\" data-show-row-controls=\"false\" data-version=\"3\" data-t=\"1544638240523\">\n  <div class=\"omni-calculator-header\">Pregnancy Weight Gain Calculator</div>\n  <div class=\"omni-calculator-footer\">\n  <img alt=\"Omni\" class=\"omni-calculator-logo\" src=\"https://cdn.omnicalculator.com/embed/omni-calculator-logo-long.svg\" />\n  </div>\n</div>\n<script async src=\"https://cdn.omnicalculator.com/sdk.js\"></script>", "<div class=\"omni-calculator\" data-calculator=\"health/period\" data-width=\"100%\" data-config='{}' data-currency=\"INR\" data-show-row-controls=\"false\" data-version=\"3\" data-t=\"1544638263907\">\n  <div class=\"omni-calculator-header\">Period Calculator</div>\n  <div class=\"omni-calculator-footer\">\n  <img alt=\"Omni\" class=\"omni-calculator-logo\" src=\"https://cdn.omnicalculator.com/embed/omni-calculator-logo-long.svg\" />\n  </div>\n</div>\n<script async src=\"https://cdn.omnicalculator.com/sdk.js\"></script>" };
    }
}
