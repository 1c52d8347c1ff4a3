/*
 * Shows a gym's opening times, one row per entry, from a JSON array passed in the "data" intent
 * extra. onCreate parses the JSON with Gson and, when that yields a list, hands it to the inner
 * TimingAdapter. Each row shows the day name and up to three session slots. Every slot has a time
 * range and an icon for who may attend. A row not marked open shows only "Closed". No network
 * request or event bus is used in this class.
 */
package com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.fitnesscenter.FCTimingDO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ydl.nutrivibes.R;

import app.util.UiHelper;

import java.util.List;

public class FCTimingsActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    /**
     * Filled from the intent JSON. It stays null when the extra is missing, and then no adapter is
     * set.
     */
    public List<FCTimingDO> timings;
    public LinearLayout navBarLayout;
    public TextView navBarTitle;
    public ImageButton backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.isScreenshotRestricted) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_fctimings);
        recyclerView = findViewById(R.id.list);
        navBarLayout = findViewById(R.id.navBarLayout);
        navBarTitle = findViewById(R.id.navBarTitle);
        backButton = findViewById(R.id.backBtn);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        UiHelper.applyBoldFont(this, navBarTitle);
        Gson gson = new Gson();

        String intentData = getIntent().getStringExtra("data");
        if (intentData != null) {
            // The TypeToken keeps the generic element type, so Gson builds FCTimingDO objects
            // rather than plain maps.
            java.lang.reflect.Type type = new TypeToken<List<FCTimingDO>>() {
            }.getType();
            timings = gson.fromJson(intentData, type);
            // Logs the size after the null check, so a JSON "null" payload leaves the list
            // empty.
            if (timings != null) {
                Log.d("Location Count", Integer.toString(timings.size()));

                LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(manager);
                recyclerView.setAdapter(new TimingAdapter(timings, this));
            }
        } else {
            Log.d("Location Count", "failed");
        }
    }

    /**
     * An inner class, so its view holder can reach this adapter's context field when applying
     * fonts.
     */
    public class TimingAdapter extends RecyclerView.Adapter {
        public List<FCTimingDO> timings;
        public Context context;

        public TimingAdapter(List<FCTimingDO> dataList, Context context) {
            this.timings = dataList;
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.timing_row_item, parent, false);
            return new TimingViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TimingViewHolder viewHolder = (FCTimingsActivity.TimingAdapter.TimingViewHolder) holder;
            FCTimingDO details = timings.get(position);

            viewHolder.dayNameText.setText(details.getWorkingDays());
            viewHolder.slot1Text.setText("Closed");
            UiHelper.showViews(viewHolder.slot1Text);
            UiHelper.hideViews(viewHolder.slot1Image, viewHolder.slot2Text, viewHolder.slot2Image,
                    viewHolder.slot3Text, viewHolder.slot3Image);
            if(details.getIsOpen().equals("True")){
                //slot1
                viewHolder.slot1Text.setText(details.getSessionSlotFrom1()+" to "+details.getSessionSlotTo1());
                // A slot with empty from and to times becomes " to ", which trims to "to" and
                // counts as no slot. For example, "06:00" and "09:00" give "06:00 to 09:00", which
                // is kept and shows the icon.
                if(!viewHolder.slot1Text.getText().toString().trim().equals("to")){
                    UiHelper.showViews(viewHolder.slot1Image);
                    // "men" selects the male icon, "women" the female one, and any other value the
                    // unisex one. Slots 2 and 3 repeat the same choice.
                    if(details.getSessionAllowedGender1().equals("men")){
                        viewHolder.slot1Image.setImageResource(R.drawable.male_white);
                    } else if(details.getSessionAllowedGender1().equals("women")){
                        viewHolder.slot1Image.setImageResource(R.drawable.female_white);
                    } else {
                        viewHolder.slot1Image.setImageResource(R.drawable.unisex_white);
                    }
                } else {
                    // The reset made slot 1's text visible, so an empty first slot on an open day
                    // must be hidden here. Slots 2 and 3 start hidden and are only ever shown.
                    UiHelper.hideViews(viewHolder.slot1Text);
                }

                //slot2
                viewHolder.slot2Text.setText(details.getSessionSlotFrom2()+" to "+details.getSessionSlotTo2());
                if(!viewHolder.slot2Text.getText().toString().trim().equals("to")){
                    UiHelper.showViews(viewHolder.slot2Text, viewHolder.slot2Image);
                    if(details.getSessionAllowedGender2().equals("men")){
                        viewHolder.slot2Image.setImageResource(R.drawable.male_white);
                    } else if(details.getSessionAllowedGender2().equals("women")){
                        viewHolder.slot2Image.setImageResource(R.drawable.female_white);
                    } else {
                        viewHolder.slot2Image.setImageResource(R.drawable.unisex_white);
                    }
                }

                //slot3
                viewHolder.slot3Text.setText(details.getSessionSlotFrom3()+" to "+details.getSessionSlotTo3());
                if(!viewHolder.slot3Text.getText().toString().trim().equals("to")){
                    UiHelper.showViews(viewHolder.slot3Text, viewHolder.slot3Image);
                    if(details.getSessionAllowedGender3().equals("men")){
                        viewHolder.slot3Image.setImageResource(R.drawable.male_white);
                    } else if(details.getSessionAllowedGender3().equals("women")){
                        viewHolder.slot3Image.setImageResource(R.drawable.female_white);
                    } else {
                        viewHolder.slot3Image.setImageResource(R.drawable.unisex_white);
                    }
                }
            }

        }

        @Override
        public int getItemCount() {
            // Counts the list given at construction; the activity builds an adapter only for a
            // non-null list.
            return timings.size();
        }

        public class TimingViewHolder extends RecyclerView.ViewHolder {
            public TextView dayNameText, slot1Text, slot2Text, slot3Text;
            public ImageView slot1Image, slot2Image, slot3Image;

            /**
             * Looks up all slot views once per holder. It applies the bold font to the day name
             * and the regular font to the slot texts, using the enclosing adapter's context.
             */
            public TimingViewHolder(View itemView) {
                super(itemView);
                slot3Image = itemView.findViewById(R.id.slot3Img);
                slot3Text = itemView.findViewById(R.id.slot3);
                slot2Image = itemView.findViewById(R.id.slot2Img);
                slot2Text = itemView.findViewById(R.id.slot2);
                slot1Image = itemView.findViewById(R.id.slot1Img);
                slot1Text = itemView.findViewById(R.id.slot1);
                dayNameText = itemView.findViewById(R.id.dayName);

                UiHelper.applyBoldFont(context, dayNameText);
                UiHelper.applyRegularFont(context, slot1Text, slot2Text, slot3Text);
            }
        }
    }
}
