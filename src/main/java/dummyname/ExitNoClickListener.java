/*
 * Negative button of the editor's resetDialog: it closes the dialog and leaves the activity and
 * its edits as they are.
 */
package dummyname;

import android.view.View;

import com.velmerex.reflection.photoeditor.EditorMainActivity;

public final class ExitNoClickListener implements View.OnClickListener {
    private EditorMainActivity activity;

    public ExitNoClickListener(EditorMainActivity editorMainActivity) {
        activity = editorMainActivity;
    }

    /**
     * Keeps editing: only the dialog is dismissed.
     */
    final public void onClick(View view) {
        activity.resetDialog.dismiss();
    }
}
