// Stand-in for material-dialogs' DialogAction (com.afollestad.material-dialogs:core 0.9.6.0, whose
// android.support dependencies are not served): the three buttons of a MaterialDialog.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
