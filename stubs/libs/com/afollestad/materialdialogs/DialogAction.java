// Stand-in for material-dialogs 0.9.x's DialogAction (com.afollestad.materialdialogs): the served
// 0.9.6.0 needs the old support library. Which button was pressed.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
