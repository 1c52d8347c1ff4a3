/*
 * A DialogInterface.OnClickListener built around the walkthrough activity. Its onClick body is
 * empty, so every button index gives the same result: only the closing that the dialog does
 * itself.
 */
package app.starter.walkthrough;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.view.starter.AppWalkThroughActivity;

/**
 * Button of the "Internet Unavailable" dialog shown by startSignUpFlow. It does nothing: the dialog closes
 * by itself and the walkthrough stays on screen.
 */
public class WalkThroughNoOpDialogListenerAlt implements DialogInterface.OnClickListener {
    public final AppWalkThroughActivity activity;

    public WalkThroughNoOpDialogListenerAlt(AppWalkThroughActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
