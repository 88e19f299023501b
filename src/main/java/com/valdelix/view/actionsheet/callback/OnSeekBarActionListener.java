/*
 * Callbacks for the seek-bar sheet: live moves, releases, confirm, and cancel with the default.
 */
package com.valdelix.view.actionsheet.callback;

public interface OnSeekBarActionListener {
    void onProgressChanged(int progress);

    void onPickSuccess(int progress);

    void onPickCancel(int defaultProgress);

    void onStopTrackingTouch(int progress);
}
