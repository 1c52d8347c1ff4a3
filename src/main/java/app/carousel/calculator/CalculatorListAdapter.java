/*
 * Lists every calculator in a RecyclerView. The row count comes from the titles array, and icons
 * and embed HTML are read at the same index, so those arrays must be at least as long as the
 * titles. Each bound card stores its position as its tag and gets a listener that opens the
 * matching calculator.
 */
package app.carousel.calculator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.nutrivibes.R;

import app.util.AppConstants;
import app.util.AppLog;
import app.util.UiHelper;
import app.common.StringBuilderUtil;

public class CalculatorListAdapter extends RecyclerView.Adapter {
  public Context context;

  public CalculatorListAdapter(Context context) {
    this.context = context;
  }

  @Override public int getItemCount() {
    return AppConstants.calculatorTitles.length;
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    final CalculatorViewHolder viewHolder = (CalculatorViewHolder) holder;
    // Binding errors, such as an index past the icons array, are logged rather than thrown, which
    // can leave that row partly filled.
    try {
      viewHolder.nameText.setText(AppConstants.calculatorTitles[position]);
      viewHolder.image.setImageResource(AppConstants.calculatorIcons[position]);
      // CalculatorClickListener reads this tag back to pick the HTML entry.
      viewHolder.container.setTag(position);
      viewHolder.container.setOnClickListener(new CalculatorClickListener(CalculatorListAdapter.this));
    } catch (Exception e) {
      AppLog.logError(e.getLocalizedMessage());
    }
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Passing false leaves attaching the row to the RecyclerView itself.
    View view = StringBuilderUtil.inflate(parent, R.layout.calculator_list_item, parent, false);
    return new CalculatorViewHolder(view);
  }

  /**
   * A non-static inner class, so it can use the adapter's context to apply the font.
   */
  public class CalculatorViewHolder extends RecyclerView.ViewHolder {
    public TextView nameText;
    public CardView container;
    public ImageView image;

    public CalculatorViewHolder(View view) {
      super(view);
      nameText = view.findViewById(R.id.txtCalculatorName);
      container = view.findViewById(R.id.container);
      image = view.findViewById(R.id.image);
      UiHelper.applyRegularFont(context, nameText);
    }
  }
}
