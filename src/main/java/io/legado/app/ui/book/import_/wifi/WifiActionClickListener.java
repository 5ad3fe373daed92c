/*
 * Handles clicks for one of three actions, chosen by a code fixed at construction. Code 0 asks
 * WebService to copy its host address, 1 turns off the aloud setting, and any other value posts
 * tab index 3 on the main_tab_change event bus channel.
 */
package io.legado.app.ui.book.import_.wifi;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;

import io.legado.app.model.AppConfigHolder;
import io.legado.app.service.WebService;
import io.legado.app.ui.main.bookshelf.style1.books.BookshelfListAdapter;

public final class WifiActionClickListener implements View.OnClickListener {
    public final int action;

    public WifiActionClickListener(int actionButtonValue) {
        this.action = actionButtonValue;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                boolean started = WifiBookActivity.started;
                Context context = splitties.init.AppCtxKt.getAppCtx();
                // Built from the application context, so the service start does not depend on the
                // clicked view's context.
                Intent intent = new Intent(context, WebService.class);
                intent.setAction("copyHostAddress");
                context.startService(intent);
                break;
            case 1:
                AppConfigHolder.INSTANCE.setAloudEnabled(false);
                break;
            // Every code other than 0 and 1 ends up here, for example 2 or -1.
            default:
                int itemType = BookshelfListAdapter.AddBookViewHolder.itemType;
                LiveEventBus.get("main_tab_change").post(3);
                break;
        }
    }
}
