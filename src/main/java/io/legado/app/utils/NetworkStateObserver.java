/*
 * Shares one observer through Holder.INSTANCE, and its first addListener call registers a single
 * default-network callback. onAvailable turns into NetworkUtils' state code and onLost into -1.
 * Each event is posted to the main looper, where every listener in the list is called in order.
 */
package io.legado.app.utils;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

import splitties.init.AppCtxKt;

/**
 * Tells its listeners the network state (NetworkUtils.getNetworkState) whenever the default
 * network comes or goes, on the main thread.
 */
public final class NetworkStateObserver {
    public interface NetworkStateListener {
        void onNetworkStateChanged(int state);
    }

    public static final class Holder {
        public static final NetworkStateObserver INSTANCE = new NetworkStateObserver();
    }

    /**
     * The copy-on-write list lets listeners be added while a notification is iterating it.
     */
    public final CopyOnWriteArrayList<NetworkStateListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean registered;

    public void addListener(NetworkStateListener listener) {
        // addIfAbsent keeps a listener that is added twice from being called twice.
        listeners.addIfAbsent(listener);
        // The flag is set before the service lookup, so later listeners never attempt registration
        // again.
        if (registered) return;
        registered = true;
        ConnectivityManager cm = AppCtxKt.getAppCtx().getSystemService(ConnectivityManager.class);
        if (cm == null) return;
        cm.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                notifyState(NetworkUtils.getNetworkState(AppCtxKt.getAppCtx()));
            }

            @Override
            public void onLost(Network network) {
                notifyState(-1);
            }
        });
    }

    private void notifyState(int state) {
        // Posting to the main handler moves listener calls off the connectivity callback's thread.
        handler.post(() -> {
            for (NetworkStateListener listener : listeners) listener.onNetworkStateChanged(state);
        });
    }
}
