/*
 * Drives the health calculator screens in Robolectric against a local club server that is started
 * once for the class. The list screen's click only records an intent, which the test then builds
 * into a real ToolActivity. Each test fills the weight, height and age fields, taps calculate, and
 * reads the result views. Every test starts from cleared preferences with member 501 stored as the
 * user, so no value carries over between tests. No record is stored here: the assertions check the
 * screen's own BMI and BMR maths, its two-decimal results, and its validation errors.
 */
package com.zaldeto.arccustomerapp.view.dashboard.pelsaNia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.nutrivibes.R;
import com.zaldeto.arccustomerapp.AppHost;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.AppPreferences;
import backend.ClubServer;

/** The health calculators list and the calculator screen's local maths. */
@RunWith(RobolectricTestRunner.class)
public class HealthCalculatorsTest {
    /**
     * Shared by every test in the class: it is started before the first test and stopped after the
     * last, so all tests see the same server and whatever it holds.
     */
    private static ClubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppHost.stopServer(server);
    }

    @Before
    public void memberSignedIn() {
        // Clearing the whole preferences file first keeps a user id or other value left by an
        // earlier test from leaking in; the member id is put back right after.
        AppPreferences.editor.clear().commit();
        AppPreferences.getInstance().putString(AppPreferences.userId, "501");
    }

    /** The list's BMI row opens the calculator; 70 kg at 5 ft 7 in gives a BMI of 24.17, "Normal". */
    @Test
    public void bmiFromTheListIsComputed() {
        PelsaNiaListActivity list = Robolectric.buildActivity(PelsaNiaListActivity.class).setup().get();
        RecyclerView rows = list.recyclerView;
        // The list is measured and laid out at a fixed 1080 by 1920 size so that its first row
        // gets a view holder; findViewHolderForAdapterPosition returns null for a row that has not
        // been laid out, and the click below would then throw.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        assertEquals("Body Mass Index (BMI)", list.items.get(0));
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container).performClick();
        // Under Robolectric the click only records the intent and the next activity is not
        // launched, so the test takes the recorded intent and builds ToolActivity from it itself.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ToolActivity.class.getName(), next.getComponent().getClassName());

        ToolActivity tool = Robolectric.buildActivity(ToolActivity.class, next).setup().get();
        tool.weightField.setEdtValue("70");
        // The height is feet and inches written with a dot, so 5.7 is 67 inches, about 1.7018 m;
        // 70 / 1.7018² = 70 / 2.896 gives the 24.17 asserted below.
        tool.heightField.setEdtValue("5.7");
        tool.ageField.setEdtValue("30");
        tool.calculateBtn.performClick();
        // Idling the main looper runs anything the click posted before the result views are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("BMI Calculator", tool.navBarTitle.getText().toString());
        assertEquals("24.17", tool.resultTxt.getText().toString());
        assertEquals("Normal", tool.bmiResultUnitTxt.getText().toString());
        assertEquals(View.VISIBLE, tool.resultLayout.getVisibility());
        // Once a result is shown, the calculate button is no longer on screen.
        assertFalse(tool.calculateBtn.isShown());
    }

    /** An underweight BMI comes with the weight to gain up to the ideal weight (52 kg + 1.9 kg an inch over 5 ft). */
    @Test
    public void underweightBmiAdvisesTheWeightToGain() {
        // Built straight from an intent that carries the BMI tool type, skipping the list.
        ToolActivity tool = Robolectric.buildActivity(ToolActivity.class,
                new Intent().putExtra(ToolActivity.TOOL_TYPE_EXTRA, ToolActivity.TOOL_BMI)).setup().get();
        tool.weightField.setEdtValue("45");
        tool.heightField.setEdtValue("5.7");
        tool.ageField.setEdtValue("30");
        tool.calculateBtn.performClick();

        // The same 67 inches with 45 kg: 45 / 2.896 gives 15.54.
        assertEquals("15.54", tool.resultTxt.getText().toString());
        assertEquals("Underweight", tool.bmiResultUnitTxt.getText().toString());
        // Traced: 67 inches is 7 over five feet, so 52 + 1.9 × 7 = 65.3, and 65.3 − 45 = 20.3 kg
        // to gain.
        assertEquals("Your ideal weight should be 65.3. You need to gain 20.3 Kgs to become healthy",
                tool.resultTipDescription.getText().toString());
        assertEquals(View.VISIBLE, tool.resultTipCard.getVisibility());
    }

    /** BMR (Mifflin-St Jeor) for a woman of 70 kg, 175 cm (height switched to cm), 30 years: 1482.75 kcal a day. */
    @Test
    public void bmrInCentimetresForAWoman() {
        ToolActivity tool = Robolectric.buildActivity(ToolActivity.class,
                new Intent().putExtra(ToolActivity.TOOL_TYPE_EXTRA, ToolActivity.TOOL_BMR)).setup().get();
        tool.femaleBtn.performClick();
        // The height field's changeButton switches it to centimetres, which is why the 175 goes
        // into heightCmField rather than heightField.
        tool.heightField.changeButton.performClick();
        tool.heightCmField.setEdtValue("175");
        tool.weightField.setEdtValue("70");
        tool.ageField.setEdtValue("30");
        tool.calculateBtn.performClick();

        assertEquals("Your BMR Score is", tool.resultHeaderTxt.getText().toString());
        // Female form: 10 × 70 + 6.25 × 175 − 5 × 30 − 161 = 700 + 1093.75 − 150 − 161 = 1482.75.
        assertEquals("1482.75", tool.resultTxt.getText().toString());
        assertEquals("KCal/day", tool.resultUnitTxt.getText().toString());
    }

    /** A missing weight is refused: the field shows the error and no result is shown. */
    @Test
    public void missingWeightIsRefused() {
        ToolActivity tool = Robolectric.buildActivity(ToolActivity.class,
                new Intent().putExtra(ToolActivity.TOOL_TYPE_EXTRA, ToolActivity.TOOL_BMI)).setup().get();
        tool.heightField.setEdtValue("5.7");
        tool.ageField.setEdtValue("30");
        // No weight has been typed, so this click must fail validation.
        tool.calculateBtn.performClick();

        // String.valueOf turns a missing error into "null", so the assertion fails with a readable
        // value rather than throwing.
        assertEquals("Invalid input", String.valueOf(tool.weightField.inputField.getError()));
        assertEquals(View.GONE, tool.resultLayout.getVisibility());

        // A height with nothing after its dot is refused the same way.
        tool.weightField.setEdtValue("70");
        // The weight is valid now, so the trailing dot is the only fault left and the error must
        // appear on the height field instead.
        tool.heightField.setEdtValue("5.");
        tool.calculateBtn.performClick();

        assertEquals("Invalid input", String.valueOf(tool.heightField.inputField.getError()));
        // The result layout stays hidden after both refused attempts.
        assertEquals(View.GONE, tool.resultLayout.getVisibility());
    }
}
