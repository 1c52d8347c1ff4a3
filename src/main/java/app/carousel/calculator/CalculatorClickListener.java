/*
 * Opens the web-view screen for a tapped calculator and flags that screen as a calculator. The
 * view's tag is the index into the embed-HTML table.
 */
package app.carousel.calculator;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.general.ArcWebViewActivity;

import app.util.AppConstants;

public class CalculatorClickListener implements View.OnClickListener {
  public final CalculatorListAdapter adapter;

  @Override
  public void onClick(View v) {
    // The tag is the position stored during binding, and unboxing fails for a view without an
    // Integer tag.
    int position = (int) v.getTag();
    Intent intent = new Intent(adapter.context, ArcWebViewActivity.class);
    intent.putExtra("body", AppConstants.calculatorEmbedHtml[position]);
    intent.putExtra("isCalculator", "1");
    adapter.context.startActivity(intent);
  }

  public CalculatorClickListener(CalculatorListAdapter adapter) {
    this.adapter = adapter;
  }
}
