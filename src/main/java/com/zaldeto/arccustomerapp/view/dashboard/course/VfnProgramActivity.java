/*
 * Shows a fixed, in-code list of eight scheduled programs, each with a name, a time text and a
 * meeting link. onCreate binds the views and calls loadPrograms, which builds the list and
 * attaches ProgramAdapter. The adapter renders one card per program, highlights the entry flagged
 * "1", and gives each card a ProgramLinkClickListener built from the adapter and that card's
 * program.
 */
package com.zaldeto.arccustomerapp.view.dashboard.course;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.course.VfnProgramListDO;
import com.ydl.nutrivibes.R;

import app.ui.program.ProgramLinkClickListener;
import app.util.AppLog;
import app.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class VfnProgramActivity extends AppCompatActivity implements View.OnClickListener {
    public LinearLayout container;
    public ImageButton backButton;
    public NestedScrollView scrollView;
    public TextView headingText;
    public RecyclerView programRecycler;

    /**
     * Starts empty and is filled by loadPrograms. The adapter receives this same list instance,
     * not a copy.
     */
    public List<VfnProgramListDO> programs = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE is set before the content view, keeping this window out of screenshots and
        // screen recordings.
        if (AppApplication.isScreenshotRestricted) getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_vfn_program);
        try {
            container = findViewById(R.id.container);
            backButton = findViewById(R.id.backBtn);
            scrollView = findViewById(R.id.scrollView);
            headingText = findViewById(R.id.txtScreenHeading);
            programRecycler = findViewById(R.id.programRV);

            backButton.setOnClickListener(this);

            // Runs once per onCreate. Because the list is never cleared, a second call would
            // append all eight entries again.
            loadPrograms();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    public final void loadPrograms() {
        try {
            // Entries are built in display order, and each one passes a name, a time text, a link
            // and a final "0" or "1" string.
            VfnProgramListDO program = new VfnProgramListDO("Breakfast session", "08:00 AM to 09:00 AM", "https://us02web.zoom.us/j/MEETING_ID_1?pwd=MEETING_PASSWORD_1", "0");
            programs.add(program);
            program = new VfnProgramListDO("Mission ideal weight", "05:00 PM", "https://us02web.zoom.us/j/MEETING_ID_2?pwd=MEETING_PASSWORD_2", "0");
            programs.add(program);
            program = new VfnProgramListDO("Wellness living programme", "05:00 PM", "https://us02web.zoom.us/j/MEETING_ID_3?pwd=MEETING_PASSWORD_3", "0");
            programs.add(program);
            program = new VfnProgramListDO("Ambassdor evening", "05:00 PM", "https://us02web.zoom.us/j/MEETING_ID_4?pwd=MEETING_PASSWORD_4", "0");
            programs.add(program);
            program = new VfnProgramListDO("Fit hour", "07:30 AM", "https://us02web.zoom.us/j/MEETING_ID_1?pwd=MEETING_PASSWORD_1", "0");
            programs.add(program);
            program = new VfnProgramListDO("Wellness coach traning", "05:00 PM", "https://us02web.zoom.us/j/MEETING_ID_5?pwd=MEETING_PASSWORD_5", "0");
            programs.add(program);
            // This entry has an empty link, so its card's click listener receives a program with
            // no meeting address.
            program = new VfnProgramListDO("Family day", "08:00 PM", "", "0");
            programs.add(program);
            // Only this last entry passes "1", which makes it the one row drawn with the highlight
            // colours in onBindViewHolder.
            program = new VfnProgramListDO("Happy to Help", "04:00 PM", "https://us02web.zoom.us/j/MEETING_ID_6?pwd=MEETING_PASSWORD_6", "1");
            programs.add(program);

            // The list is vertical and not reversed. With nested scrolling off, the outer scroll
            // view moves the whole screen.
            programRecycler.setLayoutManager(new LinearLayoutManager(this, 1, false));
            programRecycler.setNestedScrollingEnabled(false);
            programRecycler.setHasFixedSize(true);
            programRecycler.setAdapter(new ProgramAdapter(VfnProgramActivity.this, programs));
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Extends the raw RecyclerView.Adapter, so onBindViewHolder receives a plain ViewHolder and
     * must cast it to ProgramViewHolder.
     */
    public class ProgramAdapter extends RecyclerView.Adapter {
        public Context context;
        public List<VfnProgramListDO> programs;
        /**
         * Captures the enclosing activity at construction, alongside the context passed in.
         */
        public final VfnProgramActivity activity = VfnProgramActivity.this;

        public ProgramAdapter(Context context, List<VfnProgramListDO> programs) {
            this.context = context;
            this.programs = programs;
        }

        @NonNull
        @Override
        public ProgramViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The row is inflated against the parent for its layout params, but not attached,
            // because RecyclerView adds it itself.
            View view = LayoutInflater.from(context).inflate(R.layout.program_list_raw, parent, false);
            ProgramViewHolder pHolder = new ProgramViewHolder(view);
            return pHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final ProgramViewHolder pHolder = (ProgramViewHolder) holder;
            try {
                VfnProgramListDO p = programs.get(position);

                // The name and time are shown only when non-empty. For example, "07:30 AM" is
                // displayed as "Time : 07:30 AM".
                if (p.getProgramName() != null && !p.getProgramName().equalsIgnoreCase("")) {
                    UiHelper.showViews(pHolder.nameText);
                    pHolder.nameText.setText(p.getProgramName());
                } else UiHelper.hideViews(pHolder.nameText);
                if (p.getProgramTime() != null && !p.getProgramTime().equalsIgnoreCase("")) {
                    UiHelper.showViews(pHolder.timeText);
                    pHolder.timeText.setText("Time : " + p.getProgramTime());
                } else UiHelper.hideViews(pHolder.timeText);
                // A "1" flag paints the row with the primary colour and turns both texts white.
                // Any other value leaves the colours untouched.
                if (p.getBgColor() != null && p.getBgColor().equalsIgnoreCase("1")) {
                    pHolder.rowLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    pHolder.nameText.setTextColor(getResources().getColor(R.color.white));
                    pHolder.timeText.setTextColor(getResources().getColor(R.color.white));
                }

                pHolder.card.setTag(position);

                // A new listener is created on every bind, pairing this adapter with the program
                // at this position.
                pHolder.card.setOnClickListener(new ProgramLinkClickListener(ProgramAdapter.this, p));

            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }
        }

        @Override
        public int getItemCount() {
            // Returns the size of the shared list, which is 8 after one loadPrograms call.
            return programs.size();
        }

        public class ProgramViewHolder extends RecyclerView.ViewHolder {
            public CardView card;
            public LinearLayout rowLayout;
            public TextView nameText, timeText;

            /**
             * Looks up the card, the row layout and both text views from the program_list_raw
             * layout once per holder, so binding only sets their content.
             */
            public ProgramViewHolder(@NonNull View itemView) {
                super(itemView);
                card = itemView.findViewById(R.id.container);
                rowLayout = itemView.findViewById(R.id.linerMain);
                nameText = itemView.findViewById(R.id.lblProgramName);
                timeText = itemView.findViewById(R.id.lblProgramTime);
            }
        }
    }
}
