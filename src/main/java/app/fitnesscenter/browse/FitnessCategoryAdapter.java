/*
 * Fills the category grid: each cell shows the icon at its index, and a tap on the card hands that
 * index to TrainerFilterClickListener, which reads the matching id and title from this adapter.
 * The titles, ids and icons lists are parallel and indexed by row position, so they must keep the
 * same length and order.
 */
package app.fitnesscenter.browse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.nutrivibes.R;

import java.util.ArrayList;

import app.util.AppLog;
import app.util.UiHelper;

public class FitnessCategoryAdapter extends RecyclerView.Adapter {


    /**
     * Package-visible so TrainerFilterClickListener can read context, ids and titles from the
     * adapter it holds.
     */
    Context context;
    ArrayList<String> titles;
    ArrayList<String> ids;
    int[] icons;

    public FitnessCategoryAdapter(ServicesTabFragment fragment, Context context, ArrayList<String> titles, ArrayList<String> ids, int[] icons) {
        this.context = context;
        this.titles = titles;
        this.ids = ids;
        this.icons = icons;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fitness_category_list_item, parent, false);
        RecyclerView.ViewHolder holder = new FitnessCategoryViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        FitnessCategoryViewHolder viewholder = (FitnessCategoryViewHolder) holder;
        try {
            // Row position indexes icons while the row count comes from titles, so icons needs at
            // least as many entries; a shorter array throws here and the catch only logs it,
            // leaving that row without a click listener.
            viewholder.image.setImageResource(icons[position]);
            // The title text is not set in this adapter and its view is hidden, so each category
            // shows by icon alone.
            UiHelper.hideViews(viewholder.title);
            viewholder.card.setTag(position);
            viewholder.card.setOnClickListener(new TrainerFilterClickListener(this));
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

    }

    @Override
    public int getItemCount() {
        return titles.size();
    }


    public class FitnessCategoryViewHolder extends RecyclerView.ViewHolder {


        CardView card;
        ImageView image;
        TextView title;

        public FitnessCategoryViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.image);
            card = itemView.findViewById(R.id.container);
            title = (TextView) itemView.findViewById(R.id.title);
            UiHelper.applyBoldFonts(context, new View[]{title});
        }
    }
}
