/*
 * Click handler that opens a program's external link in another app when the link is non-null and
 * non-empty. It holds the program adapter, whose activity starts the intent, and the program it
 * was built for.
 */
package app.ui.program;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zaldeto.arccustomerapp.model.course.VfnProgramListDO;
import com.zaldeto.arccustomerapp.view.dashboard.course.VfnProgramActivity;

public class ProgramLinkClickListener implements View.OnClickListener{
    public final VfnProgramActivity.ProgramAdapter adapter;
    public final VfnProgramListDO program;

    public ProgramLinkClickListener(VfnProgramActivity.ProgramAdapter adapter, VfnProgramListDO program) {
        this.adapter = adapter;
        this.program = program;
    }

    @Override
    public void onClick(View v) {
        // Reads the row position from the clicked view's tag; the tag must hold an Integer or the
        // unboxing cast throws.
        int position = (int) v.getTag();
        VfnProgramListDO videoProgram = adapter.programs.get(position);
        // The link tested and opened is the one from the program passed at construction; a null or
        // empty link makes the tap do nothing.
        if(program.getProgramLink() != null && !program.getProgramLink().equalsIgnoreCase("")){
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(program.getProgramLink()));
            // The intent is wrapped in a chooser titled "Select App" so the user picks which app
            // opens the link.
            adapter.activity.startActivity(Intent.createChooser(intent,"Select App"));
        }
    }
}
