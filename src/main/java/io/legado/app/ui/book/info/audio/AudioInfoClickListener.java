/*
 * Handles clicks for one of two actions, chosen by a code fixed at construction. Code 0 logs a
 * share event under AudioBookInfo and then calls q1.e_2.j with the result of uf.a_2.b(). Any other
 * code turns on the menu setting in AppConfigHolder.
 */
package io.legado.app.ui.book.info.audio;

import android.view.View;

import io.legado.app.model.AppConfigHolder;
import io.legado.app.ui.book.read.ReadMenu;
import io.legado.app.utils.Analytics;

public final class AudioInfoClickListener implements View.OnClickListener {
    public final int action;

    public AudioInfoClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                int stable = AudioBookInfoActivity.$stable;
                Analytics.logEvent("AudioBookInfo", "action", "share");

                q1.e_2.j(uf.a_2.b());
                break;
            // Every code other than 0 lands here.
            default:
                int menuFlag = ReadMenu.$stable;
                AppConfigHolder.INSTANCE.setMenuEnabled(true);
                break;
        }
    }
}
