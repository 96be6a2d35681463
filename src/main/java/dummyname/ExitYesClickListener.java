/*
 * Positive button of the editor's resetDialog, which closes both the dialog and the editor.
 */
package dummyname;

import android.view.View;

import com.velmerex.reflection.photoeditor.EditorMainActivity;

public final class ExitYesClickListener implements View.OnClickListener {
    private EditorMainActivity activity;

    public ExitYesClickListener(EditorMainActivity editorMainActivity) {
        activity = editorMainActivity;
    }

    /**
     * Leaves the editor: the dialog is dismissed before the activity finishes.
     */
    final public void onClick(View view) {
        // Dismissing first keeps the dialog from staying attached to the window of a finishing
        // activity.
        activity.resetDialog.dismiss();
        activity.finish();
    }
}
