package com.natasa.progresspercent;

/** Stand-in for progresspercent's OnProgressTrackListener (com.natasa:progresspercent, not served). */
public interface OnProgressTrackListener {
    void onProgressUpdate(int progress);

    void onProgressFinish();
}
