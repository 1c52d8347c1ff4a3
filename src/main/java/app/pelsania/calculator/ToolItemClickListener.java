/*
 * Opens the calculator screen for the tapped tool. The row's title is matched against four fixed
 * labels to get a type from 0 to 3, and the type picks the screen. BMR, BMI and Ideal Weight open
 * ToolActivity with a tool-type extra, while Calorie Intake opens CalorieGoalActivity.
 */
package app.pelsania.calculator;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.diet.CalorieGoalActivity;
import com.zaldeto.arccustomerapp.view.dashboard.pelsaNia.ToolActivity;

public class ToolItemClickListener implements View.OnClickListener{


    final ToolsAdapter adapter;

    public ToolItemClickListener(ToolsAdapter adapter) {
        this.adapter = adapter;

    }

    @Override
    public void onClick(View v) {
        int pos = (Integer) v.getTag();
        Intent intent = null;
        int type = -1;
        String labelTitle = adapter.titles.get(pos);
        // Matching uses the exact label text, so these strings must stay identical to the titles
        // given to ToolsAdapter; e.g. "Body Mass Index (BMI)" gives type 1 and opens ToolActivity
        // with TOOL_BMI.
        switch (labelTitle){
            case "Basal Metabolic Rate (BMR)":
                type = 0;
                break;
            case "Body Mass Index (BMI)":
                type = 1;
                break;
            case "Calorie Intake":
                type  = 2;
                break;
            case "Ideal Weight":
                type = 3;
                break;
        }
        switch (type) {
            case 0:
                //BMR
                intent = new Intent(adapter.context, ToolActivity.class);
                intent.putExtra(ToolActivity.TOOL_TYPE_EXTRA, ToolActivity.TOOL_BMR);
                break;
            case 1:
                //BMI
                intent = new Intent(adapter.context, ToolActivity.class);
                intent.putExtra(ToolActivity.TOOL_TYPE_EXTRA, ToolActivity.TOOL_BMI);
                break;
            case 2:
                //Calorie Intake
                intent = new Intent(adapter.context, CalorieGoalActivity.class);
                // Calorie Intake passes saveApiCall as false and screenType as "calculate" in
                // place of a tool type.
                intent.putExtra("saveApiCall", false);
                intent.putExtra("screenType", "calculate");
                break;
            case 3:
                //Ideal Weight
                intent = new Intent(adapter.context, ToolActivity.class);
                intent.putExtra(ToolActivity.TOOL_TYPE_EXTRA, ToolActivity.TOOL_IDEAL_WEIGHT);
                break;
        }

        adapter.context.startActivity(intent);

    }
}
