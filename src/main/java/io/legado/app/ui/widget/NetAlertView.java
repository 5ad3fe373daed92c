/*
 * Banner that inflates the net alert layout and is visible only while the network state is -1,
 * staying gone for 0, 1 and any other code. While attached it listens to the shared network
 * observer. On attachment it also applies the current state at once, so it is correct before any
 * change is reported. In the layout editor preview it neither registers nor changes its
 * visibility.
 */
package io.legado.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.legado.app.R;
import io.legado.app.utils.NetworkStateObserver;
import io.legado.app.utils.NetworkUtils;

public class NetAlertView extends FrameLayout {
    public static final int DEFAULT_STATE = 0;

    /**
     * Called by the observer for each reported state; onAttachedToWindow repeats the same mapping
     * for the initial state.
     */
    public final NetworkStateObserver.NetworkStateListener networkListener = (state) -> {
        switch (state) {
            // 网络已连接
            case 0:
            case 1:
                setVisibility(View.GONE);
                break;
            // 无网络
            case -1:
                setVisibility(View.VISIBLE);
                break;
            default:
                setVisibility(View.GONE);
                break;
        }
    };

    public NetAlertView(@NonNull Context context) {
        this(context, null);
    }

    public NetAlertView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetAlertView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        addView(inflater.inflate(R.layout.layout_net_alert, this, false));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInEditMode()) {
            return;
        }
        NetworkStateObserver.Holder.INSTANCE.addListener(networkListener);
        int state = NetworkUtils.getNetworkState(getContext());
        switch (state) {
            // 网络已连接
            case 0:
            case 1:
                setVisibility(View.GONE);
                break;
            // 无网络
            case -1:
                setVisibility(View.VISIBLE);
                break;
            default:
                setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (isInEditMode()) {
            return;
        }
        // Removing the listener on detach stops the observer from updating an off-screen view and
        // drops the observer's reference to it.
        NetworkStateObserver.Holder.INSTANCE.listeners.remove(networkListener);
    }

}
